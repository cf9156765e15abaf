/*
 * Shows tournaments in simple_list_item_1 rows, each as the text of its toString, using
 * ArrayAdapter's default position-based ids.
 */
package ru.pelrorex.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import ru.pelrorex.api.tournament.object.TournamentShortData;

public class TournamentsAdapter extends ArrayAdapter<TournamentShortData> {

    public TournamentsAdapter(Context context, List<TournamentShortData> tournaments) {
        super(context, android.R.layout.simple_list_item_1, tournaments);
    }
}
