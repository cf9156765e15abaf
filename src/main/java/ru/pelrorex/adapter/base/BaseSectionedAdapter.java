/*
 * Flattens a map of titles to item lists into one row list. A row that is a CharSequence is a
 * title, and any other row is an item. Subclasses create and bind both kinds of view; each view is
 * built once, tagged with a holder from newHolder, and rebound on reuse. Title rows are disabled,
 * so only items can be clicked.
 */
package ru.pelrorex.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A list of sections: each a title row followed by its items' rows. */
public abstract class BaseSectionedAdapter<T> extends BaseAdapter {

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ITEM = 1;

    protected static class SectionHolder {
    }

    private final LayoutInflater mInflater;
    private final List<Object> mRows = new ArrayList<Object>();

    public BaseSectionedAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /** Shows the sections in the map's order, each title with its items. */
    public void setSections(Map<? extends CharSequence, ? extends List<T>> sections) {
        mRows.clear();
        for (Map.Entry<? extends CharSequence, ? extends List<T>> section : sections.entrySet()) {
            // A map {A: [x, y], B: [z]} becomes rows A, x, y, B, z, with titles at positions 0 and
            // 3, in the map's iteration order.
            mRows.add(section.getKey());
            mRows.addAll(section.getValue());
        }
        notifyDataSetChanged();
    }

    protected LayoutInflater getInflater() {
        return mInflater;
    }

    protected abstract SectionHolder newHolder(View view);

    protected abstract View newSectionView(ViewGroup parent);

    protected abstract View newItemView(ViewGroup parent);

    protected abstract void bindSectionView(SectionHolder holder, CharSequence section);

    protected abstract void bindItemView(SectionHolder holder, T item);

    @Override
    public int getCount() {
        return mRows.size();
    }

    @Override
    public Object getItem(int position) {
        return mRows.get(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows are told apart by type, so T must not itself be a CharSequence, or its items would
        // be taken for titles.
        return mRows.get(position) instanceof CharSequence ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false tells the list that some rows, the titles, are disabled.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == TYPE_ITEM;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean section = getItemViewType(position) == TYPE_SECTION;
        View view = convertView;
        if (view == null) {
            // A recycled view keeps the holder from its first creation, and the view type keeps
            // title and item views apart on reuse.
            view = section ? newSectionView(parent) : newItemView(parent);
            view.setTag(newHolder(view));
        }
        SectionHolder holder = (SectionHolder) view.getTag();
        if (section) {
            bindSectionView(holder, (CharSequence) mRows.get(position));
        } else {
            bindItemView(holder, (T) mRows.get(position));
        }
        return view;
    }
}
