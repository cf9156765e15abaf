package ru.pelrorex.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.activity.fragment.BaseFragment;
import ru.pelrorex.ads.MoPubTrigger;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.common.ShowAdHolder;
import ru.pelrorex.di.components.AppComponent;

/** The app's main screens: injected, counted by analytics, hosting sections. */
public class BaseAppActivity extends ActionBarActivity implements BaseFragment.Callback {

    @Inject DefaultPreferences mDefaultPrefs;
    @Inject GoogleApiAvailability mGoogleApi;
    @Inject MyAnalytics mAnalytics;
    @Inject ShowAdHolder mShowAdHolder;
    @Inject MoPubTrigger mMoPubTrigger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before any use of the fields, since mAnalytics is read on the next line.
        inject(((SportsApplication) getApplication()).component());
        // The campaign is taken from the intent's data URI each time a main screen is created.
        mAnalytics.setCampaign(getIntent().getData());
    }

    /** Subclasses with injected fields of their own inject themselves under their own type. */
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reported on every start, so coming back to the screen counts again.
        mAnalytics.activityStart(this);
    }

    // No activity-wide progress or banner on these screens: sections show their own.
    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    @Override
    public void setHasAds(boolean hasBannerAds) {}
}
