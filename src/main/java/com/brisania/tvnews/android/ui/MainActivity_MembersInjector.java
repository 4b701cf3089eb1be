/*
 * Copies dependencies into a MainActivity's fields. The four providers are held from construction,
 * and injectMembers asks each one for a value when an activity is handed to it. Each static inject
 * method writes one field directly, so the target fields must be visible in this package. The
 * static create method and the constructor do the same thing.
 */
package com.brisania.tvnews.android.ui;

import com.brisania.tvnews.android.util.CountryHandler;
import com.brisania.tvnews.android.util.LanguageHandler;
import com.brisania.tvnews.android.util.RegionHandler;
import com.brisania.tvnews.api.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<LanguageHandler> languageHandlerProvider;

  private final Provider<CountryHandler> countryHandlerProvider;

  private final Provider<RegionHandler> regionHandlerProvider;

  public MainActivity_MembersInjector(Provider<DataProvider> dataProvider,
      Provider<LanguageHandler> languageHandlerProvider,
      Provider<CountryHandler> countryHandlerProvider,
      Provider<RegionHandler> regionHandlerProvider) {
    this.dataProvider = dataProvider;
    this.languageHandlerProvider = languageHandlerProvider;
    this.countryHandlerProvider = countryHandlerProvider;
    this.regionHandlerProvider = regionHandlerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<DataProvider> dataProvider,
      Provider<LanguageHandler> languageHandlerProvider,
      Provider<CountryHandler> countryHandlerProvider,
      Provider<RegionHandler> regionHandlerProvider) {
    return new MainActivity_MembersInjector(dataProvider, languageHandlerProvider, countryHandlerProvider, regionHandlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call to injectMembers fetches fresh values from the providers, so whether the activity
    // gets shared or new instances depends on how each provider is scoped. Fields are assigned in
    // a fixed order: data provider, language, country, then region.
    injectDataProvider(instance, dataProvider.get());
    injectLanguageHandler(instance, languageHandlerProvider.get());
    injectCountryHandler(instance, countryHandlerProvider.get());
    injectRegionHandler(instance, regionHandlerProvider.get());
  }

  /**
   * The static setters let callers inject a single field without building an injector. They assign
   * whatever they are given, including null.
   */
  public static void injectDataProvider(MainActivity instance, DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectLanguageHandler(MainActivity instance, LanguageHandler languageHandler) {
    instance.languageHandler = languageHandler;
  }

  public static void injectCountryHandler(MainActivity instance, CountryHandler countryHandler) {
    instance.countryHandler = countryHandler;
  }

  public static void injectRegionHandler(MainActivity instance, RegionHandler regionHandler) {
    instance.regionHandler = regionHandler;
  }
}
