/*
 * Dagger factory for DataProvider that takes an AppService from its provider and calls the
 * package-private constructor. It keeps no instance, so the singleton scope declared on
 * DataProvider must be applied by whatever holds this factory.
 */
package com.brisania.tvnews.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataProvider_Factory implements Factory<DataProvider> {
  private final Provider<AppService> appServiceProvider;

  public DataProvider_Factory(Provider<AppService> appServiceProvider) {
    this.appServiceProvider = appServiceProvider;
  }

  @Override
  public DataProvider get() {
    return newInstance(appServiceProvider.get());
  }

  public static DataProvider_Factory create(Provider<AppService> appServiceProvider) {
    return new DataProvider_Factory(appServiceProvider);
  }

  /**
   * Static entry point so callers in this package can build the provider directly with an already
   * resolved AppService.
   */
  public static DataProvider newInstance(AppService appService) {
    return new DataProvider(appService);
  }
}
