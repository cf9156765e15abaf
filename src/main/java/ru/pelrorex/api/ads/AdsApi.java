/*
 * Fetches this app's advertising id list for Android with a blocking OkHttp GET and maps the JSON
 * body onto AdsIds with Gson. The HTTP client and the Gson instance are supplied through the
 * injected constructor.
 */
package ru.pelrorex.api.ads;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.IOException;

import javax.inject.Inject;

public class AdsApi {

    private final OkHttpClient httpClient;
    private final Gson gson;

    @Inject
    public AdsApi(OkHttpClient httpClient, Gson gson) {
        this.httpClient = httpClient;
        this.gson = gson;
    }

    public AdsIds getIds() throws IOException {
        Request request = new Request.Builder()
                .url("http://by.tribuna.com/stat/export/iphone/ads_ids.json?bundle_id=ru.pelrorex.khl_dinamo_mn&platform=android")
                .build();
        // execute() blocks until the reply arrives, so callers must run this off the UI thread;
        // network failures surface as IOException.
        String body = httpClient.newCall(request).execute().body().string();
        return gson.fromJson(body, AdsIds.class);
    }
}
