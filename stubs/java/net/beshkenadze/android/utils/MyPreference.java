/* Stand-in for the beshkenadze Android utils preference helper: wraps the default SharedPreferences. */
package net.beshkenadze.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MyPreference {

    private final SharedPreferences mPrefs;

    public MyPreference(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public Boolean getBoolean(String key, Boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public SharedPreferences.Editor edit() {
        return mPrefs.edit();
    }
}
