package ru.pelrorex.api.ads;

/** The ad unit ids served for this app. */
public class AdsIds {

    /**
     * Any id may be null. MoPubController checks only the interstitial one before use.
     */
    private String banner;
    private String interstitial;
    private String native_ad;

    public String getBanner() { return banner; }
    public String getInterstitial() { return interstitial; }
    public String getNativeAd() { return native_ad; }
}
