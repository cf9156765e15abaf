package ru.pelrorex.views.tables.tournament.profile;

import android.content.Context;

import ru.pelrorex.api.tournament.object.TournamentProfileData;

/** The landscape hockey standings table: wins and losses beside the portrait columns. */
public class TP_L_Hockey_Table extends TP_P_Hockey_Table {

    public TP_L_Hockey_Table(Context context, TournamentProfileData data) {
        super(context, data);
    }

    @Override
    protected String[] header() {
        return new String[]{"#", "Команда", "И", "В", "П", "О"};
    }

    @Override
    protected String[] columns(TournamentProfileData.TeamRow team) {
        return new String[]{String.valueOf(team.getPlace()), team.getName(), String.valueOf(team.getGames()),
                String.valueOf(team.getWins()), String.valueOf(team.getLosses()), String.valueOf(team.getPoints())};
    }
}
