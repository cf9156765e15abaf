/*
 * Dagger factory for the "session" SharedPreferences, fetched through AppModule on each get and
 * checked against null.
 */
package ru.pelrorex.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class AppModule_ProvideSessionPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    public AppModule_ProvideSessionPreferencesFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        // Android caches one object per file name, so repeated gets see the same settings and
        // edits.
        SharedPreferences provided = module.provideSessionPreferences();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<SharedPreferences> create(AppModule module) {
        return new AppModule_ProvideSessionPreferencesFactory(module);
    }
}
