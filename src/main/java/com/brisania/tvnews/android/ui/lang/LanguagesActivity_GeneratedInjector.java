/*
 * Declares the method a Hilt component implements to inject LanguagesActivity's fields.
 */
package com.brisania.tvnews.android.ui.lang;

public interface LanguagesActivity_GeneratedInjector {
  void injectLanguagesActivity(LanguagesActivity languagesActivity);
}
