/*
 * Holds one match of a team, with the date and score kept as plain strings, so nothing here parses
 * or checks them.
 */
package ru.pelrorex.api.team.object;

public class TeamProfileMatch {

    private int id;
    private String date;
    private String team1_name;
    private String team2_name;
    private String score;

    public int getId() { return id; }
    public String getDate() { return date; }
    public String getTeam1Name() { return team1_name; }
    public String getTeam2Name() { return team2_name; }
    public String getScore() { return score; }
}
