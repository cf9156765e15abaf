package ru.pelrorex.ads;

import android.app.Activity;

import javax.inject.Inject;

import ru.pelrorex.common.ShowAdHolder;
import ru.pelrorex.manager.SessionManager;

/** Asks for an interstitial every few steps of the user, while ads are on. */
public class MoPubTrigger {

    /**
     * A step count that is a multiple of this asks for an ad, e.g. counts 5, 10 and 15.
     */
    static final int STEPS_PER_AD = 5;

    private final MoPubController mController;
    private final SessionManager mSessionManager;
    private final ShowAdHolder mShowAdHolder;

    @Inject
    public MoPubTrigger(MoPubController controller, SessionManager sessionManager, ShowAdHolder showAdHolder) {
        mController = controller;
        mSessionManager = sessionManager;
        mShowAdHolder = showAdHolder;
    }

    /** Counts a step; true when this step showed an ad. */
    public boolean up(Activity activity) {
        // While ads are off, steps are neither counted nor shown.
        if (!mShowAdHolder.isShowAds()) {
            return false;
        }
        // The controller is asked only on a multiple of STEPS_PER_AD, and the step is counted
        // either way.
        return mSessionManager.addStep() % STEPS_PER_AD == 0 && mController.showInterstitial(activity);
    }
}
