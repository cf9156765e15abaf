/*
 * Builds the app's dependency graph once at start and hands it to screens through component().
 */
package ru.pelrorex;

import android.app.Application;

import ru.pelrorex.common.SportsManager;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.di.components.DaggerAppComponent;
import ru.pelrorex.di.modules.AppModule;
import ru.pelrorex.utils.ImageUtils;

public class SportsApplication extends Application {

    private AppComponent mComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: the next lines inject SportsManager and fetch the activity callbacks
        // from this graph.
        mComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        mComponent.inject(SportsManager.getInstance());
        ImageUtils.initImageLoader(this);
        registerActivityLifecycleCallbacks(mComponent.getMoPubActivityCallbacks());
    }

    public AppComponent component() {
        return mComponent;
    }
}
