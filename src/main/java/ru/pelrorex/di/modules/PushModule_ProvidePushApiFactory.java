/*
 * Dagger factory that assembles PushApi. On each get it pulls an HTTP client, a Gson and a
 * PushConfig from three providers and passes them to PushModule, and a null result throws
 * NullPointerException.
 */
package ru.pelrorex.di.modules;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import ru.pelrorex.push.PushConfig;
import ru.pelrorex.push.api.PushApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PushModule_ProvidePushApiFactory implements Factory<PushApi> {
    private final PushModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<PushConfig> pushConfigProvider;

    public PushModule_ProvidePushApiFactory(PushModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<PushConfig> pushConfigProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.pushConfigProvider = pushConfigProvider;
    }

    @Override
    public PushApi get() {
        // Java evaluates the arguments left to right: client, then Gson, then config. A provider
        // that throws stops the build before PushModule is reached and leaves later providers
        // uncalled.
        PushApi provided = module.providePushApi(okHttpClientProvider.get(), gsonProvider.get(), pushConfigProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<PushApi> create(PushModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<PushConfig> pushConfigProvider) {
        return new PushModule_ProvidePushApiFactory(module, okHttpClientProvider, gsonProvider, pushConfigProvider);
    }
}
