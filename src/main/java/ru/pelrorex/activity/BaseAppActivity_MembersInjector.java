/*
 * Fills BaseAppActivity's injected fields from providers: the supertype injector runs first, then
 * each field takes one value from its own provider. create() builds it from the same providers the
 * constructor takes.
 */
package ru.pelrorex.activity;

import com.google.android.gms.common.GoogleApiAvailability;
import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.ads.MoPubTrigger;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.common.ShowAdHolder;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseAppActivity_MembersInjector implements MembersInjector<BaseAppActivity> {
    /**
     * Injector for fields declared in BaseAppActivity's supertypes; it runs before this class's
     * own fields are set.
     */
    private final MembersInjector<? super BaseAppActivity> supertypeInjector;
    /**
     * One provider per injected field, asked each time an instance is injected.
     */
    private final Provider<DefaultPreferences> defaultPrefsProvider;
    private final Provider<GoogleApiAvailability> googleApiProvider;
    private final Provider<MyAnalytics> analyticsProvider;
    private final Provider<ShowAdHolder> showAdHolderProvider;
    private final Provider<MoPubTrigger> moPubTriggerProvider;

    public BaseAppActivity_MembersInjector(MembersInjector<? super BaseAppActivity> supertypeInjector, Provider<DefaultPreferences> defaultPrefsProvider, Provider<GoogleApiAvailability> googleApiProvider, Provider<MyAnalytics> analyticsProvider, Provider<ShowAdHolder> showAdHolderProvider, Provider<MoPubTrigger> moPubTriggerProvider) {
        this.supertypeInjector = supertypeInjector;
        this.defaultPrefsProvider = defaultPrefsProvider;
        this.googleApiProvider = googleApiProvider;
        this.analyticsProvider = analyticsProvider;
        this.showAdHolderProvider = showAdHolderProvider;
        this.moPubTriggerProvider = moPubTriggerProvider;
    }

    @Override
    public void injectMembers(BaseAppActivity instance) {
        // A null instance fails at once with a message, before any provider is asked or any field
        // is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype fields are filled first; BaseAppActivity's five fields follow in declaration
        // order.
        supertypeInjector.injectMembers(instance);
        // Each get() asks the provider anew, so whether two activities share an object depends on
        // how that provider's binding is scoped.
        instance.mDefaultPrefs = defaultPrefsProvider.get();
        instance.mGoogleApi = googleApiProvider.get();
        instance.mAnalytics = analyticsProvider.get();
        instance.mShowAdHolder = showAdHolderProvider.get();
        instance.mMoPubTrigger = moPubTriggerProvider.get();
    }

    /**
     * Static factory, the same as calling the constructor with these arguments.
     */
    public static MembersInjector<BaseAppActivity> create(MembersInjector<? super BaseAppActivity> supertypeInjector, Provider<DefaultPreferences> defaultPrefsProvider, Provider<GoogleApiAvailability> googleApiProvider, Provider<MyAnalytics> analyticsProvider, Provider<ShowAdHolder> showAdHolderProvider, Provider<MoPubTrigger> moPubTriggerProvider) {
        return new BaseAppActivity_MembersInjector(supertypeInjector, defaultPrefsProvider, googleApiProvider, analyticsProvider, showAdHolderProvider, moPubTriggerProvider);
    }
}
