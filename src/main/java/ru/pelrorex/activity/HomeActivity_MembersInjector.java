/*
 * Adds HomeActivity's own field, mSessionManager, on top of what the supertype injector sets.
 */
package ru.pelrorex.activity;

import ru.pelrorex.manager.SessionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    private final MembersInjector<? super HomeActivity> supertypeInjector;
    /**
     * Provider for the session manager, asked once per injection.
     */
    private final Provider<SessionManager> sessionManagerProvider;

    public HomeActivity_MembersInjector(MembersInjector<? super HomeActivity> supertypeInjector, Provider<SessionManager> sessionManagerProvider) {
        this.supertypeInjector = supertypeInjector;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        // A null instance is refused before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled first, then the session manager, so the whole chain is
        // filled in one call.
        supertypeInjector.injectMembers(instance);
        instance.mSessionManager = sessionManagerProvider.get();
    }

    /**
     * Static factory wrapping the constructor.
     */
    public static MembersInjector<HomeActivity> create(MembersInjector<? super HomeActivity> supertypeInjector, Provider<SessionManager> sessionManagerProvider) {
        return new HomeActivity_MembersInjector(supertypeInjector, sessionManagerProvider);
    }
}
