/*
 * Counts the activities that are started but not yet stopped, and calls
 * SessionManager.startSession each time that count goes from zero to one. The same object carries
 * the MoPubManager, and MoPubController reads the ad ids from it. The count changes only in the
 * start and stop callbacks, and the other lifecycle callbacks do nothing.
 */
package ru.pelrorex.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import javax.inject.Inject;

import ru.pelrorex.manager.MoPubManager;
import ru.pelrorex.manager.SessionManager;

/** Starts a session when the app comes to the front; hands the ad ids to the controller. */
public class MoPubActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    private final SessionManager mSessionManager;
    private final MoPubManager mMoPubManager;
    /**
     * Example: A starts (0→1, a session starts), B starts (1→2), A stops (2→1), B stops (1→0),
     * then A starts again (0→1) and a new session starts.
     */
    private int mStarted;

    @Inject
    public MoPubActivityCallbacks(SessionManager sessionManager, MoPubManager moPubManager) {
        mSessionManager = sessionManager;
        mMoPubManager = moPubManager;
    }

    public MoPubManager getMoPubManager() {
        return mMoPubManager;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mStarted++ == 0) {
            mSessionManager.startSession();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The session can only restart if this decrement returns the count to zero, so every stop
        // must pair with a start.
        mStarted--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
