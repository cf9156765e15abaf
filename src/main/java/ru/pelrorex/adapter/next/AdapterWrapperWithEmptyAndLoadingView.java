/*
 * Wraps another BaseAdapter so that a list with no data still shows one row: a loading placeholder
 * while the loading flag is set, otherwise an empty placeholder. While the wrapped adapter has
 * items, counts, items, ids, views and enabled state pass straight through to it. Two view types
 * are added after the wrapped adapter's own, so the list recycles placeholder rows separately from
 * data rows.
 */
package ru.pelrorex.adapter.next;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.views.ListViewEmptyView;

public class AdapterWrapperWithEmptyAndLoadingView extends BaseAdapter {

    private final LayoutInflater mInflater;

    private final BaseAdapter mWrappedAdapter;

    private boolean isLoading = true;

    private boolean isEmpty = false;

    /**
     * Set once in the constructor to the wrapped type count, e.g. a wrapped adapter with one type
     * (0) gives empty type 1 and loading type 2.
     */
    private final int mEmptyViewType;

    private final int mLoadingViewType;

    /**
     * -1 means no custom title, so the layout's own text is kept.
     */
    private int mEmptyViewTextResId = -1;

    private int mEmptyViewImageResId = -1;

    public AdapterWrapperWithEmptyAndLoadingView(Context context, BaseAdapter wrappedAdapter) {
        this.mInflater = LayoutInflater.from(context);
        this.mWrappedAdapter = wrappedAdapter;
        this.mEmptyViewType = getEmptyViewType();
        this.mLoadingViewType = getLoadingViewType();
    }

    private int getEmptyViewType() {
        return mWrappedAdapter.getViewTypeCount();
    }

    private int getLoadingViewType() {
        return mWrappedAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getCount() {
        // An empty wrapped adapter still reports one row, the placeholder: 0 items gives 1, 5
        // items gives 5.
        return mWrappedAdapter.getCount() == 0 ? 1 : mWrappedAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        // The placeholder row has no backing item, so it yields null here and id 0 below.
        return mWrappedAdapter.getCount() == 0 ? null : mWrappedAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mWrappedAdapter.getCount() == 0 ? 0 : mWrappedAdapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // The view type picks the builder, so a placeholder row never reaches the wrapped
        // adapter's getView.
        return viewType == mEmptyViewType
            ? newEmptyView(convertView, parent)
            : viewType == mLoadingViewType
                ? newLoadingView(convertView, parent)
                : mWrappedAdapter.getView(position, convertView, parent);
    }

    private View newLoadingView(View convertView, ViewGroup parent) {
        // A non-null convertView is reused as is, because the list only recycles rows of the same
        // view type here.
        return convertView == null
            ? mInflater.inflate(R.layout.adapter_wrapper_loading_view, parent, false)
            : convertView;
    }

    private View newEmptyView(View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.adapter_wrapper_empty_view, parent, false);
        }
        // The cast is done only when a custom title or image was set.
        if (hasEmptyViewSpecials()) {
            ListViewEmptyView emptyView = (ListViewEmptyView) view;
            if (mEmptyViewTextResId != -1) {
                emptyView.setTitle(mEmptyViewTextResId);
            }
            if (mEmptyViewImageResId != -1) {
                emptyView.setImage(mEmptyViewImageResId);
            }
        }
        return view;
    }

    private boolean hasEmptyViewSpecials() {
        return mEmptyViewTextResId != -1 || mEmptyViewImageResId != -1;
    }

    @Override
    public int getViewTypeCount() {
        return mWrappedAdapter.getViewTypeCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The loading flag is read only while the wrapped adapter is empty, so setLoading has no
        // effect on a list that has data.
        return mWrappedAdapter.getCount() != 0
                ? mWrappedAdapter.getItemViewType(position)
                : isLoading ? mLoadingViewType : mEmptyViewType;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // False because the placeholder row can't be clicked, even when every wrapped row is
        // enabled.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        int viewType = getItemViewType(position);
        return viewType != mEmptyViewType && viewType != mLoadingViewType
                && mWrappedAdapter.isEnabled(position);
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

}
