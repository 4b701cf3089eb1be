/*
 * Injects VideosActivity's DataProvider, its only injected field, at the start of onCreate.
 */
package com.brisania.tvnews.android.ui.video;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. Fields are injected before super.onCreate.
 */
public abstract class Hilt_VideosActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Prevents a second injection if inject runs again.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    inject();
    // Called after inject, so the fields are set by the time the subclass's onCreate continues.
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Only the first call reaches the component; later ones return at once.
      injected = true;
      ((VideosActivity_GeneratedInjector) this.generatedComponent()).injectVideosActivity(UnsafeCasts.<VideosActivity>unsafeCast(this));
    }
  }
}
