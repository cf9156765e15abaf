/*
 * Posts one JSON body to PushConfig's sync address and reports whether the server answered with a
 * 2xx code. The body holds the device id, the fixed platform "android", the settings map and the
 * team list, in that key order. The call blocks, so PushSyncService runs it on its own thread.
 */
package ru.pelrorex.push.api;

import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.pelrorex.push.PushConfig;

/** Sends this device's push settings and favourite teams to the push server. */
public class PushApi {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient mHttpClient;
    private final Gson mGson;
    private final PushConfig mConfig;

    public PushApi(OkHttpClient httpClient, Gson gson, PushConfig config) {
        mHttpClient = httpClient;
        mGson = gson;
        mConfig = config;
    }

    /** Blocks on the network; true when the server took the settings. */
    public boolean sync(Map<String, Boolean> settings, List<String> favoriteTeams) throws IOException {
        // LinkedHashMap keeps insertion order, so Gson writes the keys in the order they are put.
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        body.put("device_id", mConfig.getDeviceId());
        body.put("platform", "android");
        body.put("settings", settings);
        body.put("teams", favoriteTeams);
        Request request = new Request.Builder()
                .url(mConfig.getSyncUrl())
                .post(RequestBody.create(JSON, mGson.toJson(body)))
                .build();
        // A network failure or timeout throws IOException here rather than returning false.
        Response response = mHttpClient.newCall(request).execute();
        // The body is closed to release the connection. Only the status is read, so 200 gives true
        // and 500 gives false.
        response.body().close();
        return response.isSuccessful();
    }
}
