package ru.pelrorex.common.ads;

import android.app.Activity;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.mopub.nativeads.MoPubAdAdapter;

import ru.pelrorex.api.ads.AdsIds;
import ru.pelrorex.common.SportsManager;
import ru.pelrorex.tools.LifeCycleHolder;

/** Places MoPub native ads among a content list's rows. */
public class NativeAdsLoader {

    /** Where the ads are shown. */
    public enum Type { ARTICLE, BLOG }

    private final MoPubAdAdapter mAdapter;

    public NativeAdsLoader(Activity activity, LifeCycleHolder lifeCycleHolder, Type type, BaseAdapter originalAdapter) {
        // Wraps the given adapter; the list must use getAdapter(), not originalAdapter, for ads to
        // appear among the rows.
        mAdapter = new MoPubAdAdapter(activity, originalAdapter);
    }

    /** True while ads are on and a native ad unit is known. */
    public static boolean shouldDisplayAds(Type type) {
        SportsManager manager = SportsManager.getInstance();
        AdsIds ids = manager.getMoPubManager().getIds();
        return !manager.getDefaultPrefs().isAdsDisabled() && ids != null && ids.getNativeAd() != null;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void loadAds() {
        // Reads the ad ids again without a null check, so it expects what shouldDisplayAds checks
        // to hold.
        mAdapter.loadAds(SportsManager.getInstance().getMoPubManager().getIds().getNativeAd());
    }
}
