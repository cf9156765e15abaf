/*
 * Dagger module that supplies an OkHttpClient and a Gson, the two types PushModule needs besides
 * PushConfig to build PushApi.
 */
package ru.pelrorex.di.modules;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

@Module
public class ApiModule {

    @Provides
    OkHttpClient provideHttpClient() {
        OkHttpClient client = new OkHttpClient();
        // Each call makes a new client; a connect or read that waits over 15 seconds fails with an
        // IOException.
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(15, TimeUnit.SECONDS);
        return client;
    }

    @Provides
    Gson provideGson() {
        return new Gson();
    }
}
