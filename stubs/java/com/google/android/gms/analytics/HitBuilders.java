/* Stand-in for Google Analytics' hit builders: each builds its hit as a map of fields. */
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> mMap = new HashMap<String, String>();

        @SuppressWarnings("unchecked")
        public T set(String name, String value) {
            mMap.put(name, value);
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        /**
         * This stub keeps each utm_ parameter under its own name; the Google Analytics builder
         * stores campaign parameters under its own hit fields such as &cs and &cm.
         */
        public T setCampaignParamsFromUrl(String url) {
            Uri uri = Uri.parse(url);
            for (String name : uri.getQueryParameterNames()) {
                if (name.startsWith("utm_")) {
                    set(name, uri.getQueryParameter(name));
                }
            }
            return set("&dl", url);
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(mMap);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }

    public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {
        public AppViewBuilder() {
            set("&t", "screenview");
        }
    }
}
