package ru.pelrorex.activity.settings.fragment;

import android.content.Intent;

import javax.inject.Inject;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.activity.settings.BaseSettingsDetailsFragment;
import ru.pelrorex.common.ShowAdHolder;
import ru.pelrorex.di.components.AppComponent;

/** The "disable ads" purchase. */
public class InAppBillingFragment extends BaseSettingsDetailsFragment {

    @Inject ShowAdHolder mBillingAdHolder;
    @Inject DefaultPreferences mBillingPrefs;

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    public void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
