/*
 * Mutable holder of string filters, each a plain getter and setter pair with no checking. Callers
 * must turn numbers, dates and paging values into text themselves before setting them.
 */
package ru.pelrorex.api;

/** Filters shared by the calendar, feed, forum and team calls; a null value leaves its parameter out. */
public class BaseParams {

    private String tag;
    private String team;
    /**
     * team and teamId are kept side by side; this class does not tie one to the other.
     */
    private String teamId;
    private String seasonId;
    private String tournamentId;
    /**
     * year, month and date are separate strings; nothing here checks that they agree with one
     * another.
     */
    private String year;
    private String month;
    private String date;
    private String categoryId;
    /**
     * Paging offset and page size as text, for example "0" and "20"; no bound or number format is
     * checked here.
     */
    private String from;
    private String count;

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getTeam() { return team; }
    public void setTeam(String team) { this.team = team; }
    public String getTeamId() { return teamId; }
    public void setTeamId(String teamId) { this.teamId = teamId; }
    public String getSeasonId() { return seasonId; }
    public void setSeasonId(String seasonId) { this.seasonId = seasonId; }
    public String getTournamentId() { return tournamentId; }
    public void setTournamentId(String tournamentId) { this.tournamentId = tournamentId; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
}
