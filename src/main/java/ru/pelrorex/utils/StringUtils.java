/*
 * Joins two strings with a comma only when both are non-empty; with an empty first, the second
 * comes back as is, or "" if it is null.
 */
package ru.pelrorex.utils;

import android.text.TextUtils;

public class StringUtils {

    /** The non-empty parts joined with ", ". */
    public static String concatWithComma(String first, String second) {
        if (TextUtils.isEmpty(first)) return second == null ? "" : second;
        return TextUtils.isEmpty(second) ? first : first + ", " + second;
    }
}
