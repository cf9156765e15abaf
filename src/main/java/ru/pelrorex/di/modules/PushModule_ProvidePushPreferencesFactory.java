/*
 * Dagger factory that wraps the Context from its provider in a new PushPreferences on each get,
 * and a null result throws NullPointerException.
 */
package ru.pelrorex.di.modules;

import android.content.Context;
import ru.pelrorex.push.PushPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PushModule_ProvidePushPreferencesFactory implements Factory<PushPreferences> {
    private final PushModule module;
    private final Provider<Context> contextProvider;

    public PushModule_ProvidePushPreferencesFactory(PushModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PushPreferences get() {
        // Each PushPreferences opens the private "push_preferences" file. Instances from separate
        // gets therefore read the same stored switches.
        PushPreferences provided = module.providePushPreferences(contextProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<PushPreferences> create(PushModule module, Provider<Context> contextProvider) {
        return new PushModule_ProvidePushPreferencesFactory(module, contextProvider);
    }
}
