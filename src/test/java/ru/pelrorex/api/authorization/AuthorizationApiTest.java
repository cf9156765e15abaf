/*
 * Tests AuthorizationApi login and registration, which report through listener callbacks instead
 * of return values. The callbacks arrive asynchronously, so each test polls the listener's result
 * with TestServer.await. Login and registration succeed only when the body's result is true and
 * the response sets an rm_sid cookie, whose value becomes the sid passed to the callback. A broken
 * or empty registration reply fails exactly once. The last test checks that saved auth data lands
 * in the "auth" preferences under three keys.
 */
package ru.pelrorex.api.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelrorex.TestServer;
import ru.pelrorex.api.authorization.params.RegParams;

@RunWith(RobolectricTestRunner.class)
public class AuthorizationApiTest {

    private TestServer server;
    /**
     * One listener serves both callback interfaces and keeps a text summary of the last outcome;
     * it is reused within a test, so result is reset to null before another request.
     */
    private final Listener listener = new Listener();

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void login() throws Exception {
        AuthorizationApi api = new AuthorizationApi();
        api.setAuthListener(listener);
        api.authorizeUser("fan", "secret");
        // Waits until either login callback has set a result.
        TestServer.await(() -> listener.result != null);
    }

    @Test
    public void loginGivesTheSessionCookie() throws Exception {
        // The cookie "rm_sid=abc; path=/" yields the sid "abc" with its attributes dropped.
        server.answer("/ajax/user/authorization.html", "{\"result\":true}").header("Set-Cookie", "rm_sid=abc; path=/");
        login();
        assertEquals("ok fan abc", listener.result);
        assertEquals("POST", server.method);
        assertEquals("secret", server.params.get("password"));
        // Credentials go as POST form parameters, and remember_me=1 is added by the API.
        assertEquals("1", server.params.get("remember_me"));
    }

    @Test
    public void loginFailsOnAFalseResultOrWithoutCookie() throws Exception {
        server.answer("/ajax/user/authorization.html", "{\"result\":false}").header("Set-Cookie", "rm_sid=abc; path=/");
        login();
        assertEquals("failed", listener.result);

        listener.result = null;
        server.close();
        // The replacement server answers true but sends no Set-Cookie header, which alone is
        // enough to fail the login.
        server = new TestServer().answer("/ajax/user/authorization.html", "{\"result\":true}");
        login();
        assertEquals("failed", listener.result);
    }

    @Test
    public void registrationGivesLoginAndSession() throws Exception {
        server.answer("/ajax/user/registration.html", "{\"result\":true,\"login\":\"newfan\"}").header("Set-Cookie", "rm_sid=s9; path=/");
        AuthorizationApi api = new AuthorizationApi();
        api.setRegListener(listener);
        RegParams params = new RegParams();
        params.setCookie("rm_sid=pending");
        api.registerUser(params);
        TestServer.await(() -> listener.result != null);
        assertEquals("ok newfan s9", listener.result);
        // The cookie given in RegParams is sent as it is, and the API adds m=1 while leaving
        // social out when it is unset.
        assertEquals("rm_sid=pending", server.cookie);
        assertEquals("1", server.params.get("m"));
        assertNull(server.params.get("social"));
    }

    @Test
    public void registrationFailsOnceOnABrokenOrEmptyAnswer() throws Exception {
        AuthorizationApi api = new AuthorizationApi();
        api.setRegListener(listener);
        RegParams params = new RegParams();
        // A body that is not JSON fails, and so does the empty body below.
        server.answer("/ajax/user/registration.html", "<html>");
        api.registerUser(params);
        TestServer.await(() -> listener.result != null);
        server.answer("/ajax/user/registration.html", "");
        listener.result = null;
        api.registerUser(params);
        TestServer.await(() -> listener.result != null);
        // Two requests give exactly two onFail calls, so a bad reply is never reported twice.
        assertEquals(2, listener.fails);
    }

    @Test
    public void savedAuthDataIsKept() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Stores the user name, login type and session id for later sessions.
        AuthorizationApi.saveAuthDataIntoSharedPreferences(activity, "fan", "web", "abc");
        SharedPreferences prefs = activity.getSharedPreferences("auth", 0);
        assertEquals("fan", prefs.getString("auth_user_name", null));
        assertEquals("web", prefs.getString("auth_login_type", null));
        assertEquals("abc", prefs.getString("auth_sid", null));
    }

    private static class Listener implements OnAuthorizationEventListener, OnRegistrationEventListener {
        /**
         * volatile because the callbacks run on another thread while await polls these fields.
         */
        volatile String result;
        volatile int fails;

        @Override
        public void onPreExecuteRequest() {}

        @Override
        public void onRequestFailed(String error) { result = "failed"; }

        @Override
        public void onRequestSucceeded(String login, String sid) { result = "ok " + login + " " + sid; }

        @Override
        public void onFail(String error) { result = "failed"; fails++; }

        @Override
        public void onSuccess(String login, String sid) { result = "ok " + login + " " + sid; }
    }
}
