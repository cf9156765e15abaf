/*
 * True only for the code ConnectionResult.SUCCESS; every other availability code gives false.
 */
package ru.pelrorex.push.util;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiUtils {

    public static boolean isGoogleApiAvailable(int availabilityCode) {
        return availabilityCode == ConnectionResult.SUCCESS;
    }
}
