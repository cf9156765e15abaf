/*
 * Dagger component that builds the object graph from the application, API and push modules. Each
 * inject method fills the injectable members of an instance of the given type, and the two getters
 * let code obtain the MoPubActivityCallbacks and PushPreferences instances straight from the
 * graph.
 */
package ru.pelrorex.di.components;

import dagger.Component;

import ru.pelrorex.activity.BaseAppActivity;
import ru.pelrorex.activity.BaseOpenActivity;
import ru.pelrorex.activity.HomeActivity;
import ru.pelrorex.activity.SplashActivity;
import ru.pelrorex.activity.fragment.BaseFragment;
import ru.pelrorex.activity.settings.PushSettingsActivity;
import ru.pelrorex.activity.settings.fragment.InAppBillingFragment;
import ru.pelrorex.ads.MoPubActivityCallbacks;
import ru.pelrorex.common.SportsManager;
import ru.pelrorex.di.modules.ApiModule;
import ru.pelrorex.di.modules.AppModule;
import ru.pelrorex.di.modules.PushModule;
import ru.pelrorex.push.PushPreferences;
import ru.pelrorex.service.PushSyncService;

@Component(modules = {
        AppModule.class,
        ApiModule.class,
        PushModule.class
})
public interface AppComponent {

    void inject(SportsManager sportsManager);

    void inject(PushSyncService service);

    void inject(PushSettingsActivity target);

    void inject(SplashActivity target);

    // Dagger injects only members declared in the parameter type and its supertypes, so subclasses
    // passed here keep their own injectable fields unset.
    void inject(BaseAppActivity target);

    void inject(BaseFragment target);

    void inject(BaseOpenActivity target);

    void inject(HomeActivity target);

    void inject(InAppBillingFragment target);

    // Dagger generates these getters to return instances supplied by the listed modules or by
    // injectable constructors.
    MoPubActivityCallbacks getMoPubActivityCallbacks();

    PushPreferences getPushPreferences();
}
