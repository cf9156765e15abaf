/* Stand-in for the noties Debug logger, which no registry serves: logs through android.util.Log. */
package ru.noties.debug;

import android.util.Log;

public class Debug {

    public static void e(Throwable throwable) {
        Log.e("Debug", String.valueOf(throwable), throwable);
    }
}
