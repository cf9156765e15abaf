/*
 * Dagger factory that creates a new MoPubManager on each get from a Context and an AdsApi, with no
 * null check on the built object.
 */
package ru.pelrorex.manager;

import android.content.Context;
import ru.pelrorex.api.ads.AdsApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MoPubManager_Factory implements Factory<MoPubManager> {
    private final Provider<Context> contextProvider;
    private final Provider<AdsApi> adsApiProvider;

    public MoPubManager_Factory(Provider<Context> contextProvider, Provider<AdsApi> adsApiProvider) {
        this.contextProvider = contextProvider;
        this.adsApiProvider = adsApiProvider;
    }

    @Override
    public MoPubManager get() {
        // A new manager starts with an empty id cache. Ids loaded by one instance are not seen by
        // another, and each would load them itself.
        return new MoPubManager(contextProvider.get(), adsApiProvider.get());
    }

    public static Factory<MoPubManager> create(Provider<Context> contextProvider, Provider<AdsApi> adsApiProvider) {
        return new MoPubManager_Factory(contextProvider, adsApiProvider);
    }
}
