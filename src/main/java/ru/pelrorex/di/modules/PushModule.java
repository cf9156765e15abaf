/*
 * Dagger module for push sync. It turns the device id String into a PushConfig, builds PushApi
 * from an HTTP client, a Gson and that config, and wraps the context in PushPreferences.
 */
package ru.pelrorex.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import ru.pelrorex.push.PushConfig;
import ru.pelrorex.push.PushPreferences;
import ru.pelrorex.push.api.PushApi;

@Module
public class PushModule {

    @Provides
    PushConfig provideConfig(String androidId) {
        return new PushConfig(androidId);
    }

    @Provides
    PushApi providePushApi(OkHttpClient httpClient, Gson gson, PushConfig config) {
        return new PushApi(httpClient, gson, config);
    }

    @Provides
    PushPreferences providePushPreferences(Context context) {
        return new PushPreferences(context);
    }
}
