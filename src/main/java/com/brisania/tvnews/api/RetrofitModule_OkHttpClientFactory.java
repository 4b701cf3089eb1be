/*
 * Dagger factory that delegates to RetrofitModule.okHttpClient on the module instance it holds.
 * Each get() builds a new client, so sharing one client relies on scoping applied outside this
 * class.
 */
package com.brisania.tvnews.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RetrofitModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  public RetrofitModule_OkHttpClientFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return okHttpClient(module);
  }

  public static RetrofitModule_OkHttpClientFactory create(RetrofitModule module) {
    return new RetrofitModule_OkHttpClientFactory(module);
  }

  /**
   * Throws instead of returning null if the module method yields null.
   */
  public static OkHttpClient okHttpClient(RetrofitModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient());
  }
}
