/*
 * Tells whether external storage is currently mounted in its writable state.
 */
package ru.pelrorex.utils;

import android.os.Environment;

public class FilesUtils {

    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
