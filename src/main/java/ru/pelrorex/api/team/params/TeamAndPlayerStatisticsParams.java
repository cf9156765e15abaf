/*
 * Holds five string filters, tag, team, seasonId, tournamentId and year, each null until set.
 * Unlike TeamAndPlayerParams, tag here is a plain string, so the caller does any number-to-text
 * conversion itself.
 */
package ru.pelrorex.api.team.params;

public class TeamAndPlayerStatisticsParams {

    private String tag;
    private String team;
    private String seasonId;
    private String tournamentId;
    private String year;

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getTeam() { return team; }
    public void setTeam(String team) { this.team = team; }
    public String getSeasonId() { return seasonId; }
    public void setSeasonId(String seasonId) { this.seasonId = seasonId; }
    public String getTournamentId() { return tournamentId; }
    public void setTournamentId(String tournamentId) { this.tournamentId = tournamentId; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
}
