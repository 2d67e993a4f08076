/*
 * Inflates the sheet's bound layout and wires its four rows to actions. Export and import share
 * one text file in the app's external files directory. Export writes the package names of the apps
 * that MainActivity's list marks as selected. Import reads them back, ticks the matching apps in
 * that same list and sets the list on the loader's LiveData so the main list redraws with the
 * checks.
 */
package com.tortafen.uninstallsystemapps.views;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tortafen.uninstallsystemapps.R;
import com.tortafen.uninstallsystemapps.UninstallSystemApps;
import com.tortafen.uninstallsystemapps.databinding.FragmentNavigationDrawerBindingBase;
import com.tortafen.uninstallsystemapps.g.DialogHelper;
import com.tortafen.uninstallsystemapps.h.AppInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet opened from the bar's navigation icon: the app's version, export and import of
 * the selected apps, feedback and information about the developer.
 */
public class NavigationDialog extends BottomSheetDialogFragment {
    private static final String SELECTED_APPS_FILE = "selected_apps.txt";

    private File getSelectedAppsFile() {
        return new File(requireContext().getExternalFilesDir(null), SELECTED_APPS_FILE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentNavigationDrawerBindingBase binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_navigation_drawer, container, false);
        // The version comes from this package's own PackageInfo; if the package cannot be found,
        // the field is left empty instead of failing.
        try {
            binding.applicationVersion.setText(requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            binding.applicationVersion.setText(null);
        }
        binding.boxExportSelected.setOnClickListener(v -> exportSelected());
        binding.boxImportSelected.setOnClickListener(v -> importSelected());
        binding.boxLeaveFeedback.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + requireContext().getPackageName()))));
        binding.boxInfoDeveloper.setOnClickListener(v -> DialogHelper.showDialog(requireContext(),
                getString(R.string.info_developer), getString(R.string.info_developer_message),
                getString(R.string.button_ok), null));
        return binding.getRoot();
    }

    /**
     * Writes the package names of the selected apps, one a line.
     */
    private void exportSelected() {
        // Selection is read from the activity's app list, which also holds apps that the hide
        // filter keeps off screen, so those are exported too when they are selected. An empty
        // selection writes an empty file.
        List<String> selected = new ArrayList<>();
        for (AppInfo app : ((MainActivity) requireActivity()).getApps()) {
            if (app.isSelected()) {
                selected.add(app.getPackageName());
            }
        }
        try {
            // Files.write with no options creates the file or truncates an older export, so each
            // export replaces the previous one; an I/O failure is rethrown unchecked.
            Files.write(getSelectedAppsFile().toPath(), selected, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Toast.makeText(requireContext(), R.string.selected_apps_exported, Toast.LENGTH_SHORT).show();
    }

    /**
     * Selects the listed apps and hands the list back through the loader, so that the main list
     * shows the checks.
     */
    private void importSelected() {
        File file = getSelectedAppsFile();
        // Without an earlier export there is nothing to read, so only a toast is shown and the
        // list is left alone.
        if (!file.exists()) {
            Toast.makeText(requireContext(), R.string.nothing_to_import, Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> selected;
        try {
            selected = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ArrayList<AppInfo> apps = ((MainActivity) requireActivity()).getApps();
        for (AppInfo app : apps) {
            // Matching is on whole lines, so a line must equal a package name exactly. Apps not in
            // the file keep their current state: import only adds ticks and never clears them.
            if (selected.contains(app.getPackageName())) {
                app.setSelected(true);
            }
        }
        ((UninstallSystemApps) requireActivity().getApplication()).getAppContainer()
                .getAppListLoader().getApps().setValue(apps);
    }
}
