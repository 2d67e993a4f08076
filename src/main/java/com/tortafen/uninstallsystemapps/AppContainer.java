/*
 * Builds, once per process, the app list loader, preferences repository and root app remover, all
 * sharing one AppExecutors, and hands them out through getters. Callers reach it through
 * getInstance; UninstallSystemApps.getAppContainer is the caller shown here.
 */
package com.tortafen.uninstallsystemapps;

import android.content.Context;

import com.tortafen.uninstallsystemapps.i.AppListLoader;
import com.tortafen.uninstallsystemapps.i.RootAppRemover;
import com.tortafen.uninstallsystemapps.data.PreferencesRepository;

/**
 * Simple service locator that holds the dependencies shared by the app's components.
 */
public class AppContainer {

    /**
     * Set by the first getInstance call and never replaced after that.
     */
    private static AppContainer instance;
    private final AppListLoader appListLoader;
    private final PreferencesRepository preferences;
    private final RootAppRemover rootAppRemover;

    private AppContainer(Context context, final AppExecutors appExecutors) {
        appListLoader = new AppListLoader(context, appExecutors);
        preferences = new PreferencesRepository(appExecutors);
        rootAppRemover = new RootAppRemover(appExecutors);
    }

    //synchronized avoids creating more than one instance of the same object at the same time
    public static AppContainer getInstance(Context context, final AppExecutors appExecutors) {
        // Only the first call's context and executors are used, and later calls get the same
        // container whatever they pass.
        if (instance == null) {
            synchronized (AppContainer.class) {
                if (instance == null) {
                    instance = new AppContainer(context, appExecutors);
                }
            }
        }
        return instance;
    }

    public AppListLoader getAppListLoader() {
        return appListLoader;
    }

    public PreferencesRepository getPreferences() {
        return preferences;
    }

    public RootAppRemover getRootAppRemover() {
        return rootAppRemover;
    }

}
