package ru.pelrorex.utils;

import ru.pelrorex.DefaultPreferences;

public class VipUtils {

    /**
     * This build knows no privileged accounts, so a login never counts as one: the answer is false
     * and the ad setting stays as the purchase left it.
     */
    public static boolean performVipAccountCheck(DefaultPreferences prefs, String userName) {
        // Both arguments are ignored, and nothing is written to the preferences.
        return false;
    }
}
