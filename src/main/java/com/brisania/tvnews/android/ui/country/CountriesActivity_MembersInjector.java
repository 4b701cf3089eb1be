/*
 * Fills CountriesActivity's two @Inject fields from one Provider each; injectMembers draws a fresh
 * value from every provider and hands it to the matching static setter. The setters assign the
 * fields directly, so those fields must stay non-private, and they can be called without an
 * injector instance.
 */
package com.brisania.tvnews.android.ui.country;

import com.brisania.tvnews.android.util.CountryHandler;
import com.brisania.tvnews.api.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountriesActivity_MembersInjector implements MembersInjector<CountriesActivity> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<CountryHandler> countryHandlerProvider;

  public CountriesActivity_MembersInjector(Provider<DataProvider> dataProvider,
      Provider<CountryHandler> countryHandlerProvider) {
    this.dataProvider = dataProvider;
    this.countryHandlerProvider = countryHandlerProvider;
  }

  public static MembersInjector<CountriesActivity> create(Provider<DataProvider> dataProvider,
      Provider<CountryHandler> countryHandlerProvider) {
    return new CountriesActivity_MembersInjector(dataProvider, countryHandlerProvider);
  }

  @Override
  public void injectMembers(CountriesActivity instance) {
    // Calls get() on each provider per injection, setting dataProvider before countryHandler.
    injectDataProvider(instance, dataProvider.get());
    injectCountryHandler(instance, countryHandlerProvider.get());
  }

  /**
   * Plain field assignment with no null check; whatever the provider returned is stored as is.
   */
  public static void injectDataProvider(CountriesActivity instance, DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectCountryHandler(CountriesActivity instance,
      CountryHandler countryHandler) {
    instance.countryHandler = countryHandler;
  }
}
