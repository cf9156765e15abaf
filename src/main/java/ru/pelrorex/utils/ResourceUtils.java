/*
 * Reaches app resources through the application context of the SportsManager singleton, so callers
 * need no Context.
 */
package ru.pelrorex.utils;

import android.content.res.Resources;

import ru.pelrorex.common.SportsManager;

public class ResourceUtils {

    /** The app's resources. */
    public static Resources get() {
        return SportsManager.getInstance().getApplicationContext().getResources();
    }
}
