/*
 * Holds a tournament's player totals, reusing PlayerInfoData, in an array that starts empty.
 */
package ru.pelrorex.api.tournament.object;

import ru.pelrorex.api.team.object.PlayerInfoData;

public class TournamentStatisticsData {

    private PlayerInfoData[] players = new PlayerInfoData[0];

    public PlayerInfoData[] getPlayers() { return players; }
}
