/*
 * Fills the season selector with seasons, each shown as its toString in a simple_list_item_1 row;
 * getItem returns the SeasonData.
 */
package ru.pelrorex.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import ru.pelrorex.api.tournament.object.SeasonData;

public class SeasonsAdapter extends ArrayAdapter<SeasonData> {

    public SeasonsAdapter(Context context, List<SeasonData> seasons) {
        super(context, android.R.layout.simple_list_item_1, seasons);
    }
}
