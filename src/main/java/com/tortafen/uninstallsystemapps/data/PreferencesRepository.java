package com.tortafen.uninstallsystemapps.data;

import com.tortafen.uninstallsystemapps.AppExecutors;

/**
 * The app's shared preferences dependency. It keeps the executors that it is built with.
 */
public class PreferencesRepository {
    private final AppExecutors appExecutors;

    public PreferencesRepository(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }
}
