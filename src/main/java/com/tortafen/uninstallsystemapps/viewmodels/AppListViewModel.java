/*
 * Holds the list operations behind the app list screen. It filters, sorts and toggles visibility
 * or selection on AppInfo items, reads root status, and passes removal and reboot requests to the
 * RootAppRemover it is built with. Loading goes through the AppListLoader held by the
 * application's container, so getApps and refresh both act on that shared loader. The visibility,
 * selection and sort methods change items in place and return the same list. The nested Factory
 * builds the model with its remover.
 */
package com.tortafen.uninstallsystemapps.viewmodels;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.tortafen.uninstallsystemapps.UninstallSystemApps;
import com.tortafen.uninstallsystemapps.g.SingleLiveEvent;
import com.tortafen.uninstallsystemapps.h.AppInfo;
import com.tortafen.uninstallsystemapps.h.RootStatus;
import com.tortafen.uninstallsystemapps.i.AppListLoader;
import com.tortafen.uninstallsystemapps.i.RootAppRemover;

import java.util.ArrayList;
import java.util.List;

public class AppListViewModel extends AppViewModel {
    /**
     * Supplied through the Factory; every root check, removal and reboot call goes to it.
     */
    private final RootAppRemover remover;

    /**
     * Looked up again on each call; the application object must be UninstallSystemApps or the cast
     * throws ClassCastException.
     */
    private AppListLoader getAppListLoader() {
        UninstallSystemApps app = (UninstallSystemApps) getApplication();
        return app.getAppContainer().getAppListLoader();
    }

    /**
     * Builds a new list of items that are both visible and selected, so a selection hidden by the
     * current filter is not passed on for removal.
     */
    private List<AppInfo> filterSelectable(final List<AppInfo> apps) {
        final List<AppInfo> selectable = new ArrayList<>();
        for (final AppInfo appInfo : apps) {
            if (appInfo.isVisible() &&
                appInfo.isSelected()) {
                selectable.add(appInfo);
            }
        }
        return selectable;
    }

    /**
     * Uses the same visible-and-selected test as filterSelectable and stops at the first match; an
     * empty list gives false.
     */
    public boolean anySelected(final List<AppInfo> apps) {
        for (final AppInfo appInfo : apps) {
            if (appInfo.isVisible() &&
                appInfo.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public RootStatus getRootStatus() {
        // Granted access is checked first, so only a rooted device without granted access yields
        // BE_ROOT.
        if (remover.hasRootAccess()) {
            return RootStatus.HAVE_ROOT;
        } else if (remover.isDeviceRooted()) {
            return RootStatus.BE_ROOT;
        } else {
            return RootStatus.NO_ROOT;
        }
    }

    public List<AppInfo> filterByQuery(final String query,
                                       final List<AppInfo> apps) {
        final List<AppInfo> result = new ArrayList<>();
        // An empty query returns the input list itself, not a copy; any other query builds a new
        // list.
        if (query.isEmpty()) {
            return apps;
        }

        for (final AppInfo info : apps) {
            // Only the label is lowercased, so the query must already be lowercase to match: "cam"
            // matches "Camera" but "Cam" does not.
            if (info.getLabel().toLowerCase().contains(query)) {
                result.add(info);
            }
        }
        return result;
    }

    public LiveData<List<AppInfo>> getApps() {
        final AppListLoader loader = getAppListLoader();
        return loader.getApps();
    }

    public List<AppInfo> showUserAppsOnly(final List<AppInfo> apps) {
        for (final AppInfo appInfo : apps) {
            if (!appInfo.isSystemApp()) {
                appInfo.setVisible(true);
            } else {
                appInfo.setVisible(false);
            }
        }
        return apps;
    }

    public List<AppInfo> showSystemAppsOnly(final List<AppInfo> result) {
        for (final AppInfo appInfo : result) {
            appInfo.setVisible(appInfo.isSystemApp());
        }
        return result;
    }

    public List<AppInfo> sortByInstallDate(final List<AppInfo> apps) {
        // List.sort is available from API 24 (N); on older versions the list is returned in its
        // current order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The arguments are swapped so the newest install date comes first.
            apps.sort((o1, o2) -> o2.getInstallDate().compareTo(o1.getInstallDate()));
        }
        return apps;
    }

    public List<AppInfo> sortByName(final List<AppInfo> apps) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // String.compareTo is case-sensitive, so "Zoom" sorts before "apple" because uppercase
            // letters have lower char values.
            apps.sort((o1, o2) -> o1.getLabel().compareTo(o2.getLabel()));
        }
        return apps;
    }

    public void reboot() {
        remover.reboot();
    }

    public void refresh() {
        final AppListLoader loader = getAppListLoader();
        loader.loadApps();
    }

    public SingleLiveEvent<Boolean> removeApps(final List<AppInfo> apps) {
        // Only visible, selected items reach the remover, and the caller observes the remover's
        // result event for the outcome.
        final List<AppInfo> selectable = filterSelectable(apps);
        remover.removeApps(selectable);
        return remover.getRemovalResult();
    }

    public List<AppInfo> showAllApps(final List<AppInfo> result) {
        for (final AppInfo i : result) {
            i.setVisible(true);
        }
        return result;
    }

    public List<AppInfo> clearSelection(final List<AppInfo> result) {
        for (final AppInfo i : result) {
            i.setSelected(false);
        }
        return result;
    }

    public AppListViewModel(Application application,
                            RootAppRemover remover) {
        super(application);
        this.remover = remover;
    }

    /**
     * Lets ViewModelProvider build the model with a remover argument, which the no-argument
     * factory cannot supply.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private final Application application;
        private final RootAppRemover remover;

        public Factory(final Application application,
                       final RootAppRemover remover) {
            this.application = application;
            this.remover = remover;
        }

        /**
         * modelClass is not checked and an AppListViewModel is returned for any class asked for,
         * so this factory fits only requests for that class.
         */
        @Override
        public <T extends ViewModel> T create(final Class<T> modelClass) {
            //noinspection unchecked
            return (T) new AppListViewModel(application, remover);
        }
    }
}
