/*
 * Checks that MoPubTrigger asks its controller for an interstitial once every STEPS_PER_AD calls
 * to up while ads are on, and stops asking once the default preferences disable ads. The
 * controller is an anonymous subclass that only counts calls, so null is passed for the activity
 * and the constructor argument.
 */
package ru.pelrorex.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.common.ShowAdHolder;
import ru.pelrorex.manager.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class MoPubTriggerTest {

    @Test
    public void asksForAnAdEveryFewStepsWhileAdsAreOn() {
        Application app = RuntimeEnvironment.getApplication();
        DefaultPreferences prefs = new DefaultPreferences(app);
        // Uses its own preferences file so the session step count starts from nothing.
        SessionManager session = new SessionManager(app.getSharedPreferences("trigger_test", 0));
        final int[] asked = {0};
        MoPubTrigger trigger = new MoPubTrigger(new MoPubController(null) {
            @Override
            public boolean showInterstitial(Activity activity) {
                asked[0]++;
                return true;
            }
        }, session, new ShowAdHolder(prefs));

        int shown = 0;
        // Exactly two full rounds of steps, so two requests are expected, and up reports true for
        // each one.
        for (int i = 0; i < 2 * MoPubTrigger.STEPS_PER_AD; i++) {
            shown += trigger.up(null) ? 1 : 0;
        }
        assertEquals(2, asked[0]);
        assertEquals(2, shown);

        // The ShowAdHolder reads these preferences, so turning ads off here stops any further
        // requests.
        prefs.setAdsDisabled(true);
        for (int i = 0; i < 2 * MoPubTrigger.STEPS_PER_AD; i++) {
            trigger.up(null);
        }
        assertEquals(2, asked[0]);
    }
}
