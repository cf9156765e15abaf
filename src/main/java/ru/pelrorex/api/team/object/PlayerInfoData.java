/*
 * Holds one player's totals and team, read-only, and supplies a comparator that orders players by
 * goals.
 */
package ru.pelrorex.api.team.object;

import java.util.Comparator;

public class PlayerInfoData {

    private int id;
    private String name;
    private int number;
    private String position;
    private int games;
    private int goals;
    private int assists;
    private int points;
    private PlayerTeams teams;

    public int getId() { return id; }
    public String getName() { return name; }
    public int getNumber() { return number; }
    public String getPosition() { return position; }
    public int getGames() { return games; }
    public int getGoals() { return goals; }
    public int getAssists() { return assists; }
    public int getPoints() { return points; }
    public PlayerTeams getTeams() { return teams; }

    /** Top scorers first. */
    public static final Comparator<PlayerInfoData> BY_GOALS = new Comparator<PlayerInfoData>() {
        @Override
        public int compare(PlayerInfoData a, PlayerInfoData b) {
            // Subtracting a from b puts higher goal counts first. With a at 3 goals and b at 7,
            // the result is 4, so b sorts ahead. Equal counts give 0 and the two compare as equal.
            return b.goals - a.goals;
        }
    };
}
