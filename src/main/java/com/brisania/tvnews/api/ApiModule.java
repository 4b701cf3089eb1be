/*
 * Dagger module that builds the AppService implementation by asking the injected Retrofit instance
 * to create one.
 */
package com.brisania.tvnews.api;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class ApiModule {

  @Provides
  static AppService appService(Retrofit retrofit) {
    return retrofit.create(AppService.class);
  }
}
