/*
 * Dagger factory that builds a new CountryHandler from the Context its provider supplies each time
 * get is called. get never caches, so keeping a single instance is up to the component using it.
 */
package com.brisania.tvnews.android.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryHandler_Factory implements Factory<CountryHandler> {
  private final Provider<Context> contextProvider;

  public CountryHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryHandler get() {
    return newInstance(contextProvider.get());
  }

  public static CountryHandler_Factory create(Provider<Context> contextProvider) {
    return new CountryHandler_Factory(contextProvider);
  }

  public static CountryHandler newInstance(Context context) {
    return new CountryHandler(context);
  }
}
