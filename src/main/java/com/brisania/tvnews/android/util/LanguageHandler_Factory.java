/*
 * Dagger factory that builds a new LanguageHandler from the Context its provider supplies each
 * time get is called. get never caches, so keeping a single instance is up to the component using
 * it.
 */
package com.brisania.tvnews.android.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageHandler_Factory implements Factory<LanguageHandler> {
  private final Provider<Context> contextProvider;

  public LanguageHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageHandler get() {
    return newInstance(contextProvider.get());
  }

  public static LanguageHandler_Factory create(Provider<Context> contextProvider) {
    return new LanguageHandler_Factory(contextProvider);
  }

  public static LanguageHandler newInstance(Context context) {
    return new LanguageHandler(context);
  }
}
