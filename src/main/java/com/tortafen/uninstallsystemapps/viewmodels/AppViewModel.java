/*
 * Common base for the app's view models, giving them access to the Application.
 */
package com.tortafen.uninstallsystemapps.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public abstract class AppViewModel extends AndroidViewModel {
    public AppViewModel(Application application) {
        super(application);
    }
}
