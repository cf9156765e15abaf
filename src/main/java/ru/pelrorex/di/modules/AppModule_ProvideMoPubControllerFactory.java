/*
 * Dagger factory for the ad controller. Each get first pulls MoPubActivityCallbacks from its
 * provider, then has AppModule wrap them in a new MoPubController, and a null result throws
 * NullPointerException.
 */
package ru.pelrorex.di.modules;

import ru.pelrorex.ads.MoPubActivityCallbacks;
import ru.pelrorex.ads.MoPubController;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppModule_ProvideMoPubControllerFactory implements Factory<MoPubController> {
    private final AppModule module;
    /**
     * Read on each get, not at construction, so the callbacks are resolved only when a controller
     * is asked for.
     */
    private final Provider<MoPubActivityCallbacks> moPubActivityCallbacksProvider;

    public AppModule_ProvideMoPubControllerFactory(AppModule module, Provider<MoPubActivityCallbacks> moPubActivityCallbacksProvider) {
        this.module = module;
        this.moPubActivityCallbacksProvider = moPubActivityCallbacksProvider;
    }

    @Override
    public MoPubController get() {
        // Whether controllers share one callbacks object depends on what this provider returns on
        // each call.
        MoPubController provided = module.provideMoPubController(moPubActivityCallbacksProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<MoPubController> create(AppModule module, Provider<MoPubActivityCallbacks> moPubActivityCallbacksProvider) {
        return new AppModule_ProvideMoPubControllerFactory(module, moPubActivityCallbacksProvider);
    }
}
