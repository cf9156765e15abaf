/*
 * Fills an InAppBillingFragment's injected fields for Dagger: supertype members first through
 * supertypeInjector, then mBillingAdHolder and mBillingPrefs from their providers, in that order.
 * Each injection takes a fresh get() from both providers, so any sharing depends on how they are
 * scoped. A null instance fails at once with a NullPointerException instead of injecting nothing.
 */
package ru.pelrorex.activity.settings.fragment;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.common.ShowAdHolder;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InAppBillingFragment_MembersInjector implements MembersInjector<InAppBillingFragment> {
    private final MembersInjector<? super InAppBillingFragment> supertypeInjector;
    private final Provider<ShowAdHolder> billingAdHolderProvider;
    private final Provider<DefaultPreferences> billingPrefsProvider;

    public InAppBillingFragment_MembersInjector(MembersInjector<? super InAppBillingFragment> supertypeInjector, Provider<ShowAdHolder> billingAdHolderProvider, Provider<DefaultPreferences> billingPrefsProvider) {
        this.supertypeInjector = supertypeInjector;
        this.billingAdHolderProvider = billingAdHolderProvider;
        this.billingPrefsProvider = billingPrefsProvider;
    }

    @Override
    public void injectMembers(InAppBillingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Both fields are package-visible in the fragment, which lets this same-package class
        // assign them directly.
        instance.mBillingAdHolder = billingAdHolderProvider.get();
        instance.mBillingPrefs = billingPrefsProvider.get();
    }

    public static MembersInjector<InAppBillingFragment> create(MembersInjector<? super InAppBillingFragment> supertypeInjector, Provider<ShowAdHolder> billingAdHolderProvider, Provider<DefaultPreferences> billingPrefsProvider) {
        return new InAppBillingFragment_MembersInjector(supertypeInjector, billingAdHolderProvider, billingPrefsProvider);
    }
}
