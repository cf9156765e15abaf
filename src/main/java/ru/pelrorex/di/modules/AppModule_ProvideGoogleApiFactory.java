/*
 * Dagger factory handing out GoogleApiAvailability on each get, with a null result throwing
 * NullPointerException.
 */
package ru.pelrorex.di.modules;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;

public final class AppModule_ProvideGoogleApiFactory implements Factory<GoogleApiAvailability> {
    private final AppModule module;

    public AppModule_ProvideGoogleApiFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public GoogleApiAvailability get() {
        // getInstance returns one shared object, so repeated gets here do not create new
        // instances, unlike the other AppModule factories.
        GoogleApiAvailability provided = module.provideGoogleApi();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<GoogleApiAvailability> create(AppModule module) {
        return new AppModule_ProvideGoogleApiFactory(module);
    }
}
