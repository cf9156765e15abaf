package ru.pelrorex.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.TreeMap;

/** The push settings that PushSettingsActivity edits, in the private "push_preferences" file. */
public class PushPreferences {

    private final SharedPreferences mPrefs;

    public PushPreferences(Context context) {
        mPrefs = context.getSharedPreferences("push_preferences", Context.MODE_PRIVATE);
    }

    /** Every stored switch by its key. */
    public Map<String, Boolean> getSettings() {
        // A TreeMap keeps the keys sorted, so the settings go out in the same order each sync.
        Map<String, Boolean> settings = new TreeMap<String, Boolean>();
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            // Entries that are not booleans are skipped and never sent.
            if (entry.getValue() instanceof Boolean) {
                settings.put(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        return settings;
    }
}
