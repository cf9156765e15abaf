package ru.pelrorex.manager;

import android.content.SharedPreferences;

import javax.inject.Inject;

/** Counts the app's sessions and the user's steps within the current one. */
public class SessionManager {

    private static final String KEY_SESSIONS = "session_count";
    private static final String KEY_STEPS = "session_steps";

    private final SharedPreferences mPrefs;

    @Inject
    public SessionManager(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /** Begins a new session: one more session, no steps yet. */
    public void startSession() {
        // Both values go in one edit, so the new count and the reset steps are stored together.
        mPrefs.edit().putInt(KEY_SESSIONS, getSessionCount() + 1).putInt(KEY_STEPS, 0).apply();
    }

    public int getSessionCount() {
        return mPrefs.getInt(KEY_SESSIONS, 0);
    }

    /** Counts one step of the user and returns the steps made in this session. */
    public int addStep() {
        // The first call after startSession returns 1, the next returns 2.
        int steps = mPrefs.getInt(KEY_STEPS, 0) + 1;
        mPrefs.edit().putInt(KEY_STEPS, steps).apply();
        return steps;
    }
}
