/*
 * Application class that creates the shared AppExecutors and configures the Prefs library at
 * startup; getAppContainer builds the AppContainer lazily with those executors.
 */
package com.tortafen.uninstallsystemapps;

import android.app.Application;

import com.pixplicity.easyprefs.library.Prefs;

public class UninstallSystemApps extends Application {

    private AppExecutors appExecutors;

    /**
     * Relies on onCreate having run, since appExecutors is only set there.
     */
    public AppContainer getAppContainer() {
        return AppContainer.getInstance(getApplicationContext(), appExecutors);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appExecutors = new AppExecutors();

        Prefs.Builder prefsBuilder = new Prefs.Builder();
        prefsBuilder.setContext(this);
        prefsBuilder.setMode(MODE_PRIVATE);
        prefsBuilder.setPrefsName("com.tortafen.uninstallsystemapps");
        prefsBuilder.setUseDefaultSharedPreference(true);
        prefsBuilder.build();
    }
}
