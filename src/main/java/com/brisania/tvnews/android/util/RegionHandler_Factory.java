/*
 * Dagger factory that builds a new RegionHandler from the Context its provider supplies each time
 * get is called. get never caches, so keeping a single instance is up to the component using it.
 */
package com.brisania.tvnews.android.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionHandler_Factory implements Factory<RegionHandler> {
  private final Provider<Context> contextProvider;

  public RegionHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RegionHandler get() {
    return newInstance(contextProvider.get());
  }

  public static RegionHandler_Factory create(Provider<Context> contextProvider) {
    return new RegionHandler_Factory(contextProvider);
  }

  public static RegionHandler newInstance(Context context) {
    return new RegionHandler(context);
  }
}
