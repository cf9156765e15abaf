package ru.pelrorex.common.objects;

import ru.cleverpumpkin.nice.http.request.RequestParameters;

/** Filters of the feed, written straight after the feed's address. */
public class FeedParameters {

    /**
     * The query is rebuilt from these values on every export, so later puts show up in it.
     */
    private final RequestParameters mValues = new RequestParameters();

    public void put(String name, String value) {
        mValues.put(name, value);
    }

    /** "" with no filters, else an encoded query starting with "?". */
    public String exportString() {
        return mValues.toString();
    }
}
