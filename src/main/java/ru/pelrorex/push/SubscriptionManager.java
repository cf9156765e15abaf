package ru.pelrorex.push;

/** Push subscriptions by tag; only named by CommonUtils' deprecated helpers, which do nothing. */
public class SubscriptionManager {
}
