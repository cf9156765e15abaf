/*
 * Logs users in and registers them against a web backend, running each HTTP call in an AsyncTask
 * and reporting the outcome on the UI thread to a listener set beforehand. Login runs
 * authorizeUser, then preparePostRequest, AuthorizationTask and onAuthRequestOk. Registration runs
 * registerUser, then RegistrationTask and onRegRequestOk. Both flows succeed only when the reply
 * is positive and a Set-Cookie header carries rm_sid. Both store their client in the shared
 * mRestClient field, and the result handlers read the HTTP response back from it.
 */
package ru.pelrorex.api.authorization;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import net.beshkenadze.android.utils.RestClient;

import org.apache.http.HeaderIterator;
import org.apache.http.HttpResponse;

import ru.pelrorex.api.authorization.object.RegData;
import ru.pelrorex.api.authorization.params.RegParams;
import ru.pelrorex.common.MyLogger;
import ru.pelrorex.common.SportsManager;
import ru.pelrorex.utils.VipUtils;

public class AuthorizationApi {

    /**
     * Shared by the login and registration flows; each request replaces it, and the post-execute
     * handlers read the response from whichever client was stored last.
     */
    private RestClient mRestClient;
    private String mLogin;
    private String mPassword;
    private OnAuthorizationEventListener mAuthListener;
    private OnRegistrationEventListener mRegListener;
    private Gson mGson;

    public AuthorizationApi() {
        mGson = new Gson();
    }

    /**
     * Sends the login request in the background and reports the result to the auth listener
     */
    public void authorizeUser(String login, String password) {
        mLogin = login;
        mPassword = password;
        // Must run before the task starts, since doInBackground only executes the client built
        // here.
        preparePostRequest();
        // The auth listener must already be set, because onPreExecute and the result handlers call
        // it without a null check.
        new AuthorizationTask().execute();
    }

    protected void preparePostRequest() {
        mRestClient = new RestClient("https://by.tribuna.com/ajax/user/authorization.html");
        mRestClient.addParam("login", mLogin);
        mRestClient.addParam("password", mPassword);
        mRestClient.addParam("remember_me", "1");
        mRestClient.doPreparePostRequest(null);
        mRestClient.setTimeoutConnection(15000); // 15 seconds
    }

    private void onAuthRequestError() {
        mAuthListener.onRequestFailed(null);
    }

    private void onAuthRequestOk() {
        HttpResponse httpResponse = mRestClient.getHttpResponse();
        // The body is matched by substring, with false checked first; a body with neither marker,
        // or with true but no rm_sid cookie, is also reported as a failure, always with a null
        // reason.
        if (mRestClient.getResponse().contains("\"result\":false")) {
            mAuthListener.onRequestFailed(null);
        } else if (mRestClient.getResponse().contains("\"result\":true")) {
            String sid = getRmSid(httpResponse);
            if (sid != null) {
                mAuthListener.onRequestSucceeded(mLogin, sid);
            } else {
                mAuthListener.onRequestFailed(null);
            }
        } else {
            mAuthListener.onRequestFailed(null);
        }
    }

    /**
     * Returns the sid from the first Set-Cookie header that contains rm_sid=, or null when none
     * does.
     */
    private String getRmSid(HttpResponse httpResponse) {
        String sid = null;
        ArrayList<String> cookies = getCookies(httpResponse);

        for (String cookie : cookies) {
            if (cookie.contains("rm_sid=")) {
                sid = getSid(cookie);
                break;
            }
        }
        return sid;
    }

    /**
     * Collects each Set-Cookie header as its full toString text, in response order; if there are
     * no such headers, the list is empty.
     */
    private ArrayList<String> getCookies(HttpResponse httpResponse) {
        ArrayList<String> cookies = new ArrayList<String>();
        HeaderIterator it = httpResponse.headerIterator("Set-Cookie");
        while (it.hasNext()) {
            cookies.add(it.next().toString());
        }
        return cookies;
    }

    /**
     * Drops the first 12 characters (the length of "Set-Cookie: "), keeps the text before the
     * first "; " and returns what follows its first "="; e.g. "Set-Cookie: rm_sid=abc; path=/"
     * becomes "rm_sid=abc; path=/", then "rm_sid=abc", then "abc".
     */
    private static String getSid(String cookie) {
        return cookie.substring(12).split("; ")[0].split("=")[1];
    }

    /**
     * Works on a raw cookie string, taking the text after the first rm_sid= up to the next ";";
     * e.g. "a=1; rm_sid=xyz; b=2" gives "xyz", and a string without rm_sid= makes the [1] index
     * throw ArrayIndexOutOfBoundsException.
     */
    public static String getRmSidCookie(String cookies) {
        return cookies.split("rm_sid=")[1].split(";")[0];
    }

    /**
     * Writes login type, user name and sid to the private "auth" preferences, then runs the VIP
     * account check for that user and logs a login-success analytics event tagged with the login
     * type.
     */
    public static void saveAuthDataIntoSharedPreferences(Activity activity, String userName, String loginType, String sid) {
        SharedPreferences prefs = activity.getSharedPreferences("auth", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("auth_login_type", loginType);
        editor.putString("auth_user_name", userName);
        editor.putString("auth_sid", sid);
        // commit() writes synchronously, so the values are stored before the VIP check and
        // analytics call below run.
        editor.commit();

        VipUtils.performVipAccountCheck(SportsManager.getInstance().getDefaultPrefs(), userName);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Login_Type", loginType);

        SportsManager.getInstance()
                .getAnalytics()
                .trackEventWithParams(
                        "Status",
                        "Login success",
                        "Authorization / Web Authorization Screen",
                        params);
    }

    public void setAuthListener(OnAuthorizationEventListener authListener) {
        mAuthListener = authListener;
    }

    /* Methods for Registration */

    public void registerUser(RegParams params) {
        // The registration listener must be set first, because the task calls it in onPreExecute
        // and onPostExecute.
        new RegistrationTask().execute(params);
    }

    private class RegistrationTask extends AsyncTask<RegParams, Void, RegData> {

        @Override
        protected void onPreExecute() {
            mRegListener.onPreExecuteRequest();
        }

        @Override
        protected RegData doInBackground(RegParams... args) {
            RegParams params = args[0];
            // Starts from an empty RegData so onPostExecute still gets an object, and reports the
            // failure, when the request throws or the answer is empty.
            RegData gdata = new RegData();
            try {
                // Replaces the shared client so onRegRequestOk can later read this request's
                // cookies from it.
                mRestClient = new RestClient("https://by.tribuna.com/ajax/user/registration.html");
                mRestClient.addHeader("Cookie", params.getCookie());
                if (params.getSocial() != null) {
                    mRestClient.addParam("social", params.getSocial());
                }

                mRestClient.addParam("m", "1");
                MyLogger.i("rest:" + mRestClient.exportRequestString());
                String data = mRestClient.postRequest();
                RegData parsed = mGson.fromJson(data, RegData.class);
                if (parsed != null) gdata = parsed;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return gdata;
        }

        @Override
        protected void onPostExecute(RegData regData) {
            // A non-null error string from the server goes to onFail unchanged; otherwise success
            // also needs resultOk and an rm_sid cookie.
            if (regData.getError() != null) {
                onRegRequestError(regData.getError());
            } else {
                onRegRequestOk(regData);
            }
        }
    }

    private void onRegRequestError(String error) {
        mRegListener.onFail(error);
    }

    private void onRegRequestOk(RegData regData) {
        if(regData.resultOk()) {
            HttpResponse httpResponse = mRestClient.getHttpResponse();
            String sid = getRmSid(httpResponse);
            if(sid != null) {
                mRegListener.onSuccess(regData.getLogin(), sid);
            } else {
                mRegListener.onFail(null);
            }
        } else {
            mRegListener.onFail(null);
        }
    }

    public void setRegListener(OnRegistrationEventListener regListener) {
        mRegListener = regListener;
    }

    private class AuthorizationTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            mAuthListener.onPreExecuteRequest();
        }

        @Override
        protected String doInBackground(Void... urls) {
            return mRestClient.executeRequest();
        }

        @Override
        protected void onPostExecute(String result) {
            // A null result counts as a request error; any other value goes to onAuthRequestOk,
            // which rereads the body from the client instead of using this string.
            if (result == null) {
                onAuthRequestError();
            } else {
                onAuthRequestOk();
            }
        }
    }
}
