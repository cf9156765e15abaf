/*
 * Wraps tournament entries in an array that starts empty rather than null.
 */
package ru.pelrorex.api.tournament.object;

public class TournamentsData {

    private TournamentShortData[] tournaments = new TournamentShortData[0];

    public TournamentShortData[] getTournaments() { return tournaments; }
}
