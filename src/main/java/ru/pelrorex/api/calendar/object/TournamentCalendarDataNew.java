/*
 * One calendar date string with its matches; the array has no default, so it is null unless set.
 */
package ru.pelrorex.api.calendar.object;

import ru.pelrorex.api.tournament.object.MatchData;

public class TournamentCalendarDataNew {

    private String date;
    private MatchData[] matches;

    public String getDate() { return date; }
    public MatchData[] getMatches() { return matches; }
}
