/*
 * Stand-in for the beshkenadze Android utils REST helper, which no registry serves: real HTTP
 * through HttpURLConnection, the answer kept as an Apache HttpResponse. (HttpClient 4.5 itself can't
 * start beside the old org.apache.http classes of the Android jar.) When the system property "api.base" is set (for example
 * http://127.0.0.1:8089), every request goes to that base with the URL's own path and query.
 */
package net.beshkenadze.android.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicNameValuePair;

public class RestClient {

    private final String mUrl;
    private final List<NameValuePair> mParams = new ArrayList<NameValuePair>();
    private final List<NameValuePair> mHeaders = new ArrayList<NameValuePair>();
    private int mTimeout = 20000;
    private String mMethod;
    private String mTarget;
    private byte[] mBody;
    private HttpResponse mHttpResponse;
    private String mResponse;

    public RestClient(String url) {
        mUrl = url;
    }

    public void addParam(String name, String value) {
        mParams.add(new BasicNameValuePair(name, value));
    }

    public void addHeader(String name, String value) {
        mHeaders.add(new BasicNameValuePair(name, value));
    }

    public void setTimeoutConnection(int millis) {
        mTimeout = millis;
    }

    public String exportRequestString() {
        return mParams.isEmpty() ? mUrl : mUrl + (mUrl.contains("?") ? "&" : "?")
                + URLEncodedUtils.format(mParams, StandardCharsets.UTF_8);
    }

    /** GET with the params as the query. */
    public String getRequest() {
        mMethod = "GET";
        mTarget = target(exportRequestString());
        mBody = null;
        return executeRequest();
    }

    public String postRequest() {
        return postRequest(null);
    }

    /** POST of the raw body, or of the params as a form when it is null. */
    public String postRequest(String raw) {
        doPreparePostRequest(raw);
        return executeRequest();
    }

    public void doPreparePostRequest(String raw) {
        mMethod = "POST";
        mTarget = target(mUrl);
        mBody = (raw != null ? raw : URLEncodedUtils.format(mParams, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
    }

    /** Runs the prepared request; the body of the answer, whatever its status, or null when none came. */
    public String executeRequest() {
        mHttpResponse = null;
        mResponse = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(mTarget).openConnection();
            connection.setRequestMethod(mMethod);
            connection.setConnectTimeout(mTimeout);
            connection.setReadTimeout(mTimeout);
            for (NameValuePair header : mHeaders) {
                connection.addRequestProperty(header.getName(), header.getValue());
            }
            if (mBody != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(mBody);
                }
            }
            int code = connection.getResponseCode();
            BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, connection.getResponseMessage());
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                for (String value : header.getValue()) {
                    if (header.getKey() != null) {
                        response.addHeader(header.getKey(), value);
                    }
                }
            }
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(body);
                }
            }
            mHttpResponse = response;
            mResponse = body.toString(StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            mResponse = null;
        }
        return mResponse;
    }

    public HttpResponse getHttpResponse() {
        return mHttpResponse;
    }

    public String getResponse() {
        return mResponse;
    }

    private static String target(String url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        return base + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }
}
