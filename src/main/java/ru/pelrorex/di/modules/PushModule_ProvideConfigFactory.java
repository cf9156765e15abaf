/*
 * Dagger factory that builds a PushConfig from the device id String its provider returns, and
 * throws NullPointerException on a null result.
 */
package ru.pelrorex.di.modules;

import ru.pelrorex.push.PushConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PushModule_ProvideConfigFactory implements Factory<PushConfig> {
    private final PushModule module;
    /**
     * Queried on each get, so each PushConfig carries the id that this provider gives at that
     * moment.
     */
    private final Provider<String> androidIdProvider;

    public PushModule_ProvideConfigFactory(PushModule module, Provider<String> androidIdProvider) {
        this.module = module;
        this.androidIdProvider = androidIdProvider;
    }

    @Override
    public PushConfig get() {
        PushConfig provided = module.provideConfig(androidIdProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<PushConfig> create(PushModule module, Provider<String> androidIdProvider) {
        return new PushModule_ProvideConfigFactory(module, androidIdProvider);
    }
}
