/*
 * Binds a list of ContentData to two-line rows, showing the title above the feed-formatted posted
 * time. Titles are cut to one ellipsized line when the adapter was built that way. Null entries
 * are allowed and render as empty views under their own view type.
 */
package ru.pelrorex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.utils.TimeUtils;

/** Articles by title and date; a null item is an empty row, a place for what the list shows around it. */
public class ContentAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final boolean mSingleLineTitles;
    private List<ContentData> mItems = new ArrayList<ContentData>();

    public ContentAdapter(Context context, boolean singleLineTitles) {
        mInflater = LayoutInflater.from(context);
        mSingleLineTitles = singleLineTitles;
    }

    public void setItems(List<ContentData> items) {
        // The caller's list is kept, not copied, so later changes to it show after the next
        // notifyDataSetChanged.
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ContentData getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        ContentData item = getItem(position);
        // Empty rows get the id -1.
        return item == null ? -1 : item.getId();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Empty rows use type 0 and articles type 1, so the list never hands a blank View to the
        // text binding below, which looks up text1 and text2.
        return getItem(position) == null ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentData item = getItem(position);
        if (item == null) {
            return convertView != null ? convertView : new View(parent.getContext());
        }
        View view = convertView != null ? convertView : mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        TextView title = (TextView) view.findViewById(android.R.id.text1);
        title.setText(item.getTitle());
        title.setSingleLine(mSingleLineTitles);
        // Ellipsize is set on every bind, and it is cleared when titles may wrap.
        title.setEllipsize(mSingleLineTitles ? TextUtils.TruncateAt.END : null);
        ((TextView) view.findViewById(android.R.id.text2)).setText(TimeUtils.getTimeFormattedFeed(item.getPostedTime()));
        return view;
    }
}
