package ru.pelrorex.manager;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.api.ads.AdsApi;
import ru.pelrorex.api.ads.AdsIds;
import ru.pelrorex.common.MyLogger;

/** Keeps the ad unit ids, loaded once through AdsApi off the main thread. */
public class MoPubManager {

    private final AdsApi mAdsApi;
    /**
     * volatile, so getIds on another thread sees the ids the loading thread stored.
     */
    private volatile AdsIds mIds;
    /**
     * Read and written only under this instance's lock.
     */
    private boolean mLoading;

    @Inject
    public MoPubManager(Context context, AdsApi adsApi) {
        mAdsApi = adsApi;
    }

    /** Starts loading the ids unless they are loaded or loading; a failed load may be retried. */
    public synchronized void loadIds() {
        if (mIds != null || mLoading) {
            return;
        }
        mLoading = true;
        // The request runs on its own thread, and the lock is not held while it waits on the
        // network.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AdsIds ids = null;
                try {
                    ids = mAdsApi.getIds();
                } catch (Exception e) {
                    MyLogger.e("ads ids: " + e);
                }
                synchronized (MoPubManager.this) {
                    // On failure null is stored and mLoading is cleared, so the next loadIds tries
                    // again.
                    mIds = ids;
                    mLoading = false;
                }
            }
        }).start();
    }

    /** The loaded ids, or null. */
    public AdsIds getIds() {
        return mIds;
    }
}
