/*
 * Dagger factory that builds a new UpdateManager on each get from a Context and a
 * DefaultPreferences taken from two providers.
 */
package ru.pelrorex.manager;

import android.content.Context;
import ru.pelrorex.DefaultPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateManager_Factory implements Factory<UpdateManager> {
    private final Provider<Context> contextProvider;
    private final Provider<DefaultPreferences> defaultPreferencesProvider;

    public UpdateManager_Factory(Provider<Context> contextProvider, Provider<DefaultPreferences> defaultPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.defaultPreferencesProvider = defaultPreferencesProvider;
    }

    @Override
    public UpdateManager get() {
        // Every manager uses the "version" entry of the "update" file. After one checkUpdated call
        // stores the version, a second call in the same start returns false, even on another
        // instance.
        return new UpdateManager(contextProvider.get(), defaultPreferencesProvider.get());
    }

    public static Factory<UpdateManager> create(Provider<Context> contextProvider, Provider<DefaultPreferences> defaultPreferencesProvider) {
        return new UpdateManager_Factory(contextProvider, defaultPreferencesProvider);
    }
}
