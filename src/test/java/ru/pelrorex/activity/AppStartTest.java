/*
 * Runs two start-up flows under Robolectric, with a TestServer as proxy. The first lets the splash
 * screen start and finish, then builds the home screen from the splash's intent. It checks that
 * both screens hold the same session and ad objects and that the ad ids arrive from the server.
 * The second leaves the push settings screen twice. It shows that the sync service chain starts
 * only once the availability code is stored, and that the request carries the changed setting.
 */
package ru.pelrorex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.TestServer;
import ru.pelrorex.activity.settings.PushSettingsActivity;
import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.service.PushSyncService;
import ru.pelrorex.service.PushSyncTriggerService;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensHomeFromOneGraph() throws Exception {
        try (TestServer server = new TestServer()) {
            server.proxy();
            server.answer("/stat/export/iphone/ads_ids.json", "{\"interstitial\":\"i1\"}");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Robolectric records started activities instead of launching them, so the home screen
            // is built by hand from this intent.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());

            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            // assertSame, not equality: both activities must get the very same instances.
            assertSame(splash.mSessionManager, home.mSessionManager);
            assertSame(splash.mShowAdHolder, home.mShowAdHolder);
            assertNotNull(home.mMoPubTrigger);
            assertEquals(home.getString(R.string.menu_lineup), home.getTitle());
            assertEquals(0, splash.mDefaultPrefs.getGoogleApiAvailabilityCode());
            // Only one session is counted for the whole splash-to-home start.
            assertEquals(1, home.mSessionManager.getSessionCount());
            // The ad ids load in the background, so the test waits for them before reading them.
            TestServer.await(() -> splash.mMoPubManager.getIds() != null);
            assertEquals("i1", splash.mMoPubManager.getIds().getInterstitial());
        }
    }

    @Test
    public void leavingPushSettingsSyncsThem() throws Exception {
        try (TestServer server = new TestServer()) {
            server.proxy();
            Application app = RuntimeEnvironment.getApplication();
            ActivityController<PushSettingsActivity> screen = Robolectric.buildActivity(PushSettingsActivity.class).setup();
            screen.pause().stop();
            assertFalse("no sync before Google's API is known to be there", shadowOf(app).getNextStartedService() != null);

            screen.restart().resume();
            // Writes push_goals=false into the push_preferences file; the sync body later has to
            // carry this value.
            screen.get().getSharedPreferences("push_preferences", 0).edit().putBoolean("push_goals", false).commit();
            // Storing code 0 before the second stop is what lets that stop start a sync.
            new DefaultPreferences(app).setGoogleApiAvailabilityCode(0);
            screen.pause().stop();
            // Started services are also only recorded, so each one in the chain, trigger then
            // sync, is created and started by hand with startId 1.
            Intent trigger = shadowOf(app).getNextStartedService();
            assertEquals(PushSyncTriggerService.class.getName(), trigger.getComponent().getClassName());
            Robolectric.buildService(PushSyncTriggerService.class, trigger).create().startCommand(0, 1);
            Intent sync = shadowOf(app).getNextStartedService();
            assertEquals(PushSyncService.class.getName(), sync.getComponent().getClassName());
            Robolectric.buildService(PushSyncService.class, sync).create().startCommand(0, 1);

            // Every handled request sets body, even if only to "", so this waits for the first
            // request; its path is checked next.
            TestServer.await(() -> server.body != null);
            assertEquals("/api/subscription/sync.json", server.path);
            assertTrue(server.body, server.body.contains("\"push_goals\":false"));
            // The team list holds the one team tag that the team screen tests also expect as the
            // tag parameter.
            assertTrue(server.body, server.body.contains("\"teams\":[\"3260958\"]"));
        }
    }
}
