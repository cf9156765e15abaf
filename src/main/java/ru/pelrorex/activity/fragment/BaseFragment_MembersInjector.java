/*
 * Fills BaseFragment's four protected injected fields from providers, after the supertype injector
 * has run. BaseFragment asks the component for injection in onAttach, before its onResume reads
 * mShowAdHolder.
 */
package ru.pelrorex.activity.fragment;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.ads.MoPubTrigger;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.common.ShowAdHolder;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    /**
     * Covers fields declared in BaseFragment's supertypes and is called before any of the four
     * below.
     */
    private final MembersInjector<? super BaseFragment> supertypeInjector;
    private final Provider<DefaultPreferences> defaultPrefsProvider;
    private final Provider<ShowAdHolder> showAdHolderProvider;
    private final Provider<MoPubTrigger> moPubTriggerProvider;
    private final Provider<MyAnalytics> analyticsProvider;

    public BaseFragment_MembersInjector(MembersInjector<? super BaseFragment> supertypeInjector, Provider<DefaultPreferences> defaultPrefsProvider, Provider<ShowAdHolder> showAdHolderProvider, Provider<MoPubTrigger> moPubTriggerProvider, Provider<MyAnalytics> analyticsProvider) {
        // Stores the providers; nothing is fetched until injectMembers runs.
        this.supertypeInjector = supertypeInjector;
        this.defaultPrefsProvider = defaultPrefsProvider;
        this.showAdHolderProvider = showAdHolderProvider;
        this.moPubTriggerProvider = moPubTriggerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // A null fragment is refused with a NullPointerException before any field changes.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Fields are assigned in declaration order; they are protected, so subclasses read the
        // same values.
        instance.mDefaultPrefs = defaultPrefsProvider.get();
        instance.mShowAdHolder = showAdHolderProvider.get();
        instance.mMoPubTrigger = moPubTriggerProvider.get();
        // Each call to injectMembers asks every provider again.
        instance.mAnalytics = analyticsProvider.get();
    }

    /**
     * Static factory, equivalent to the constructor.
     */
    public static MembersInjector<BaseFragment> create(MembersInjector<? super BaseFragment> supertypeInjector, Provider<DefaultPreferences> defaultPrefsProvider, Provider<ShowAdHolder> showAdHolderProvider, Provider<MoPubTrigger> moPubTriggerProvider, Provider<MyAnalytics> analyticsProvider) {
        return new BaseFragment_MembersInjector(supertypeInjector, defaultPrefsProvider, showAdHolderProvider, moPubTriggerProvider, analyticsProvider);
    }
}
