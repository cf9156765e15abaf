/*
 * Fills SplashActivity's seven injected fields, each from its own provider, after the supertype
 * injector has filled any inherited ones. The constructor and create() take the same eight
 * arguments with the supertype injector first, and injectMembers sets the fields in the order the
 * providers are stored.
 */
package ru.pelrorex.activity;

import com.google.android.gms.common.GoogleApiAvailability;
import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.common.ShowAdHolder;
import ru.pelrorex.manager.MoPubManager;
import ru.pelrorex.manager.SessionManager;
import ru.pelrorex.manager.UpdateManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    /**
     * Runs first on each instance and covers fields declared in SplashActivity's supertypes.
     */
    private final MembersInjector<? super SplashActivity> supertypeInjector;
    private final Provider<UpdateManager> updateManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<MoPubManager> moPubManagerProvider;
    private final Provider<DefaultPreferences> defaultPrefsProvider;
    private final Provider<GoogleApiAvailability> googleApiProvider;
    private final Provider<MyAnalytics> analyticsProvider;
    private final Provider<ShowAdHolder> showAdHolderProvider;

    public SplashActivity_MembersInjector(MembersInjector<? super SplashActivity> supertypeInjector, Provider<UpdateManager> updateManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<MoPubManager> moPubManagerProvider, Provider<DefaultPreferences> defaultPrefsProvider, Provider<GoogleApiAvailability> googleApiProvider, Provider<MyAnalytics> analyticsProvider, Provider<ShowAdHolder> showAdHolderProvider) {
        // Only stores references; no provider is called until injectMembers runs.
        this.supertypeInjector = supertypeInjector;
        this.updateManagerProvider = updateManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.moPubManagerProvider = moPubManagerProvider;
        this.defaultPrefsProvider = defaultPrefsProvider;
        this.googleApiProvider = googleApiProvider;
        this.analyticsProvider = analyticsProvider;
        this.showAdHolderProvider = showAdHolderProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Injecting into null throws at once, with a message, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype fields are filled before SplashActivity's own.
        supertypeInjector.injectMembers(instance);
        // Each get() happens on every injection, so one call asks all seven providers; whether
        // instances are shared depends on each binding's scope.
        instance.mUpdateManager = updateManagerProvider.get();
        instance.mSessionManager = sessionManagerProvider.get();
        instance.mMoPubManager = moPubManagerProvider.get();
        instance.mDefaultPrefs = defaultPrefsProvider.get();
        instance.mGoogleApi = googleApiProvider.get();
        instance.mAnalytics = analyticsProvider.get();
        instance.mShowAdHolder = showAdHolderProvider.get();
    }

    /**
     * Static factory that callers can use in place of the constructor with the same arguments.
     */
    public static MembersInjector<SplashActivity> create(MembersInjector<? super SplashActivity> supertypeInjector, Provider<UpdateManager> updateManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<MoPubManager> moPubManagerProvider, Provider<DefaultPreferences> defaultPrefsProvider, Provider<GoogleApiAvailability> googleApiProvider, Provider<MyAnalytics> analyticsProvider, Provider<ShowAdHolder> showAdHolderProvider) {
        return new SplashActivity_MembersInjector(supertypeInjector, updateManagerProvider, sessionManagerProvider, moPubManagerProvider, defaultPrefsProvider, googleApiProvider, analyticsProvider, showAdHolderProvider);
    }
}
