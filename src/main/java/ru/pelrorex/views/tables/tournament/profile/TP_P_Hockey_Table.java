/*
 * Builds a standings table once, in its constructor, from tournament data: an optional title row,
 * a header row, then one row per team. Header and row cells come from header() and columns(),
 * which subclasses override for other column sets. These are called before any subclass
 * constructor body runs. Every cell is a plain TextView, bold in the title and header rows and in
 * the row of the team MatchHelper reports as the app's own.
 */
package ru.pelrorex.views.tables.tournament.profile;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.AbsListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ru.pelrorex.api.tournament.object.TournamentProfileData;
import ru.pelrorex.common.MatchHelper;
import ru.pelrorex.khl_dinamo_mn.R;

/** A hockey standings table for portrait: place, team, games, points; the own team in bold. */
public class TP_P_Hockey_Table extends TableLayout {

    public TP_P_Hockey_Table(Context context, TournamentProfileData data) {
        super(context);
        // List-row layout params, so the table can be handed to a ListView as a row.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // Column 1, the team name, takes any spare width and gives it up first when space is
        // short.
        setColumnStretchable(1, true);
        setColumnShrinkable(1, true);
        setPadding(16, 8, 16, 8);
        if (data.getName() != null && !data.getName().isEmpty()) {
            addRow(new String[]{data.getName()}, true);
        }
        addRow(header(), true);
        for (TournamentProfileData.TeamRow team : data.getTeams()) {
            addRow(columns(team), MatchHelper.isMyTeam(team.getTagId()));
        }
    }

    protected String[] header() {
        return getResources().getStringArray(R.array.standings_heads);
    }

    protected String[] columns(TournamentProfileData.TeamRow team) {
        return new String[]{String.valueOf(team.getPlace()), team.getName(), String.valueOf(team.getGames()),
                String.valueOf(team.getPoints())};
    }

    /**
     * Each cell becomes a new TextView, so a row has as many columns as its array has entries; the
     * padding is in raw pixels.
     */
    private void addRow(String[] cells, boolean bold) {
        TableRow row = new TableRow(getContext());
        for (String cell : cells) {
            TextView text = new TextView(getContext());
            text.setText(cell);
            text.setPadding(8, 4, 8, 4);
            text.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
            row.addView(text);
        }
        addView(row);
    }
}
