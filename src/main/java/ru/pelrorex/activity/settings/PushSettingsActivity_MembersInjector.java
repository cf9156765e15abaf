/*
 * Fills a PushSettingsActivity's injected members for Dagger. Supertype members are filled first
 * through supertypeInjector, then defaultPrefs from its provider. Each injection calls get()
 * again, so whether activities share one DefaultPreferences depends on the provider. create is a
 * static factory equivalent to the constructor.
 */
package ru.pelrorex.activity.settings;

import ru.pelrorex.DefaultPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PushSettingsActivity_MembersInjector implements MembersInjector<PushSettingsActivity> {
    private final MembersInjector<? super PushSettingsActivity> supertypeInjector;
    private final Provider<DefaultPreferences> defaultPrefsProvider;

    public PushSettingsActivity_MembersInjector(MembersInjector<? super PushSettingsActivity> supertypeInjector, Provider<DefaultPreferences> defaultPrefsProvider) {
        this.supertypeInjector = supertypeInjector;
        this.defaultPrefsProvider = defaultPrefsProvider;
    }

    @Override
    public void injectMembers(PushSettingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members go in first, so they are set before this class's own field.
        supertypeInjector.injectMembers(instance);
        instance.defaultPrefs = defaultPrefsProvider.get();
    }

    public static MembersInjector<PushSettingsActivity> create(MembersInjector<? super PushSettingsActivity> supertypeInjector, Provider<DefaultPreferences> defaultPrefsProvider) {
        return new PushSettingsActivity_MembersInjector(supertypeInjector, defaultPrefsProvider);
    }
}
