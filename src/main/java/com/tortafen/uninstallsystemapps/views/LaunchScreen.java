/*
 * Starts the app-list load on the container's shared AppListLoader, the same loader
 * AppListViewModel.getApps reads, then opens MainActivity and finishes itself so it stays off the
 * back stack. Its layout id of zero makes BaseActivity skip binding and toolbar setup, so its two
 * empty hooks are never called.
 */
package com.tortafen.uninstallsystemapps.views;

import android.content.Intent;
import android.os.Bundle;

import com.tortafen.uninstallsystemapps.UninstallSystemApps;
import com.tortafen.uninstallsystemapps.i.AppListLoader;

public class LaunchScreen extends BaseActivity {
    private AppListLoader getAppListLoader() {
        UninstallSystemApps app = (UninstallSystemApps) getApplication();
        return app.getAppContainer().getAppListLoader();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initBinding() {

    }

    @Override
    protected void setupToolbar() {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AppListLoader loader = getAppListLoader();
        loader.loadApps();
        startActivity(new Intent(
            LaunchScreen.this,
            MainActivity.class));
        finish();
    }
}
