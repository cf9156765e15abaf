/*
 * Sends the app's page views, events, campaign data and activity starts through a GAWrapper that
 * it creates from the injected Context. Most methods forward one call unchanged. The one with its
 * own logic builds a Google Analytics event hit from category, action and label, copies each map
 * entry onto the hit as an extra field, and sends the built hit through the wrapper.
 */
package ru.pelrorex.analytics;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.analytics.HitBuilders;

import java.util.Map;

import javax.inject.Inject;

/** The app's analytics, sent through GAWrapper's trackers. */
public class MyAnalytics {

    private final GAWrapper mWrapper;

    @Inject
    public MyAnalytics(Context context) {
        mWrapper = new GAWrapper(context);
    }

    public void trackPageView(String pageName) {
        mWrapper.trackPageView(pageName);
    }

    public void trackEvent(String category, String action, String label, long value) {
        mWrapper.trackEvent(category, action, label, value);
    }

    /** An event whose params travel as hit fields beside category, action and label. */
    public void trackEventWithParams(String category, String action, String label, Map<String, String> params) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label);
        // An empty map sends only the three standard fields; a null map throws here, before
        // anything is sent.
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.set(param.getKey(), param.getValue());
        }
        mWrapper.send(builder.build());
    }

    public void setCampaign(Uri uri) {
        mWrapper.setCampaign(uri);
    }

    public void activityStart(Activity activity) {
        mWrapper.activityStart(activity);
    }
}
