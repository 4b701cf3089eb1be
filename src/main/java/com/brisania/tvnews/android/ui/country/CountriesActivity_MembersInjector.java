package com.brisania.tvnews.android.ui.country;

import com.brisania.tvnews.android.util.CountryHandler;
import com.brisania.tvnews.api.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes CountriesActivity's injected fields directly, so they must stay non-private and in this
 * package.
 */
public final class CountriesActivity_MembersInjector implements MembersInjector<CountriesActivity> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<CountryHandler> languageHandlerProvider;

  public CountriesActivity_MembersInjector(Provider<DataProvider> dataProvider,
      Provider<CountryHandler> languageHandlerProvider) {
    this.dataProvider = dataProvider;
    this.languageHandlerProvider = languageHandlerProvider;
  }

  public static MembersInjector<CountriesActivity> create(Provider<DataProvider> dataProvider,
      Provider<CountryHandler> languageHandlerProvider) {
    return new CountriesActivity_MembersInjector(dataProvider, languageHandlerProvider);
  }

  @Override
  public void injectMembers(CountriesActivity instance) {
    // Calls get() on each provider per injection, setting dataProvider before languageHandler.
    injectDataProvider(instance, dataProvider.get());
    injectLanguageHandler(instance, languageHandlerProvider.get());
  }

  public static void injectDataProvider(CountriesActivity instance, DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectLanguageHandler(CountriesActivity instance,
      CountryHandler languageHandler) {
    instance.languageHandler = languageHandler;
  }
}
