/*
 * Dagger factory for the device id String: each get reads the id afresh through AppModule, and a
 * null result throws NullPointerException, which the "unknown" fallback prevents.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;

public final class AppModule_ProvideAndroidIdFactory implements Factory<String> {
    private final AppModule module;

    public AppModule_ProvideAndroidIdFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        String provided = module.provideAndroidId();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<String> create(AppModule module) {
        return new AppModule_ProvideAndroidIdFactory(module);
    }
}
