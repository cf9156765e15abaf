/*
 * Stand-in for the app store's billing client (a service not rebuilt here): nothing is bought, and
 * every purchase flow ends unpaid. Only a test's own call to markOwnedForTest may own an item.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class BillingClient {

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(String sku, boolean paid);
    }

    private static final Set<String> sOwned = new HashSet<String>();
    private int mRequestCode = -1;

    public static void markOwnedForTest(String sku) {
        sOwned.add(sku);
    }

    public static void clearOwnedForTest() {
        sOwned.clear();
    }

    public boolean isOwned(String sku) {
        return sOwned.contains(sku);
    }

    /** The store answers on the main thread: the purchase was not paid. */
    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode, final OnPurchaseFinishedListener listener) {
        mRequestCode = requestCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseFinished(sku, false);
            }
        });
    }

    /** True when the result belongs to this client's purchase flow. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == mRequestCode;
    }
}
