/*
 * Pairs a WebView page with a ListView of native ads drawn over it. When the Builder enables ads
 * and NativeAdsLoader allows the type, the list is given the loader's ad adapter. The page's
 * div_ads element is then shown when an ad loads and hidden when it is removed, and the list
 * slides up as the page scrolls. Otherwise the list is removed from its parent and the div is
 * hidden at once. Create instances with Builder.build(), then call init to attach the listeners
 * and optionally load ads.
 */
package ru.pelrorex.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.mopub.nativeads.MoPubAdAdapter;
import com.mopub.nativeads.MoPubNativeAdLoadedListener;

import java.util.ArrayList;

import ru.pelrorex.adapter.ContentAdapter;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.ads.NativeAdsLoader;
import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.tools.LifeCycleHolder;
import ru.pelrorex.utils.ResourceUtils;
import ru.pelrorex.utils.WebViewUtils;
import ru.pelrorex.views.ObservableWebView;

public class WebViewNativeAds {
    /**
     * All three fields are non-null together in the ads branch and null together otherwise, and
     * init relies on that through its single mAdsLoader check.
     */
    private final ObservableWebView mWebView;
    private final NativeAdsLoader mAdsLoader;
    private final View mPlaceHolder;

    private WebViewNativeAds(Builder builder) {
        final WebView webView = builder.webView;
        final NativeAdsLoader.Type type = builder.type;
        final boolean hasNativeAds = builder.hasNativeAds;
        final ListView listView = builder.listView;

        // The ads branch needs the activity, the list view and a web view that is an
        // ObservableWebView; any other WebView type fails on the cast below.
        if (hasNativeAds && NativeAdsLoader.shouldDisplayAds(type)) {
            final Activity activity = builder.activity;
            final ContentAdapter listAdapter = new ContentAdapter(activity, true);

            // The content adapter is given exactly one null entry before the ad loader wraps it.
            final ArrayList<ContentData> items = new ArrayList<ContentData>();
            items.add(null);
            listAdapter.setItems(items);

            mPlaceHolder = listView;
            mWebView = ((ObservableWebView) webView);
            mAdsLoader = new NativeAdsLoader(activity, builder.lifeCycleHolder, builder.type, listAdapter);
            listView.setAdapter(mAdsLoader.getAdapter());
        } else {
            mWebView = null;
            mAdsLoader = null;
            mPlaceHolder = null;

            // A null list view is allowed in the no-ads branch; a non-null one must have a
            // ViewGroup parent.
            if (listView != null) ((ViewGroup) listView.getParent()).removeView(listView);

            WebViewUtils.evaluateJS(webView, getJS(true));
        }
    }

    /**
     * Does nothing when ads are off. Otherwise it replaces the ad and scroll listeners, and it
     * starts a load only when reload is true.
     */
    public void init(final boolean reload) {
        if (mAdsLoader != null) {
            final int possibleHeight = ResourceUtils.get().getDimensionPixelSize(R.dimen.native_ads_possible_height);
            final MoPubAdAdapter adAdapter = (MoPubAdAdapter) mAdsLoader.getAdapter();
            adAdapter.setAdLoadedListener(new MoPubNativeAdLoadedListener() {
                @Override public void onAdLoaded(int position) {
                    showAds(mWebView);
                }

                @Override public void onAdRemoved(int position) {
                    hideAds(mWebView);
                }
            });
            mWebView.setOnScrollListener(new ObservableWebView.OnScrollListener() {
                @Override public void onScroll(int l, int t, int oldl, int oldt) {
                    // The list follows the page up, capped at the possible ad height. With a
                    // height of 120 px, t=50 gives -50 and t=300 gives -120.
                    mPlaceHolder.setTranslationY(Math.max(-t, -possibleHeight));
                }
            });

            if (reload) {
                mAdsLoader.loadAds();
            }
        }
    }

    private void showAds(WebView webView) {
        WebViewUtils.evaluateJS(webView, getJS(false));
    }

    private void hideAds(WebView webView) {
        WebViewUtils.evaluateJS(webView, getJS(true));
    }

    /**
     * hide=true sets the display style to none, and false sets it to block.
     */
    private String getJS(boolean hide) {
        return String.format("document.getElementById('div_ads').style.display = '%1$s'", hide ? "none" : "block");
    }

    /**
     * The activity, the ads flag and the type are fixed in the constructor; the web view, list
     * view and lifecycle holder are optional chained setters.
     */
    public static class Builder {
        private final Activity activity;
        private final boolean hasNativeAds;
        private final NativeAdsLoader.Type type;
        private LifeCycleHolder lifeCycleHolder;
        private WebView webView;
        private ListView listView;

        public Builder(Activity activity, boolean hasNativeAds, NativeAdsLoader.Type type) {
            this.activity = activity;
            this.hasNativeAds = hasNativeAds;
            this.type = type;
        }

        public Builder setLifeCycleHolder(LifeCycleHolder lifeCycleHolder) {
            this.lifeCycleHolder = lifeCycleHolder;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setListView(ListView listView) {
            this.listView = listView;
            return this;
        }

        public WebViewNativeAds build() { return new WebViewNativeAds(this); }
    }
}
