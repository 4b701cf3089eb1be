/*
 * Fills LanguagesActivity's two @Inject fields from one Provider each; injectMembers draws a fresh
 * value from every provider and hands it to the matching static setter. The setters assign the
 * fields directly, so those fields must stay non-private.
 */
package com.brisania.tvnews.android.ui.lang;

import com.brisania.tvnews.android.util.LanguageHandler;
import com.brisania.tvnews.api.DataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguagesActivity_MembersInjector implements MembersInjector<LanguagesActivity> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<LanguageHandler> languageHandlerProvider;

  public LanguagesActivity_MembersInjector(Provider<DataProvider> dataProvider,
      Provider<LanguageHandler> languageHandlerProvider) {
    this.dataProvider = dataProvider;
    this.languageHandlerProvider = languageHandlerProvider;
  }

  public static MembersInjector<LanguagesActivity> create(Provider<DataProvider> dataProvider,
      Provider<LanguageHandler> languageHandlerProvider) {
    return new LanguagesActivity_MembersInjector(dataProvider, languageHandlerProvider);
  }

  @Override
  public void injectMembers(LanguagesActivity instance) {
    // get() runs per injection, and dataProvider is set before languageHandler.
    injectDataProvider(instance, dataProvider.get());
    injectLanguageHandler(instance, languageHandlerProvider.get());
  }

  public static void injectDataProvider(LanguagesActivity instance, DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectLanguageHandler(LanguagesActivity instance,
      LanguageHandler languageHandler) {
    instance.languageHandler = languageHandler;
  }
}
