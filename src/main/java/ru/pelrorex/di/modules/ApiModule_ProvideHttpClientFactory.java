/*
 * Dagger factory that asks ApiModule for an OkHttpClient on every get and throws
 * NullPointerException if the module returns null.
 */
package ru.pelrorex.di.modules;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

public final class ApiModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
    private final ApiModule module;

    public ApiModule_ProvideHttpClientFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        // Each get calls the module again, so each user gets its own client with the 15-second
        // connect and read limits.
        OkHttpClient provided = module.provideHttpClient();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<OkHttpClient> create(ApiModule module) {
        return new ApiModule_ProvideHttpClientFactory(module);
    }
}
