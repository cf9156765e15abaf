/*
 * Sets BaseOpenActivity's only injected field, mAnalytics, after the supertype injector has filled
 * the inherited fields.
 */
package ru.pelrorex.activity;

import ru.pelrorex.analytics.MyAnalytics;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseOpenActivity_MembersInjector implements MembersInjector<BaseOpenActivity> {
    private final MembersInjector<? super BaseOpenActivity> supertypeInjector;
    /**
     * Source of the analytics object handed to each instance.
     */
    private final Provider<MyAnalytics> analyticsProvider;

    public BaseOpenActivity_MembersInjector(MembersInjector<? super BaseOpenActivity> supertypeInjector, Provider<MyAnalytics> analyticsProvider) {
        this.supertypeInjector = supertypeInjector;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(BaseOpenActivity instance) {
        // A null instance is refused with a NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // One get() per injection; each activity instance asks the provider again.
        instance.mAnalytics = analyticsProvider.get();
    }

    /**
     * Static factory wrapping the constructor.
     */
    public static MembersInjector<BaseOpenActivity> create(MembersInjector<? super BaseOpenActivity> supertypeInjector, Provider<MyAnalytics> analyticsProvider) {
        return new BaseOpenActivity_MembersInjector(supertypeInjector, analyticsProvider);
    }
}
