/*
 * Dagger factory for FavoriteTeamsProvider, built anew over the application on each get.
 * PushSyncService_MembersInjector takes this type from a Provider to fill the service's field.
 */
package ru.pelrorex.di.modules;

import ru.pelrorex.common.cache.FavoriteTeamsProvider;

import dagger.internal.Factory;

public final class AppModule_ProvideFavoriteTeamsProviderFactory implements Factory<FavoriteTeamsProvider> {
    private final AppModule module;

    public AppModule_ProvideFavoriteTeamsProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public FavoriteTeamsProvider get() {
        // The value comes from a constructor, so the null check below cannot fire.
        FavoriteTeamsProvider provided = module.provideFavoriteTeamsProvider();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<FavoriteTeamsProvider> create(AppModule module) {
        return new AppModule_ProvideFavoriteTeamsProviderFactory(module);
    }
}
