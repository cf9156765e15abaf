/*
 * Dagger factory giving each get a new SessionManager over the SharedPreferences its provider
 * returns.
 */
package ru.pelrorex.manager;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionManager_Factory implements Factory<SessionManager> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public SessionManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public SessionManager get() {
        // Managers keep no counts of their own, so instances over the same file share the session
        // and step counts.
        return new SessionManager(sharedPreferencesProvider.get());
    }

    public static Factory<SessionManager> create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new SessionManager_Factory(sharedPreferencesProvider);
    }
}
