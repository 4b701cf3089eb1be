/*
 * Declares the hook through which StartActivity receives its injections.
 */
package com.brisania.tvnews.android.ui;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
