/*
 * Dagger factory that builds a new MyAnalytics from the Context provider on every get(), so each
 * call also creates its own GAWrapper.
 */
package ru.pelrorex.analytics;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MyAnalytics_Factory implements Factory<MyAnalytics> {
    private final Provider<Context> contextProvider;

    public MyAnalytics_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MyAnalytics get() {
        return new MyAnalytics(contextProvider.get());
    }

    public static Factory<MyAnalytics> create(Provider<Context> contextProvider) {
        return new MyAnalytics_Factory(contextProvider);
    }
}
