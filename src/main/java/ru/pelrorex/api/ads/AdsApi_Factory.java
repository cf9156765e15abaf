/*
 * Dagger factory that creates a new AdsApi on each get(), passing it the OkHttpClient and Gson
 * that the providers return at that moment. create only stores the two providers.
 */
package ru.pelrorex.api.ads;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AdsApi_Factory implements Factory<AdsApi> {
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<Gson> gsonProvider;

    public AdsApi_Factory(Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
        this.httpClientProvider = httpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AdsApi get() {
        return new AdsApi(httpClientProvider.get(), gsonProvider.get());
    }

    public static Factory<AdsApi> create(Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
        return new AdsApi_Factory(httpClientProvider, gsonProvider);
    }
}
