/*
 * A base for detail screens: it injects analytics on creation, shows an up arrow when there is an
 * action bar, and closes itself when that arrow is tapped.
 */
package ru.pelrorex.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import javax.inject.Inject;

import ru.pelrorex.SportsApplication;
import ru.pelrorex.activity.fragment.BaseFragment;
import ru.pelrorex.analytics.MyAnalytics;

/** A screen opened from a section, with "up" back to it. */
public class BaseOpenActivity extends ActionBarActivity implements BaseFragment.Callback {

    @Inject MyAnalytics mAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SportsApplication) getApplication()).component().inject(this);
        // The up arrow is set only when getActionBar() returns a bar.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up just finishes this screen, returning to whatever opened it rather than starting a
            // parent screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    @Override
    public void setHasAds(boolean hasBannerAds) {}
}
