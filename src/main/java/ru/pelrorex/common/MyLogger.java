/*
 * Writes info and error lines to the Android log under one fixed tag.
 */
package ru.pelrorex.common;

import android.util.Log;

public class MyLogger {

    private static final String TAG = "Sports";

    public static void i(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
