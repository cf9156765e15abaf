/*
 * Holds a team name and a team tag as strings, read-only.
 */
package ru.pelrorex.api.team.object;

public class PlayerTeams {

    private String team_name;
    private String team_tag;

    public String getTeamName() { return team_name; }
    public String getTeamTag() { return team_tag; }
}
