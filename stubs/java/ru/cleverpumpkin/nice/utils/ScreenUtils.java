/* Stand-in for the cleverpumpkin "nice" screen helper: the screen's size from the display metrics. */
package ru.cleverpumpkin.nice.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /** Puts the width in pixels in size[0] and the height in size[1]. */
    public static void getScreenSize(Context context, int[] size) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
    }
}
