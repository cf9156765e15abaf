/*
 * Holds a player's games, goals, assists, points and penalty minutes, all ints read through
 * getters and 0 when not filled.
 */
package ru.pelrorex.api.team.object;

public class PlayerStatisticsData {

    private int games;
    private int goals;
    private int assists;
    private int points;
    private int penalty_minutes;

    public int getGames() { return games; }
    public int getGoals() { return goals; }
    public int getAssists() { return assists; }
    public int getPoints() { return points; }
    public int getPenaltyMinutes() { return penalty_minutes; }
}
