/*
 * Dagger members injector for RegionsActivity. It takes one provider per injected field and, on
 * injectMembers, gets one instance from each provider and assigns it straight to the matching
 * package-private field. Each field also has a static helper that can be called on its own.
 */
package com.brisania.tvnews.android.ui.region;

import com.brisania.tvnews.android.util.RegionHandler;
import com.brisania.tvnews.api.DataProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegionsActivity_MembersInjector implements MembersInjector<RegionsActivity> {
  // Supplies the instance for the activity's dataProvider field, which onCreate uses to load the
  // regions.
  private final Provider<DataProvider> dataProvider;

  private final Provider<RegionHandler> regionHandlerProvider;

  public RegionsActivity_MembersInjector(Provider<DataProvider> dataProvider,
      Provider<RegionHandler> regionHandlerProvider) {
    this.dataProvider = dataProvider;
    this.regionHandlerProvider = regionHandlerProvider;
  }

  public static MembersInjector<RegionsActivity> create(Provider<DataProvider> dataProvider,
      Provider<RegionHandler> regionHandlerProvider) {
    return new RegionsActivity_MembersInjector(dataProvider, regionHandlerProvider);
  }

  @Override
  public void injectMembers(RegionsActivity instance) {
    // Each provider is asked once per injection. Both fields must be set before onCreate uses
    // them.
    injectDataProvider(instance, dataProvider.get());
    injectRegionHandler(instance, regionHandlerProvider.get());
  }

  @InjectedFieldSignature("com.brisania.tvnews.android.ui.region.RegionsActivity.dataProvider")
  public static void injectDataProvider(RegionsActivity instance, DataProvider dataProvider) {
    // A direct assignment, which works because the field in RegionsActivity is package-private.
    instance.dataProvider = dataProvider;
  }

  @InjectedFieldSignature("com.brisania.tvnews.android.ui.region.RegionsActivity.regionHandler")
  public static void injectRegionHandler(RegionsActivity instance, RegionHandler regionHandler) {
    instance.regionHandler = regionHandler;
  }
}
