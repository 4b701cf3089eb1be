/*
 * Dagger factory that builds a new SearchStorage from the Context its provider supplies each time
 * get is called. get never caches, so keeping a single instance is up to the component using it.
 */
package com.brisania.tvnews.android.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchStorage_Factory implements Factory<SearchStorage> {
  private final Provider<Context> contextProvider;

  public SearchStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchStorage get() {
    return newInstance(contextProvider.get());
  }

  public static SearchStorage_Factory create(Provider<Context> contextProvider) {
    return new SearchStorage_Factory(contextProvider);
  }

  public static SearchStorage newInstance(Context context) {
    return new SearchStorage(context);
  }
}
