/* Stand-in for MoPub's native ad adapter (an ad service not rebuilt here): it serves no ad, so the list shows the wrapped adapter's own rows. */
package com.mopub.nativeads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

/**
 * Unlike MoPub's, it passes on no view types or data changes.
 */
public class MoPubAdAdapter extends BaseAdapter {

    private final Adapter mOriginal;
    private MoPubNativeAdLoadedListener mListener;

    public MoPubAdAdapter(Activity activity, Adapter originalAdapter) {
        mOriginal = originalAdapter;
    }

    public void setAdLoadedListener(MoPubNativeAdLoadedListener listener) {
        mListener = listener;
    }

    public void loadAds(String adUnitId) {
    }

    @Override
    public int getCount() {
        return mOriginal.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mOriginal.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mOriginal.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mOriginal.getView(position, convertView, parent);
    }
}
