/*
 * Dagger module bound to the Application. It hands out the app context, the "session" preferences,
 * new DefaultPreferences and FavoriteTeamsProvider objects, the Google Play availability checker,
 * an ad controller and the device id.
 */
package ru.pelrorex.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.Module;
import dagger.Provides;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.ads.MoPubActivityCallbacks;
import ru.pelrorex.ads.MoPubController;
import ru.pelrorex.common.cache.FavoriteTeamsProvider;

/** Holds the app context. */
@Module
public class AppModule {

    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    SharedPreferences provideSessionPreferences() {
        // Each call opens the private "session" file by name, and Android returns one shared
        // object per name within the process, so all holders see the same values.
        return mApplication.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    @Provides
    Context provideContext() {
        // The application itself rather than an activity, so holders of this context do not keep a
        // screen alive.
        return mApplication;
    }

    @Provides
    DefaultPreferences provideDefaultPreferences() {
        return new DefaultPreferences(mApplication);
    }

    @Provides
    GoogleApiAvailability provideGoogleApi() {
        return GoogleApiAvailability.getInstance();
    }

    @Provides
    MoPubController provideMoPubController(MoPubActivityCallbacks callbacks) {
        return new MoPubController(callbacks);
    }

    @Provides
    String provideAndroidId() {
        String id = Settings.Secure.getString(mApplication.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, and "unknown" is used then. So this never returns null and the
        // factory's null check does not fire.
        return id == null ? "unknown" : id;
    }

    @Provides
    FavoriteTeamsProvider provideFavoriteTeamsProvider() {
        return new FavoriteTeamsProvider(mApplication);
    }
}
