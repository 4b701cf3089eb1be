/*
 * Copies the data provider into StartActivity's package-visible field. The provider is held from
 * construction, and injectMembers asks it for a value for each activity passed in. The static
 * setter assigns the field directly, and create simply calls the constructor.
 */
package com.brisania.tvnews.android.ui;

import com.brisania.tvnews.api.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<DataProvider> dataProvider;

  public StartActivity_MembersInjector(Provider<DataProvider> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<StartActivity> create(Provider<DataProvider> dataProvider) {
    return new StartActivity_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // A value is fetched from the provider on every injection, so sharing depends on the
    // provider's scope.
    injectDataProvider(instance, dataProvider.get());
  }

  public static void injectDataProvider(StartActivity instance, DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }
}
