/*
 * Each row of the sheet writes a preference through Prefs, redraws the four check marks from the
 * stored values and then calls the host activity. Sort order is kept as two complementary flags.
 * Hiding is kept as two independent flags, and their combination decides which listener call is
 * made.
 */
package com.tortafen.uninstallsystemapps.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pixplicity.easyprefs.library.Prefs;
import com.tortafen.uninstallsystemapps.R;
import com.tortafen.uninstallsystemapps.databinding.FragmentBottomSheetBindingBase;

/**
 * Bottom sheet that chooses the sort order and which apps to hide. Each choice is saved under
 * the keys that MainActivity reads, and then the activity is told.
 */
public class SettingsDialog extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView; showChecks reads it, so the click handlers work only once the view
     * exists.
     */
    private FragmentBottomSheetBindingBase binding;

    public interface SettingsListener {
        void onSortByName();

        void onSortByInstallDate();

        void onShowAllApps();

        void onShowSystemAppsOnly();

        void onShowUserAppsOnly();
    }

    /**
     * The host activity is cast on each call, so a host that does not implement SettingsListener
     * fails with ClassCastException at the first click.
     */
    private SettingsListener getListener() {
        return (SettingsListener) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet, container, false);
        binding.alphabeticalOrder.setOnClickListener(v -> {
            saveSortOrder(true);
            getListener().onSortByName();
        });
        binding.installationDate.setOnClickListener(v -> {
            saveSortOrder(false);
            getListener().onSortByInstallDate();
        });
        binding.systemApps.setOnClickListener(v -> toggleHide("hide_system_apps"));
        binding.userApps.setOnClickListener(v -> toggleHide("hide_user_apps"));
        showChecks();
        return binding.getRoot();
    }

    private void saveSortOrder(boolean alphabetical) {
        // Both keys are written so that exactly one of them is true. showChecks reads each key
        // with its own default, true for alphabetical and false for installation date, so name
        // order is shown as chosen before anything is saved.
        Prefs.putBoolean("alphabetical_order", alphabetical);
        Prefs.putBoolean("installation_date", !alphabetical);
        showChecks();
    }

    /**
     * Follows the rule of MainActivity.applyHideFilter: only one side hidden filters the list.
     */
    private void toggleHide(String key) {
        Prefs.putBoolean(key, !Prefs.getBoolean(key, false));
        showChecks();
        final boolean hideSystem = Prefs.getBoolean("hide_system_apps", false);
        final boolean hideUser = Prefs.getBoolean("hide_user_apps", false);
        // Example: both flags were true and system apps are toggled off, which leaves
        // hide_user_apps as the only true flag, so onShowSystemAppsOnly is called. With both flags
        // true or both false, onShowAllApps is called.
        if (hideSystem && !hideUser) {
            getListener().onShowUserAppsOnly();
        } else if (hideUser && !hideSystem) {
            getListener().onShowSystemAppsOnly();
        } else {
            getListener().onShowAllApps();
        }
    }

    private void showChecks() {
        showCheck(binding.checkedAlphabeticalOrder, Prefs.getBoolean("alphabetical_order", true));
        showCheck(binding.checkedInstallationDate, Prefs.getBoolean("installation_date", false));
        showCheck(binding.checkedSystemApps, Prefs.getBoolean("hide_system_apps", false));
        showCheck(binding.checkedUserApps, Prefs.getBoolean("hide_user_apps", false));
    }

    private static void showCheck(ImageView check, boolean checked) {
        // INVISIBLE rather than GONE keeps the mark's space, so the row's other views keep their
        // place when it toggles.
        check.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }
}
