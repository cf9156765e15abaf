package ru.pelrorex.common.objects;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** Filters of the feed, written straight after the feed's address. */
public class FeedParameters {

    private final Map<String, String> mValues = new LinkedHashMap<String, String>();

    public void put(String name, String value) {
        mValues.put(name, value);
    }

    /** "" with no filters, else an encoded query starting with "?". */
    public String exportString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : mValues.entrySet()) {
            sb.append(sb.length() == 0 ? '?' : '&').append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue()));
        }
        return sb.toString();
    }
}
