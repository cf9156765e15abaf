package ru.pelrorex.ads;

import android.app.Activity;

import com.mopub.mobileads.MoPubInterstitial;

import ru.pelrorex.api.ads.AdsIds;

/** Shows MoPub interstitials with the loaded ad unit id. */
public class MoPubController {

    private final MoPubActivityCallbacks mCallbacks;

    public MoPubController(MoPubActivityCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    /** Loads an interstitial for the activity and shows it when one is ready; true if shown. */
    public boolean showInterstitial(Activity activity) {
        // The ids are read on every call, so ids set later take effect on the next show.
        AdsIds ids = mCallbacks.getMoPubManager().getIds();
        // With no ids, or no interstitial id, nothing is loaded and the call reports false.
        if (ids == null || ids.getInterstitial() == null) {
            return false;
        }
        MoPubInterstitial interstitial = new MoPubInterstitial(activity, ids.getInterstitial());
        interstitial.load();
        // Show is called only when isReady is true; otherwise the method returns false.
        return interstitial.isReady() && interstitial.show();
    }
}
