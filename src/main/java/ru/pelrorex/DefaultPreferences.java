package ru.pelrorex;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings, kept in the "default_preferences" file. */
public class DefaultPreferences {

    private static final String KEY_GOOGLE_API_CODE = "google_api_availability_code";
    private static final String KEY_ADS_DISABLED = "ads_disabled";

    private final SharedPreferences mPrefs;

    public DefaultPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app. Every instance reads and writes the same file.
        mPrefs = context.getSharedPreferences("default_preferences", Context.MODE_PRIVATE);
    }

    /** The last answer of GoogleApiAvailability; -1 until the splash screen has asked. */
    public int getGoogleApiAvailabilityCode() {
        // -1 comes back until setGoogleApiAvailabilityCode has stored a value.
        return mPrefs.getInt(KEY_GOOGLE_API_CODE, -1);
    }

    public void setGoogleApiAvailabilityCode(int code) {
        // apply() writes to disk in the background, but a later get in this process already sees
        // the new value.
        mPrefs.edit().putInt(KEY_GOOGLE_API_CODE, code).apply();
    }

    /** True once the "disable ads" purchase has been paid. */
    public boolean isAdsDisabled() {
        return mPrefs.getBoolean(KEY_ADS_DISABLED, false);
    }

    public void setAdsDisabled(boolean disabled) {
        mPrefs.edit().putBoolean(KEY_ADS_DISABLED, disabled).apply();
    }
}
