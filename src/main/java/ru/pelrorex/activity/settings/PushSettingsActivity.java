/*
 * Shows push notification settings from one XML preference screen, stored in a private preferences
 * file of their own. Each time the screen stops and the stored Google API availability code passes
 * the check, PushSyncTriggerService is started.
 */
package ru.pelrorex.activity.settings;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import javax.inject.Inject;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.push.util.GoogleApiUtils;
import ru.pelrorex.service.PushSyncTriggerService;

public class PushSettingsActivity extends PreferenceActivity {

    @Inject
    protected DefaultPreferences defaultPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because onStop reads defaultPrefs, which only the application
        // component fills.
        getApp().component().inject(this);

        initPreferences();

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Runs on every stop, so leaving the screen starts the service again whenever the stored
        // code passes the check.
        int availabilityCode = defaultPrefs.getGoogleApiAvailabilityCode();
        if (GoogleApiUtils.isGoogleApiAvailable(availabilityCode)) {
            startService(new Intent(this, PushSyncTriggerService.class));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private SportsApplication getApp() {
        return (SportsApplication) getApplication();
    }

    private void initPreferences() {
        PreferenceManager manager = getPreferenceManager();
        // Sets the name and mode before the XML is inflated, so every preference in it reads and
        // writes the push_preferences file.
        manager.setSharedPreferencesName("push_preferences");
        manager.setSharedPreferencesMode(Context.MODE_PRIVATE);
        addPreferencesFromResource(getPrefId());
    }

    private static int getPrefId() {
        return R.xml.notifications_hockey;
    }
}
