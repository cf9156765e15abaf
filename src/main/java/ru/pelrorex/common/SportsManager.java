/*
 * Offers one eagerly created instance whose context, preferences, analytics and ad manager fields
 * are written by an injector and read through plain getters.
 */
package ru.pelrorex.common;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.manager.MoPubManager;

/** App-wide objects for code that has no injection of its own; filled by SportsApplication. */
public class SportsManager {

    private static final SportsManager sInstance = new SportsManager();

    /**
     * These fields are package-private so that SportsManager_MembersInjector, in the same package,
     * can assign them. Each stays null, and its getter returns null, until injectMembers runs on
     * the instance.
     */
    @Inject Context mContext;
    @Inject DefaultPreferences mDefaultPrefs;
    @Inject MyAnalytics mAnalytics;
    @Inject MoPubManager mMoPubManager;

    public static SportsManager getInstance() {
        return sInstance;
    }

    public Context getApplicationContext() {
        return mContext;
    }

    public DefaultPreferences getDefaultPrefs() {
        return mDefaultPrefs;
    }

    public MyAnalytics getAnalytics() {
        return mAnalytics;
    }

    public MoPubManager getMoPubManager() {
        return mMoPubManager;
    }
}
