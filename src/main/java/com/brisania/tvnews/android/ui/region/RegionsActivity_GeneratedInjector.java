/*
 * Hilt entry point, installed in the activity component, through which RegionsActivity receives
 * its injected fields.
 */
package com.brisania.tvnews.android.ui.region;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegionsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RegionsActivity_GeneratedInjector {
  void injectRegionsActivity(RegionsActivity regionsActivity);
}
