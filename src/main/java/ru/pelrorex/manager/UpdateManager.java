package ru.pelrorex.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import javax.inject.Inject;

import ru.pelrorex.DefaultPreferences;

/** Tells whether this start is the first one after the app was installed or updated. */
public class UpdateManager {

    private final Context mContext;
    private final SharedPreferences mPrefs;

    @Inject
    public UpdateManager(Context context, DefaultPreferences defaultPreferences) {
        mContext = context;
        // Its own "update" file, apart from the DefaultPreferences passed in.
        mPrefs = context.getSharedPreferences("update", Context.MODE_PRIVATE);
    }

    /** True when the stored version differs from the running one; then stores the running one. */
    public boolean checkUpdated() {
        long version;
        try {
            version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package can't be found, nothing is stored and the start counts as not
            // updated.
            return false;
        }
        // -1 means nothing stored, so the first start after install reads as updated. For example,
        // stored 41 and running 42 gives true, and the next call gives false.
        boolean updated = mPrefs.getLong("version", -1) != version;
        mPrefs.edit().putLong("version", version).apply();
        return updated;
    }
}
