/*
 * Dagger factory for the unqualified Retrofit. get() resolves the OkHttpClient through its
 * provider, then calls RetrofitModule.retrofit on the stored module instance. It builds a new
 * Retrofit on every call, because no caching happens here.
 */
package com.brisania.tvnews.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_RetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_RetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched from the provider on each call, so whether it is shared depends on how
    // that provider is scoped.
    return retrofit(module, clientProvider.get());
  }

  public static RetrofitModule_RetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_RetrofitFactory(module, clientProvider);
  }

  /**
   * Static form lets callers pass an already resolved client. A null result from the module raises
   * an exception.
   */
  public static Retrofit retrofit(RetrofitModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(client));
  }
}
