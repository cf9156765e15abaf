/*
 * Stand-in for CommonsWare's cwac-merge MergeAdapter, which no registry serves: one ListAdapter over
 * the added adapters and single views, in the order they were added. A single view's item id is -1.
 */
package com.commonsware.cwac.merge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MergeAdapter extends BaseAdapter {

    private final List<ListAdapter> mPieces = new ArrayList<ListAdapter>();
    private int mOffset;

    public void addAdapter(ListAdapter adapter) {
        mPieces.add(adapter);
        notifyDataSetChanged();
    }

    /**
     * Views added here report isEnabled true through BaseAdapter's default, unlike cwac-merge,
     * whose addView(View) adds the view disabled.
     */
    public void addView(final View view) {
        addAdapter(new BaseAdapter() {
            @Override
            public int getCount() { return 1; }

            @Override
            public Object getItem(int position) { return view; }

            @Override
            public long getItemId(int position) { return -1; }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) { return view; }
        });
    }

    @Override
    public int getCount() {
        int count = 0;
        for (ListAdapter piece : mPieces) {
            count += piece.getCount();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        ListAdapter piece = pieceAt(position);
        return piece.getItem(mOffset);
    }

    @Override
    public long getItemId(int position) {
        ListAdapter piece = pieceAt(position);
        return piece.getItemId(mOffset);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListAdapter piece = pieceAt(position);
        return piece.getView(mOffset, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        int count = 0;
        for (ListAdapter piece : mPieces) {
            count += piece.getViewTypeCount();
        }
        return Math.max(count, 1);
    }

    @Override
    public int getItemViewType(int position) {
        int typeOffset = 0;
        for (ListAdapter piece : mPieces) {
            if (position < piece.getCount()) {
                int type = piece.getItemViewType(position);
                return type < 0 ? type : typeOffset + type;
            }
            position -= piece.getCount();
            typeOffset += piece.getViewTypeCount();
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        ListAdapter piece = pieceAt(position);
        return piece.isEnabled(mOffset);
    }

    /** The piece that holds the position; its own position in it is left in mOffset. */
    private ListAdapter pieceAt(int position) {
        for (ListAdapter piece : mPieces) {
            if (position < piece.getCount()) {
                mOffset = position;
                return piece;
            }
            position -= piece.getCount();
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
