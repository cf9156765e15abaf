package ru.pelrorex.common;

import javax.inject.Inject;

import ru.pelrorex.DefaultPreferences;

/** Says whether ads are shown: always, until the "disable ads" purchase is paid. */
public class ShowAdHolder {

    private final DefaultPreferences mPrefs;

    @Inject
    public ShowAdHolder(DefaultPreferences prefs) {
        mPrefs = prefs;
    }

    /**
     * Reads the preference on each call; nothing is cached here.
     */
    public boolean isShowAds() {
        return !mPrefs.isAdsDisabled();
    }
}
