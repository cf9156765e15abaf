/*
 * Builds the app's object graph from AppModule, ApiModule and PushModule, and hands out
 * dependencies to activities, fragments, a service and SportsManager, none of which the graph
 * constructs itself. Builder.build fills in default modules, the constructor runs initialize once,
 * and initialize stores every Provider and MembersInjector in fields in dependency order. After
 * that, each inject method fills an existing object's fields, and the two getters return graph
 * objects directly. Providers wrapped in ScopedProvider keep one instance for the life of this
 * component, so all consumers share the same SessionManager, MoPubManager, OkHttpClient, Gson and
 * push objects.
 */
package ru.pelrorex.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.activity.BaseAppActivity;
import ru.pelrorex.activity.BaseAppActivity_MembersInjector;
import ru.pelrorex.activity.BaseOpenActivity;
import ru.pelrorex.activity.BaseOpenActivity_MembersInjector;
import ru.pelrorex.activity.HomeActivity;
import ru.pelrorex.activity.HomeActivity_MembersInjector;
import ru.pelrorex.activity.SplashActivity;
import ru.pelrorex.activity.SplashActivity_MembersInjector;
import ru.pelrorex.activity.fragment.BaseFragment;
import ru.pelrorex.activity.fragment.BaseFragment_MembersInjector;
import ru.pelrorex.activity.settings.BaseSettingsDetailsFragment;
import ru.pelrorex.activity.settings.PushSettingsActivity;
import ru.pelrorex.activity.settings.PushSettingsActivity_MembersInjector;
import ru.pelrorex.activity.settings.fragment.InAppBillingFragment;
import ru.pelrorex.activity.settings.fragment.InAppBillingFragment_MembersInjector;
import ru.pelrorex.ads.MoPubActivityCallbacks;
import ru.pelrorex.ads.MoPubActivityCallbacks_Factory;
import ru.pelrorex.ads.MoPubController;
import ru.pelrorex.ads.MoPubTrigger;
import ru.pelrorex.ads.MoPubTrigger_Factory;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.analytics.MyAnalytics_Factory;
import ru.pelrorex.api.ads.AdsApi;
import ru.pelrorex.api.ads.AdsApi_Factory;
import ru.pelrorex.common.ShowAdHolder;
import ru.pelrorex.common.ShowAdHolder_Factory;
import ru.pelrorex.common.SportsManager;
import ru.pelrorex.common.SportsManager_MembersInjector;
import ru.pelrorex.common.cache.FavoriteTeamsProvider;
import ru.pelrorex.di.modules.ApiModule;
import ru.pelrorex.di.modules.ApiModule_ProvideGsonFactory;
import ru.pelrorex.di.modules.ApiModule_ProvideHttpClientFactory;
import ru.pelrorex.di.modules.AppModule;
import ru.pelrorex.di.modules.AppModule_ProvideAndroidIdFactory;
import ru.pelrorex.di.modules.AppModule_ProvideContextFactory;
import ru.pelrorex.di.modules.AppModule_ProvideDefaultPreferencesFactory;
import ru.pelrorex.di.modules.AppModule_ProvideFavoriteTeamsProviderFactory;
import ru.pelrorex.di.modules.AppModule_ProvideGoogleApiFactory;
import ru.pelrorex.di.modules.AppModule_ProvideMoPubControllerFactory;
import ru.pelrorex.di.modules.AppModule_ProvideSessionPreferencesFactory;
import ru.pelrorex.di.modules.PushModule;
import ru.pelrorex.di.modules.PushModule_ProvideConfigFactory;
import ru.pelrorex.di.modules.PushModule_ProvidePushApiFactory;
import ru.pelrorex.di.modules.PushModule_ProvidePushPreferencesFactory;
import ru.pelrorex.manager.MoPubManager;
import ru.pelrorex.manager.MoPubManager_Factory;
import ru.pelrorex.manager.SessionManager;
import ru.pelrorex.manager.SessionManager_Factory;
import ru.pelrorex.manager.UpdateManager;
import ru.pelrorex.manager.UpdateManager_Factory;
import ru.pelrorex.push.PushConfig;
import ru.pelrorex.push.PushPreferences;
import ru.pelrorex.push.api.PushApi;
import ru.pelrorex.service.PushSyncService;
import ru.pelrorex.service.PushSyncService_MembersInjector;

/**
 * Implements AppComponent by delegating each method to a provider or members injector held in a
 * field; the fields are written only in initialize and only read afterwards.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped, but its only consumer is the scoped MoPubManager provider, so an AdsApi is requested
   * when the MoPubManager is first created.
   */
  private Provider<AdsApi> adsApiProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<MoPubActivityCallbacks> moPubActivityCallbacksProvider;

  private Provider<MoPubManager> moPubManagerProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<DefaultPreferences> provideDefaultPreferencesProvider;

  private Provider<MyAnalytics> myAnalyticsProvider;

  private MembersInjector<SportsManager> sportsManagerMembersInjector;

  private Provider<GoogleApiAvailability> provideGoogleApiProvider;

  private Provider<ShowAdHolder> showAdHolderProvider;

  private Provider<MoPubController> provideMoPubControllerProvider;

  private Provider<MoPubTrigger> moPubTriggerProvider;

  private MembersInjector<BaseAppActivity> baseAppActivityMembersInjector;

  private MembersInjector<BaseOpenActivity> baseOpenActivityMembersInjector;

  private Provider<UpdateManager> updateManagerProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<PushSettingsActivity> pushSettingsActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<BaseSettingsDetailsFragment> baseSettingsDetailsFragmentMembersInjector;

  private MembersInjector<InAppBillingFragment> inAppBillingFragmentMembersInjector;

  private Provider<SharedPreferences> provideSessionPreferencesProvider;

  private Provider<String> provideAndroidIdProvider;

  private Provider<PushConfig> provideConfigProvider;

  private Provider<PushApi> providePushApiProvider;

  private Provider<PushPreferences> providePushPreferencesProvider;

  private Provider<FavoriteTeamsProvider> provideFavoriteTeamsProvider;

  private MembersInjector<PushSyncService> pushSyncServiceMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which makes sure appModule is set and the other
   * two modules are non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    // The assert runs only with assertions enabled; otherwise a null builder fails at the first
    // builder field read in initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is dependency order: each factory receives whatever provider objects the
   * fields hold at that moment, so moving a line above the assignment of a provider it takes would
   * hand that factory null. ScopedProvider wrappers call their factory only on the first get.
   */
  private void initialize(final Builder builder) {

    // Scoped so that SessionManager, itself scoped, is built against a single session
    // SharedPreferences instance.
    this.provideSessionPreferencesProvider =
        ScopedProvider.create(
            AppModule_ProvideSessionPreferencesFactory.create(builder.appModule));

    this.sessionManagerProvider =
        ScopedProvider.create(
            SessionManager_Factory.create(provideSessionPreferencesProvider));

    // Not wrapped in ScopedProvider, so each get goes back to AppModule instead of a cached value.
    this.provideContextProvider =
        AppModule_ProvideContextFactory.create(builder.appModule);

    this.provideHttpClientProvider =
        ScopedProvider.create(
            ApiModule_ProvideHttpClientFactory.create(builder.apiModule));

    this.provideGsonProvider =
        ScopedProvider.create(
            ApiModule_ProvideGsonFactory.create(builder.apiModule));

    this.adsApiProvider =
        AdsApi_Factory.create(provideHttpClientProvider, provideGsonProvider);

    this.moPubManagerProvider =
        ScopedProvider.create(
            MoPubManager_Factory.create(provideContextProvider, adsApiProvider));

    // The noOp injector stands for a supertype with nothing to inject; the callbacks get
    // SessionManager and MoPubManager through the factory.
    this.moPubActivityCallbacksProvider =
        ScopedProvider.create(
            MoPubActivityCallbacks_Factory.create(
                MembersInjectors.<MoPubActivityCallbacks>noOp(),
                sessionManagerProvider,
                moPubManagerProvider));

    this.provideDefaultPreferencesProvider =
        ScopedProvider.create(
            AppModule_ProvideDefaultPreferencesFactory.create(builder.appModule));

    // Unscoped: injecting a SplashActivity and then a HomeActivity makes two separate get calls
    // with no shared cache between them.
    this.myAnalyticsProvider =
        MyAnalytics_Factory.create(provideContextProvider);

    // SportsManager is not built by the graph; this injector fills the fields of an instance
    // created elsewhere and passed to inject(SportsManager).
    this.sportsManagerMembersInjector =
        SportsManager_MembersInjector.create(
            provideContextProvider,
            provideDefaultPreferencesProvider,
            myAnalyticsProvider,
            moPubManagerProvider);

    this.provideGoogleApiProvider =
        AppModule_ProvideGoogleApiFactory.create(builder.appModule);

    this.showAdHolderProvider =
        ScopedProvider.create(
            ShowAdHolder_Factory.create(provideDefaultPreferencesProvider));

    // Unscoped, but it receives the scoped callbacks, and its only consumer is the scoped
    // MoPubTrigger, so the controller is requested once.
    this.provideMoPubControllerProvider =
        AppModule_ProvideMoPubControllerFactory.create(
            builder.appModule,
            moPubActivityCallbacksProvider);

    // Being scoped, every activity and fragment injected with a MoPubTrigger shares one trigger
    // and therefore the controller, SessionManager and ShowAdHolder it was created with.
    this.moPubTriggerProvider =
        ScopedProvider.create(
            MoPubTrigger_Factory.create(
                provideMoPubControllerProvider,
                sessionManagerProvider,
                showAdHolderProvider));

    this.baseAppActivityMembersInjector =
        BaseAppActivity_MembersInjector.create(
            MembersInjectors.<BaseAppActivity>noOp(),
            provideDefaultPreferencesProvider,
            provideGoogleApiProvider,
            myAnalyticsProvider,
            showAdHolderProvider,
            moPubTriggerProvider);

    this.baseOpenActivityMembersInjector =
        BaseOpenActivity_MembersInjector.create(
            MembersInjectors.<BaseOpenActivity>noOp(), myAnalyticsProvider);

    this.updateManagerProvider =
        UpdateManager_Factory.create(provideContextProvider, provideDefaultPreferencesProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            MembersInjectors.<SplashActivity>noOp(),
            updateManagerProvider,
            sessionManagerProvider,
            moPubManagerProvider,
            provideDefaultPreferencesProvider,
            provideGoogleApiProvider,
            myAnalyticsProvider,
            showAdHolderProvider);

    // Built on the BaseAppActivity injector instead of noOp, so the inherited BaseAppActivity
    // fields come from the same providers and only SessionManager is added here.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            baseAppActivityMembersInjector, sessionManagerProvider);

    this.pushSettingsActivityMembersInjector =
        PushSettingsActivity_MembersInjector.create(
            MembersInjectors.<PushSettingsActivity>noOp(), provideDefaultPreferencesProvider);

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(),
            provideDefaultPreferencesProvider,
            showAdHolderProvider,
            moPubTriggerProvider,
            myAnalyticsProvider);

    // delegatingTo reuses BaseFragment's injector unchanged for BaseSettingsDetailsFragment, and
    // InAppBillingFragment's injector then builds on this one.
    this.baseSettingsDetailsFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector);

    this.inAppBillingFragmentMembersInjector =
        InAppBillingFragment_MembersInjector.create(
            baseSettingsDetailsFragmentMembersInjector,
            showAdHolderProvider,
            provideDefaultPreferencesProvider);

    // Unscoped, but its only reader is the scoped PushConfig provider below.
    this.provideAndroidIdProvider =
        AppModule_ProvideAndroidIdFactory.create(builder.appModule);

    // Because PushConfig is scoped, the module method that produces it, and the Android id request
    // it triggers, run once per component.
    this.provideConfigProvider =
        ScopedProvider.create(
            PushModule_ProvideConfigFactory.create(builder.pushModule, provideAndroidIdProvider));

    // Shares the scoped OkHttpClient and Gson with AdsApi, so ad and push traffic use one HTTP
    // client instance.
    this.providePushApiProvider =
        ScopedProvider.create(
            PushModule_ProvidePushApiFactory.create(
                builder.pushModule,
                provideHttpClientProvider,
                provideGsonProvider,
                provideConfigProvider));

    this.providePushPreferencesProvider =
        ScopedProvider.create(
            PushModule_ProvidePushPreferencesFactory.create(
                builder.pushModule, provideContextProvider));

    // Unscoped, so each PushSyncService injection asks AppModule for a FavoriteTeamsProvider
    // again.
    this.provideFavoriteTeamsProvider =
        AppModule_ProvideFavoriteTeamsProviderFactory.create(builder.appModule);

    this.pushSyncServiceMembersInjector =
        PushSyncService_MembersInjector.create(
            MembersInjectors.<PushSyncService>noOp(),
            providePushApiProvider,
            providePushPreferencesProvider,
            provideFavoriteTeamsProvider);
  }

  /**
   * Scoped, so repeated calls return the same callbacks object that was handed to MoPubController.
   */
  @Override
  public MoPubActivityCallbacks getMoPubActivityCallbacks() {
    return moPubActivityCallbacksProvider.get();
  }

  /**
   * Each inject call overwrites the target's injected fields; calling it twice on one object
   * reassigns scoped fields to the same instances and unscoped ones to fresh results from their
   * providers.
   */
  @Override
  public void inject(SportsManager manager) {
    sportsManagerMembersInjector.injectMembers(manager);
  }

  @Override
  public void inject(BaseAppActivity activity) {
    baseAppActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseOpenActivity activity) {
    baseOpenActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HomeActivity activity) {
    homeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PushSettingsActivity activity) {
    pushSettingsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * This injector chains through the BaseSettingsDetailsFragment injector to BaseFragment's, so
   * inherited fields are filled too; there is no separate inject method for
   * BaseSettingsDetailsFragment.
   */
  @Override
  public void inject(InAppBillingFragment fragment) {
    inAppBillingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BaseFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PushSyncService service) {
    pushSyncServiceMembersInjector.injectMembers(service);
  }


  /**
   * Scoped, so this returns the same PushPreferences instance that is injected into
   * PushSyncService.
   */
  @Override
  public PushPreferences getPushPreferences() {
    return providePushPreferencesProvider.get();
  }

  /**
   * Only appModule has a setter; ApiModule and PushModule cannot be supplied from outside and are
   * always default-constructed in build.
   */
  public static final class Builder {
    private AppModule appModule;
    private ApiModule apiModule;
    private PushModule pushModule;

    private Builder() {
    }

    /**
     * build can be called more than once on one builder; each call makes a new component with its
     * own scoped instances, so two components hold two SessionManagers while sharing the same
     * module objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      // Defaults are stored back in the builder, so a second build reuses the same ApiModule and
      // PushModule.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, whereas never calling this setter is
     * reported later by build as IllegalStateException.
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
