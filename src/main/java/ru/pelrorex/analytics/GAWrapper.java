/*
 * Sends Google Analytics hits to two trackers that are created in the constructor. Each public
 * tracking method builds a parameter map with HitBuilders and passes it to send, which hands the
 * same map to every tracker in list order. Event, campaign and screen hits all carry custom
 * dimensions 1 and 2 with fixed values.
 */
package ru.pelrorex.analytics;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GAWrapper {

    private final List<Tracker> mTrackers = new ArrayList<Tracker>();

    public GAWrapper(Context context) {
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
        initTrackers(googleAnalytics);
    }

    private void initTrackers(GoogleAnalytics googleAnalytics) {
        Tracker tracker = googleAnalytics.newTracker("UA-XXXXXXXX-X");
        mTrackers.add(tracker);

        tracker = googleAnalytics.newTracker("UA-XXXXXXXX-X");
        mTrackers.add(tracker);
    }

    public void send(Map<String, String> builder) {
        for (Tracker t : mTrackers) {
            t.send(builder);
        }
    }

    public void activityStart(Activity activity) {
    }

    /**
     * The screen name is stored on every tracker, so later hits from them carry it as well.
     */
    private void setPageName(String pageName) {
        for (Tracker t : mTrackers) {
            t.setScreenName(pageName);
        }
    }

    private static Map<String, String> getGAEventMap(String category, String action, String label, long value) {
        return new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value)
                .setCustomDimension(1, "ru.pelrorex.khl_dinamo_mn")
                .setCustomDimension(2, "3260958")
                .build();
    }

    public void setCampaign(Uri uri) {
        if (uri != null) {
            HitBuilders.AppViewBuilder builder = new HitBuilders.AppViewBuilder();

            // If the link has utm_source, the whole URL is parsed for campaign parameters;
            // otherwise its authority is recorded as a referral source. If it has neither, a
            // screen view without campaign data is still sent.
            String utm_source = uri.getQueryParameter("utm_source");
            String host;
            if (utm_source != null) {
                builder.setCampaignParamsFromUrl(uri.toString());
            } else if ((host = uri.getAuthority()) != null){
                // no campaign parameters: treat the link's host as a referral source
                builder.set("utm_medium", "referral");
                builder.set("utm_source", host);
            }

            builder.setCustomDimension(1, "ru.pelrorex.khl_dinamo_mn");
            builder.setCustomDimension(2, "3260958");
            Map<String, String> map = builder.build();
            send(map);
        }
    }

    public void trackPageView(String pageName) {
        // The name is set before the hit is built and sent, so the hit carries the new screen
        // name.
        setPageName(pageName);
        Map<String, String> pageView = new HitBuilders.AppViewBuilder()
                .setCustomDimension(2, "3260958")
                .setCustomDimension(1, "ru.pelrorex.khl_dinamo_mn")
                .build();
        send(pageView);
    }

    public void trackEvent(String category, String action,
                           String label, long value) {
        Map<String, String> event = getGAEventMap(category, action, label, value);
        send(event);
    }
}
