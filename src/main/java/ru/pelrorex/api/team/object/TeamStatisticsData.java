/*
 * Holds players in a mutable ArrayList that starts empty. getPlayers returns that same list, so
 * changes made through it change this object.
 */
package ru.pelrorex.api.team.object;

import java.util.ArrayList;
import java.util.List;

public class TeamStatisticsData {

    private List<PlayerInfoData> players = new ArrayList<>();

    public List<PlayerInfoData> getPlayers() { return players; }
}
