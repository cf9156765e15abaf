/*
 * Fills the four injected fields of a SportsManager from four providers, as a dagger
 * MembersInjector. The constructor and create only store the providers; nothing is fetched until
 * injectMembers is called, and then each provider's get runs once for its field. Calling it again
 * replaces all four fields with fresh results.
 */
package ru.pelrorex.common;

import android.content.Context;
import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.manager.MoPubManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SportsManager_MembersInjector implements MembersInjector<SportsManager> {
    private final Provider<Context> contextProvider;
    private final Provider<DefaultPreferences> defaultPrefsProvider;
    private final Provider<MyAnalytics> analyticsProvider;
    private final Provider<MoPubManager> moPubManagerProvider;

    public SportsManager_MembersInjector(Provider<Context> contextProvider, Provider<DefaultPreferences> defaultPrefsProvider, Provider<MyAnalytics> analyticsProvider, Provider<MoPubManager> moPubManagerProvider) {
        this.contextProvider = contextProvider;
        this.defaultPrefsProvider = defaultPrefsProvider;
        this.analyticsProvider = analyticsProvider;
        this.moPubManagerProvider = moPubManagerProvider;
    }

    @Override
    public void injectMembers(SportsManager instance) {
        // A null instance fails at once with a NullPointerException, before any provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in declaration order. If a provider throws, the fields before it are
        // already written and the rest keep their old values.
        instance.mContext = contextProvider.get();
        instance.mDefaultPrefs = defaultPrefsProvider.get();
        instance.mAnalytics = analyticsProvider.get();
        instance.mMoPubManager = moPubManagerProvider.get();
    }

    public static MembersInjector<SportsManager> create(Provider<Context> contextProvider, Provider<DefaultPreferences> defaultPrefsProvider, Provider<MyAnalytics> analyticsProvider, Provider<MoPubManager> moPubManagerProvider) {
        return new SportsManager_MembersInjector(contextProvider, defaultPrefsProvider, analyticsProvider, moPubManagerProvider);
    }
}
