/*
 * Blog subscription reply; isSubscribed stays false unless the reply sets it.
 */
package ru.pelrorex.api.blog.object;

public class BlogCheckSubscriptionResult {

    private boolean subscribed;

    public boolean isSubscribed() { return subscribed; }
}
