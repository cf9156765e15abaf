/*
 * Shows whether ads are on, plus a button that starts the store purchase of SKU_DISABLE_ADS
 * through mBilling. Ownership is checked on every resume, and a finished purchase reports back
 * through onPurchaseFinished. Both paths write the ads-disabled preference when the SKU is owned
 * or paid. The status text and the button's enabled state come from mBillingAdHolder, read again
 * each time the status is shown. Activity results reach mBilling through onFragmentActivityResult.
 */
package ru.pelrorex.activity.settings.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.BillingClient;

import javax.inject.Inject;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.activity.settings.BaseSettingsDetailsFragment;
import ru.pelrorex.common.ShowAdHolder;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.khl_dinamo_mn.R;

/** The "disable ads" purchase: ads go off only once the store says it is paid. */
public class InAppBillingFragment extends BaseSettingsDetailsFragment implements BillingClient.OnPurchaseFinishedListener {

    static final String SKU_DISABLE_ADS = "disable_ads";
    /**
     * Request code handed to launchPurchaseFlow, so a returned result can be matched to this flow.
     */
    private static final int REQUEST_PURCHASE = 1001;

    @Inject ShowAdHolder mBillingAdHolder;
    @Inject DefaultPreferences mBillingPrefs;

    private final BillingClient mBilling = new BillingClient();
    private TextView tvStatus;
    private Button btnBuy;

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is in pixels, as setPadding takes them.
        layout.setPadding(32, 32, 32, 32);
        tvStatus = new TextView(getActivity());
        tvStatus.setId(android.R.id.text1);
        btnBuy = new Button(getActivity());
        btnBuy.setId(android.R.id.button1);
        btnBuy.setText(R.string.menu_disable_ads);
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment itself receives the outcome in onPurchaseFinished.
                mBilling.launchPurchaseFlow(getActivity(), SKU_DISABLE_ADS, REQUEST_PURCHASE, InAppBillingFragment.this);
            }
        });
        layout.addView(tvStatus);
        layout.addView(btnBuy);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ownership is rechecked on each resume, not only after a purchase made on this screen.
        if (mBilling.isOwned(SKU_DISABLE_ADS)) {
            mBillingPrefs.setAdsDisabled(true);
        }
        showStatus();
    }

    public void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        mBilling.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPurchaseFinished(String sku, boolean paid) {
        if (paid) {
            mBillingPrefs.setAdsDisabled(true);
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.purchase_not_paid, Toast.LENGTH_SHORT).show();
        }
        // Views are updated only while the fragment is attached.
        if (getActivity() != null) {
            showStatus();
        }
    }

    private void showStatus() {
        boolean showAds = mBillingAdHolder.isShowAds();
        tvStatus.setText(showAds ? R.string.ads_on : R.string.ads_off);
        // The button is enabled only while ads show, so the purchase can't be started again once
        // ads are off.
        btnBuy.setEnabled(showAds);
    }
}
