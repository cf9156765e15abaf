/*
 * Dagger factory for MoPubActivityCallbacks. Each get() takes a SessionManager and a MoPubManager
 * from their providers, passes them to the constructor, then runs the members injector on the new
 * object before returning it. create only stores the three collaborators, and nothing is resolved
 * until get() is called.
 */
package ru.pelrorex.ads;

import ru.pelrorex.manager.MoPubManager;
import ru.pelrorex.manager.SessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MoPubActivityCallbacks_Factory implements Factory<MoPubActivityCallbacks> {
    private final MembersInjector<MoPubActivityCallbacks> membersInjector;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<MoPubManager> moPubManagerProvider;

    public MoPubActivityCallbacks_Factory(MembersInjector<MoPubActivityCallbacks> membersInjector, Provider<SessionManager> sessionManagerProvider, Provider<MoPubManager> moPubManagerProvider) {
        this.membersInjector = membersInjector;
        this.sessionManagerProvider = sessionManagerProvider;
        this.moPubManagerProvider = moPubManagerProvider;
    }

    @Override
    public MoPubActivityCallbacks get() {
        // Each call builds a new instance; whether the dependencies are shared is up to the
        // providers.
        MoPubActivityCallbacks instance = new MoPubActivityCallbacks(sessionManagerProvider.get(), moPubManagerProvider.get());
        // Member injection runs after construction, so the constructor's fields are already set
        // when it runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MoPubActivityCallbacks> create(MembersInjector<MoPubActivityCallbacks> membersInjector, Provider<SessionManager> sessionManagerProvider, Provider<MoPubManager> moPubManagerProvider) {
        return new MoPubActivityCallbacks_Factory(membersInjector, sessionManagerProvider, moPubManagerProvider);
    }
}
