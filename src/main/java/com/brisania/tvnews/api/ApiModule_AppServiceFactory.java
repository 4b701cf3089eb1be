/*
 * Dagger factory for AppService that takes a Retrofit from its provider on each get() and passes
 * it to ApiModule.appService. Nothing is cached here, so every get() asks Retrofit to create the
 * service again.
 */
package com.brisania.tvnews.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_AppServiceFactory implements Factory<AppService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_AppServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppService get() {
    return appService(retrofitProvider.get());
  }

  public static ApiModule_AppServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_AppServiceFactory(retrofitProvider);
  }

  public static AppService appService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null service never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.appService(retrofit));
  }
}
