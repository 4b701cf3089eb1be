/*
 * Owns the singleton component and the Helper setup; activities reach the component through
 * generatedComponent.
 */
package com.brisania.tvnews.android;

import android.app.Application;

import com.brisania.tvnews.android.helper.Helper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Holds the singleton component that the activities' Hilt_ bases inject from.
 */
public class TvNewsApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier passes this Application as the graph's Context, and ApplicationComponentManager
     * calls it to build the component.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerTvNewsApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(this))
                    .build());

    @Override
    public void onCreate() {
        super.onCreate();
        // Helper's static context must be set here, before any activity calls a Helper method.
        Helper.init(this);
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
