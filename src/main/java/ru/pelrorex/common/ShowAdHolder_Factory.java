/*
 * Builds ShowAdHolder objects for dependency injection, each from the DefaultPreferences its
 * provider gives at that moment.
 */
package ru.pelrorex.common;

import ru.pelrorex.DefaultPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ShowAdHolder_Factory implements Factory<ShowAdHolder> {
    private final Provider<DefaultPreferences> defaultPreferencesProvider;

    public ShowAdHolder_Factory(Provider<DefaultPreferences> defaultPreferencesProvider) {
        this.defaultPreferencesProvider = defaultPreferencesProvider;
    }

    @Override
    public ShowAdHolder get() {
        // A new ShowAdHolder is made on every call. Whether the preferences object is shared
        // between them depends on the provider.
        return new ShowAdHolder(defaultPreferencesProvider.get());
    }

    public static Factory<ShowAdHolder> create(Provider<DefaultPreferences> defaultPreferencesProvider) {
        return new ShowAdHolder_Factory(defaultPreferencesProvider);
    }
}
