/*
 * Dagger factory for MoPubTrigger. Each get() asks the three providers for a MoPubController, a
 * SessionManager and a ShowAdHolder, then builds a new trigger from them, with no member injection
 * step. create only wraps the providers.
 */
package ru.pelrorex.ads;

import ru.pelrorex.common.ShowAdHolder;
import ru.pelrorex.manager.SessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MoPubTrigger_Factory implements Factory<MoPubTrigger> {
    private final Provider<MoPubController> moPubControllerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<ShowAdHolder> showAdHolderProvider;

    public MoPubTrigger_Factory(Provider<MoPubController> moPubControllerProvider, Provider<SessionManager> sessionManagerProvider, Provider<ShowAdHolder> showAdHolderProvider) {
        this.moPubControllerProvider = moPubControllerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.showAdHolderProvider = showAdHolderProvider;
    }

    @Override
    public MoPubTrigger get() {
        // Providers are read in constructor order, so any change to the constructor's parameters
        // must be made here too.
        return new MoPubTrigger(moPubControllerProvider.get(), sessionManagerProvider.get(), showAdHolderProvider.get());
    }

    public static Factory<MoPubTrigger> create(Provider<MoPubController> moPubControllerProvider, Provider<SessionManager> sessionManagerProvider, Provider<ShowAdHolder> showAdHolderProvider) {
        return new MoPubTrigger_Factory(moPubControllerProvider, sessionManagerProvider, showAdHolderProvider);
    }
}
