/*
 * Hosts the in-app billing fragment in a plain content layout with an up button, and passes
 * activity results on to that fragment, which it finds by tag. The fragment callback interfaces
 * are implemented with empty bodies, so calls to them have no effect here.
 */
package ru.pelrorex.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import ru.pelrorex.activity.fragment.BaseFragment;
import ru.pelrorex.activity.settings.fragment.InAppBillingFragment;
import ru.pelrorex.khl_dinamo_mn.R;

public class InAppBillingActivity extends ActionBarActivity implements BaseFragment.Callback,
        BaseSettingsDetailsFragment.Callback {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it under the same tag, and adding it again would create a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, new InAppBillingFragment(), "InAppBillingFragment")
                    .commit();
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up simply finishes this activity rather than navigating to a parent.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Looks the fragment up by the tag used when it was added. If no fragment has that tag,
        // the result is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("InAppBillingFragment");
        if (fragment != null) {
            InAppBillingFragment target = (InAppBillingFragment) fragment;
            target.onFragmentActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackToAuthorization(final String msg) {}

    @Override
    public void onFontStyleSettingsClick(final String fontStyleMode) {}

    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    @Override
    public void setHasAds(final boolean hasBannerAds) {}
}
