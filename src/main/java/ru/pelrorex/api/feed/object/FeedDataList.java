/*
 * Reply wrapper for a feed page; the array has no default, so it is null unless set.
 */
package ru.pelrorex.api.feed.object;

public class FeedDataList {

    private FeedData[] feed;

    public FeedData[] getFeed() { return feed; }
}
