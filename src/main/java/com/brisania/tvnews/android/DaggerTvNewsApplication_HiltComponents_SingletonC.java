/*
 * Builds the app's object graph once and hands its objects to activities. initialize wires a chain
 * of providers: the application Context, then the Retrofit module through the HTTP client,
 * Retrofit, the API service and the data provider, plus three handlers that each need only the
 * Context. Bindings wrapped in DoubleCheck are created on their first get, and every later get
 * returns that same instance, so every activity shares one DataProvider and one of each handler.
 * Each inject method takes objects from those providers and sets them on an activity through its
 * MembersInjector, and the Hilt_ base classes call these from onCreate.
 */
package com.brisania.tvnews.android;

import android.content.Context;

import com.brisania.tvnews.android.ui.MainActivity;
import com.brisania.tvnews.android.ui.MainActivity_GeneratedInjector;
import com.brisania.tvnews.android.ui.MainActivity_MembersInjector;
import com.brisania.tvnews.android.ui.PlayerActivity;
import com.brisania.tvnews.android.ui.PlayerActivity_GeneratedInjector;
import com.brisania.tvnews.android.ui.StartActivity;
import com.brisania.tvnews.android.ui.StartActivity_GeneratedInjector;
import com.brisania.tvnews.android.ui.StartActivity_MembersInjector;
import com.brisania.tvnews.android.ui.country.CountriesActivity;
import com.brisania.tvnews.android.ui.country.CountriesActivity_GeneratedInjector;
import com.brisania.tvnews.android.ui.country.CountriesActivity_MembersInjector;
import com.brisania.tvnews.android.ui.lang.LanguagesActivity;
import com.brisania.tvnews.android.ui.lang.LanguagesActivity_GeneratedInjector;
import com.brisania.tvnews.android.ui.lang.LanguagesActivity_MembersInjector;
import com.brisania.tvnews.android.ui.region.RegionsActivity;
import com.brisania.tvnews.android.ui.region.RegionsActivity_GeneratedInjector;
import com.brisania.tvnews.android.ui.region.RegionsActivity_MembersInjector;
import com.brisania.tvnews.android.ui.video.VideosActivity;
import com.brisania.tvnews.android.ui.video.VideosActivity_GeneratedInjector;
import com.brisania.tvnews.android.ui.video.VideosActivity_MembersInjector;
import com.brisania.tvnews.android.util.CountryHandler;
import com.brisania.tvnews.android.util.CountryHandler_Factory;
import com.brisania.tvnews.android.util.LanguageHandler;
import com.brisania.tvnews.android.util.LanguageHandler_Factory;
import com.brisania.tvnews.android.util.RegionHandler;
import com.brisania.tvnews.android.util.RegionHandler_Factory;
import com.brisania.tvnews.api.ApiModule_AppServiceFactory;
import com.brisania.tvnews.api.AppService;
import com.brisania.tvnews.api.DataProvider;
import com.brisania.tvnews.api.DataProvider_Factory;
import com.brisania.tvnews.api.RetrofitModule;
import com.brisania.tvnews.api.RetrofitModule_OkHttpClientFactory;
import com.brisania.tvnews.api.RetrofitModule_RetrofitFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The singleton component: one instance of each @Singleton binding, with the Application as
 * Context. It injects every activity through its _GeneratedInjector.
 */
public final class DaggerTvNewsApplication_HiltComponents_SingletonC implements
    StartActivity_GeneratedInjector, MainActivity_GeneratedInjector,
    PlayerActivity_GeneratedInjector, VideosActivity_GeneratedInjector,
    LanguagesActivity_GeneratedInjector, CountriesActivity_GeneratedInjector,
    RegionsActivity_GeneratedInjector {
  /**
   * Not wrapped in DoubleCheck, so each get asks the ApplicationContextModule factory again.
   */
  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Not wrapped in DoubleCheck, unlike the Retrofit and DataProvider providers around it, so the
   * component keeps no AppService of its own.
   */
  private Provider<AppService> appServiceProvider;

  /**
   * Cached: the first get creates the DataProvider, and later gets return that same instance to
   * every activity.
   */
  private Provider<DataProvider> dataProvider;

  private Provider<LanguageHandler> languageHandlerProvider;

  private Provider<CountryHandler> countryHandlerProvider;

  private Provider<RegionHandler> regionHandlerProvider;

  /**
   * Private, so instances come only from Builder.build, which makes sure both modules are
   * non-null.
   */
  private DaggerTvNewsApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      RetrofitModule retrofitModuleParam) {
    initialize(applicationContextModuleParam, retrofitModuleParam);
  }

  /**
   * The only way to create the component; TvNewsApplication uses it with an
   * ApplicationContextModule wrapping itself.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final RetrofitModule retrofitModuleParam) {
    this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
    // The client provider is assigned first because the Retrofit factory takes
    // okHttpClientProvider as an argument; swapping these lines would hand it a null provider.
    this.okHttpClientProvider = DoubleCheck.provider(RetrofitModule_OkHttpClientFactory.create(retrofitModuleParam));
    this.retrofitProvider = DoubleCheck.provider(RetrofitModule_RetrofitFactory.create(retrofitModuleParam, okHttpClientProvider));
    // retrofitProvider must already be assigned here, and the same order rule holds down the chain
    // to dataProvider.
    this.appServiceProvider = ApiModule_AppServiceFactory.create(retrofitProvider);
    this.dataProvider = DoubleCheck.provider(DataProvider_Factory.create(appServiceProvider));
    // The three handlers depend only on the application Context, so their order among themselves
    // does not matter, but they must follow provideContextProvider.
    this.languageHandlerProvider = DoubleCheck.provider(LanguageHandler_Factory.create(provideContextProvider));
    this.countryHandlerProvider = DoubleCheck.provider(CountryHandler_Factory.create(provideContextProvider));
    this.regionHandlerProvider = DoubleCheck.provider(RegionHandler_Factory.create(provideContextProvider));
  }

  @Override
  public void injectStartActivity(StartActivity startActivity) {
    // Each get returns the one cached DataProvider, so StartActivity and every later activity see
    // the same instance.
    StartActivity_MembersInjector.injectDataProvider(startActivity, dataProvider.get());
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    // These gets may be the first for their bindings; whichever activity is injected first
    // triggers creation, and the rest receive the same objects.
    MainActivity_MembersInjector.injectDataProvider(mainActivity, dataProvider.get());
    MainActivity_MembersInjector.injectLanguageHandler(mainActivity, languageHandlerProvider.get());
    MainActivity_MembersInjector.injectCountryHandler(mainActivity, countryHandlerProvider.get());
    MainActivity_MembersInjector.injectRegionHandler(mainActivity, regionHandlerProvider.get());
  }

  /**
   * Empty because PlayerActivity receives nothing from the graph, but the interface still requires
   * the method and Hilt_PlayerActivity calls it.
   */
  @Override
  public void injectPlayerActivity(PlayerActivity playerActivity) {
  }

  @Override
  public void injectVideosActivity(VideosActivity videosActivity) {
    VideosActivity_MembersInjector.injectDataProvider(videosActivity, dataProvider.get());
  }

  @Override
  public void injectLanguagesActivity(LanguagesActivity languagesActivity) {
    LanguagesActivity_MembersInjector.injectDataProvider(languagesActivity, dataProvider.get());
    LanguagesActivity_MembersInjector.injectLanguageHandler(languagesActivity, languageHandlerProvider.get());
  }

  @Override
  public void injectCountriesActivity(CountriesActivity countriesActivity) {
    CountriesActivity_MembersInjector.injectDataProvider(countriesActivity, dataProvider.get());
    CountriesActivity_MembersInjector.injectCountryHandler(countriesActivity, countryHandlerProvider.get());
  }

  @Override
  public void injectRegionsActivity(RegionsActivity regionsActivity) {
    RegionsActivity_MembersInjector.injectDataProvider(regionsActivity, dataProvider.get());
    RegionsActivity_MembersInjector.injectRegionHandler(regionsActivity, regionHandlerProvider.get());
  }

  /**
   * Collects the modules for the component; only applicationContextModule has a setter.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private RetrofitModule retrofitModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module is rejected at once rather than at build time.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public DaggerTvNewsApplication_HiltComponents_SingletonC build() {
      // build fails when applicationContextModule was never set, since the Context comes only from
      // it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // RetrofitModule has no setter, so this branch always runs and a new default module is used.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      return new DaggerTvNewsApplication_HiltComponents_SingletonC(applicationContextModule, retrofitModule);
    }
  }
}
