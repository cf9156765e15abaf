/*
 * A launcher screen with no layout: it records the Google Play services status, reports an update,
 * preloads ad ids when ads are on, logs the visit, then opens HomeActivity and closes itself.
 */
package ru.pelrorex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.common.ShowAdHolder;
import ru.pelrorex.manager.MoPubManager;
import ru.pelrorex.manager.SessionManager;
import ru.pelrorex.manager.UpdateManager;

/** The launcher: prepares the session, then opens the home screen. */
public class SplashActivity extends Activity {

    @Inject UpdateManager mUpdateManager;
    @Inject SessionManager mSessionManager;
    @Inject MoPubManager mMoPubManager;
    @Inject DefaultPreferences mDefaultPrefs;
    @Inject GoogleApiAvailability mGoogleApi;
    @Inject MyAnalytics mAnalytics;
    @Inject ShowAdHolder mShowAdHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SportsApplication) getApplication()).component().inject(this);

        // Stored on each launch, so the preference holds the latest code rather than -1.
        mDefaultPrefs.setGoogleApiAvailabilityCode(mGoogleApi.isGooglePlayServicesAvailable(this));
        if (mUpdateManager.checkUpdated()) {
            // The update is counted with the current session count as the event's value.
            mAnalytics.trackEvent("Status", "App updated", "Splash", mSessionManager.getSessionCount());
        }
        if (mShowAdHolder.isShowAds()) {
            mMoPubManager.loadIds();
        }
        mAnalytics.setCampaign(getIntent().getData());
        mAnalytics.trackPageView("Splash");

        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the splash from the back stack, so Back from the home screen does not
        // return here.
        finish();
    }
}
