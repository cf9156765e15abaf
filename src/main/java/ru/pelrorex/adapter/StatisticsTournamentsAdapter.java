/*
 * Lists tournaments in simple_list_item_1 rows, each showing the item's toString, with the country
 * flag from CountryFlags as a left drawable.
 */
package ru.pelrorex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ru.pelrorex.api.CountryFlags;
import ru.pelrorex.api.tournament.object.TournamentShortData;

/** Tournaments by name, with their country's flag; an item's id is the tournament's id. */
public class StatisticsTournamentsAdapter extends ArrayAdapter<TournamentShortData> {

    public StatisticsTournamentsAdapter(Context context, List<TournamentShortData> tournaments) {
        super(context, android.R.layout.simple_list_item_1, tournaments);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the tournaments' own ids, and hasStableIds lets the list keep row state by them
        // across data changes.
        return getItem(position).getId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root is a TextView, so the cast holds. The flag, with 16 px padding, is
        // set on every bind because rows are recycled.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setCompoundDrawablePadding(16);
        view.setCompoundDrawablesWithIntrinsicBounds(CountryFlags.getFlag(getContext(), getItem(position).getCountryCode()), null, null, null);
        return view;
    }
}
