/*
 * Holds a month label and its matches. Unlike most arrays in these classes, matches has no empty
 * default and stays null if nothing fills it.
 */
package ru.pelrorex.api.tournament.object;

public class TournamentCalendarData {

    private String month;
    private MatchData[] matches;

    public String getMonth() { return month; }
    public MatchData[] getMatches() { return matches; }
}
