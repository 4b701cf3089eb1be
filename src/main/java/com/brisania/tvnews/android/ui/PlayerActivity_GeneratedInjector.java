/*
 * Declares the hook through which PlayerActivity receives its injections.
 */
package com.brisania.tvnews.android.ui;

public interface PlayerActivity_GeneratedInjector {
  void injectPlayerActivity(PlayerActivity playerActivity);
}
