/*
 * Dagger factory for the Retrofit qualified as ipInfoRetrofit. It pairs the stored module with a
 * provided OkHttpClient and calls RetrofitModule.retrofitIpInfo on each get(). It works the same
 * way as the unqualified factory but produces the instance pointed at ip-api.com.
 */
package com.brisania.tvnews.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_RetrofitIpInfoFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_RetrofitIpInfoFactory(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves the client anew and builds another Retrofit. Single-instance behavior
    // depends on scoping outside this class.
    return retrofitIpInfo(module, clientProvider.get());
  }

  public static RetrofitModule_RetrofitIpInfoFactory create(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_RetrofitIpInfoFactory(module, clientProvider);
  }

  /**
   * Static helper used with an already resolved client. It throws if the module method returns
   * null, so injection never receives a null Retrofit.
   */
  public static Retrofit retrofitIpInfo(RetrofitModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.retrofitIpInfo(client));
  }
}
