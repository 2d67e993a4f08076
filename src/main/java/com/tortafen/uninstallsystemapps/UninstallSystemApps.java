package com.tortafen.uninstallsystemapps;

import android.app.Application;

public class UninstallSystemApps extends Application {

    private AppExecutors appExecutors;

    public AppContainer getAppContainer() {
        return AppContainer.getInstance(getApplicationContext(), appExecutors);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before any getAppContainer call can run, so the container is built with non-null
        // executors.
        appExecutors = new AppExecutors();

        // This setup runs once per process, after the executors exist.
        c.b.a.a.a.a_2 allowRoot = new c.b.a.a.a.a_2();
        allowRoot.b(this);
        allowRoot.c(0);
        allowRoot.d("com.tortafen.uninstallsystemapps");
        allowRoot.e(true);
        allowRoot.a();
    }
}
