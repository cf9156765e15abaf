/*
 * Dagger factory for DefaultPreferences: every get has AppModule build a new wrapper over the
 * application, and a null result throws NullPointerException.
 */
package ru.pelrorex.di.modules;

import ru.pelrorex.DefaultPreferences;

import dagger.internal.Factory;

public final class AppModule_ProvideDefaultPreferencesFactory implements Factory<DefaultPreferences> {
    private final AppModule module;

    public AppModule_ProvideDefaultPreferencesFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DefaultPreferences get() {
        // A constructor call cannot yield null, so this check never fires for the shown module.
        DefaultPreferences provided = module.provideDefaultPreferences();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<DefaultPreferences> create(AppModule module) {
        return new AppModule_ProvideDefaultPreferencesFactory(module);
    }
}
