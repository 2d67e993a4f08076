/*
 * Runs a fixed startup order for the app's activities. After the platform's onCreate, a non-zero
 * layout id leads to initBinding and then setupToolbar, while a zero id only logs a warning.
 */
package com.tortafen.uninstallsystemapps.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tortafen.uninstallsystemapps.Logger;

public abstract class BaseActivity extends AppCompatActivity {
    protected abstract int getLayoutId();
    protected abstract void initBinding();
    protected abstract void setupToolbar();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            Logger.warning(BaseActivity.class.getSimpleName(),
                           "Layout id is zero");
        } else {
            // Binding comes first because a toolbar setup can read views from the binding.
            initBinding();
            setupToolbar();
        }
    }
}
