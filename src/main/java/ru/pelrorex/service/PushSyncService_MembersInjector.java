/*
 * Fills PushSyncService's three injected fields. It first runs the supertype injector, then takes
 * one PushApi, one PushPreferences and one FavoriteTeamsProvider from their providers and assigns
 * them to the service's package-visible fields.
 */
package ru.pelrorex.service;

import ru.pelrorex.common.cache.FavoriteTeamsProvider;
import ru.pelrorex.push.PushPreferences;
import ru.pelrorex.push.api.PushApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PushSyncService_MembersInjector implements MembersInjector<PushSyncService> {
    /**
     * Handles fields declared in superclasses, and runs before this class's own fields are set.
     */
    private final MembersInjector<? super PushSyncService> supertypeInjector;
    private final Provider<PushApi> pushApiProvider;
    private final Provider<PushPreferences> pushPreferencesProvider;
    private final Provider<FavoriteTeamsProvider> favoriteTeamsProviderProvider;

    public PushSyncService_MembersInjector(MembersInjector<? super PushSyncService> supertypeInjector, Provider<PushApi> pushApiProvider, Provider<PushPreferences> pushPreferencesProvider, Provider<FavoriteTeamsProvider> favoriteTeamsProviderProvider) {
        this.supertypeInjector = supertypeInjector;
        this.pushApiProvider = pushApiProvider;
        this.pushPreferencesProvider = pushPreferencesProvider;
        this.favoriteTeamsProviderProvider = favoriteTeamsProviderProvider;
    }

    @Override
    public void injectMembers(PushSyncService instance) {
        // A null service fails at once, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Fields are set in declaration order, so a provider that throws leaves the later fields
        // null.
        instance.mPushApi = pushApiProvider.get();
        instance.mPushPreferences = pushPreferencesProvider.get();
        instance.mFavoriteTeamsProvider = favoriteTeamsProviderProvider.get();
    }

    public static MembersInjector<PushSyncService> create(MembersInjector<? super PushSyncService> supertypeInjector, Provider<PushApi> pushApiProvider, Provider<PushPreferences> pushPreferencesProvider, Provider<FavoriteTeamsProvider> favoriteTeamsProviderProvider) {
        return new PushSyncService_MembersInjector(supertypeInjector, pushApiProvider, pushPreferencesProvider, favoriteTeamsProviderProvider);
    }
}
