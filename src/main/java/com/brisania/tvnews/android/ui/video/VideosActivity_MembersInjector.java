/*
 * Fills a VideosActivity's injected DataProvider field, asking the provider for a value on each
 * injectMembers call and writing it straight into the field.
 */
package com.brisania.tvnews.android.ui.video;

import com.brisania.tvnews.api.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideosActivity_MembersInjector implements MembersInjector<VideosActivity> {
  private final Provider<DataProvider> dataProvider;

  public VideosActivity_MembersInjector(Provider<DataProvider> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<VideosActivity> create(Provider<DataProvider> dataProvider) {
    return new VideosActivity_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(VideosActivity instance) {
    injectDataProvider(instance, dataProvider.get());
  }

  // Writes the package-visible field directly, which works because this class shares the
  // activity's package.
  public static void injectDataProvider(VideosActivity instance, DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }
}
