/*
 * Keeps the portrait table's construction and only swaps the header and cell arrays. The overrides
 * run from the parent constructor, before this class could initialise fields, and they read none.
 */
package ru.pelrorex.views.tables.tournament.profile;

import android.content.Context;

import ru.pelrorex.api.tournament.object.TournamentProfileData;
import ru.pelrorex.khl_dinamo_mn.R;

/** The landscape hockey standings table: wins and losses beside the portrait columns. */
public class TP_L_Hockey_Table extends TP_P_Hockey_Table {

    public TP_L_Hockey_Table(Context context, TournamentProfileData data) {
        super(context, data);
    }

    @Override
    protected String[] header() {
        return getResources().getStringArray(R.array.standings_heads_full);
    }

    @Override
    protected String[] columns(TournamentProfileData.TeamRow team) {
        // Six cells, in the order the full header array has to list its titles.
        return new String[]{String.valueOf(team.getPlace()), team.getName(), String.valueOf(team.getGames()),
                String.valueOf(team.getWins()), String.valueOf(team.getLosses()), String.valueOf(team.getPoints())};
    }
}
