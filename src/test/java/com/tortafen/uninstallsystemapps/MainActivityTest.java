/*
 * Drives MainActivity through AppRun on a device holding the three apps from setUp and checks the
 * rows it shows: the saved hide filter and sort order at launch, labels, refresh, search and
 * ticking. Each test begins with AppRun.reset, so each starts from a newly built container and an
 * empty DEVICE_ROOT.
 */
package com.tortafen.uninstallsystemapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.tortafen.uninstallsystemapps.h.AppInfo;
import com.tortafen.uninstallsystemapps.views.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        // One system app and two user apps with distinct install times, 1000 < 2000 < 3000, so
        // name order (Alarm, Calculator, Notes) differs from install-date order.
        AppRun.install("com.example.calculator", "Calculator", true, 2_000);
        AppRun.install("com.example.notes", "Notes", false, 3_000);
        AppRun.install("com.example.alarm", "Alarm", false, 1_000);
    }

    @Test
    public void launchListsInstalledAppsWithSavedHideFilterAndSortOrder() throws Exception {
        Prefs.putBoolean("hide_system_apps", true);
        Prefs.putBoolean("alphabetical_order", false);
        Prefs.putBoolean("installation_date", true);

        MainActivity main = AppRun.launch();

        // Newest first: Notes at 3000, Alarm at 1000, then the app itself at time 0. Calculator is
        // missing because system apps are hidden.
        assertEquals(Arrays.asList("Notes  com.example.notes  [ ]", "Alarm  com.example.alarm  [ ]", AppRun.SELF_ROW),
                AppRun.rows(main));
        assertTrue(AppRun.launchScreen.isFinishing());
    }

    @Test
    public void launchListsAnAppWithAStyledLabel() throws Exception {
        SpannableString label = new SpannableString("Weather");
        // The package is installed again with a bold span over the label's first three letters;
        // the row is expected to show the label's plain text.
        label.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        AppRun.install("com.example.weather", "Weather", false, 4_000);
        PackageInfo info = AppRun.context().getPackageManager().getPackageInfo("com.example.weather", 0);
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(AppRun.context().getPackageManager()).installPackage(info);

        assertTrue(AppRun.rows(AppRun.launch()).contains("Weather  com.example.weather  [ ]"));
    }

    @Test
    public void launchSortsByNameByDefaultAndShowsAllWhenBothKindsAreHidden() throws Exception {
        Prefs.putBoolean("hide_system_apps", true);
        Prefs.putBoolean("hide_user_apps", true);

        MainActivity main = AppRun.launch();

        // With both kinds hidden no filter applies, and with no saved order the rows are sorted by
        // name, with the app itself last as "Uninstall System Apps".
        assertEquals(Arrays.asList("Alarm  com.example.alarm  [ ]", "Calculator  com.example.calculator  [ ]",
                "Notes  com.example.notes  [ ]", AppRun.SELF_ROW), AppRun.rows(main));
    }

    @Test
    public void refreshReloadsTheInstalledApps() throws Exception {
        MainActivity main = AppRun.launch();
        // Installed after launch, so the row can appear only if refresh queries the package
        // manager again.
        AppRun.install("com.example.browser", "Browser", false, 4_000);

        AppRun.refresh(main);

        assertTrue(AppRun.rows(main).contains("Browser  com.example.browser  [ ]"));
    }

    @Test
    public void searchFiltersRowsByLabelAndHidesTheRemoveButton() throws Exception {
        MainActivity main = AppRun.launch();
        MenuItem search = ((BottomAppBar) main.findViewById(R.id.bar)).getMenu().findItem(R.id.app_bar_search);
        View fab = main.findViewById(R.id.fab);

        // The query has surrounding spaces and upper case letters and still matches only
        // Calculator.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("  CALC ", false);

        assertEquals(Arrays.asList("Calculator  com.example.calculator  [ ]"), AppRun.rows(main));
        AppRun.waitFor(() -> fab.getVisibility() != View.VISIBLE);

        ((SearchView) search.getActionView()).setQuery("", false);
        assertEquals(4, AppRun.rows(main).size());

        ((SearchView) search.getActionView()).setQuery("calc", false);
        // Pausing and resuming keeps the filter applied to the rows.
        AppRun.controller.pause().resume();
        assertEquals(Arrays.asList("Calculator  com.example.calculator  [ ]"), AppRun.rows(main));

        search.collapseActionView();
        AppRun.waitFor(() -> fab.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tickingARowSelectsItsApp() throws Exception {
        MainActivity main = AppRun.launch();

        // Row 1 is Calculator, after Alarm in name order. The loop checks that the tick reached
        // the model and that no other app became selected.
        AppRun.tick(main, 1);

        assertEquals("Calculator  com.example.calculator  [x]", AppRun.rows(main).get(1));
        for (AppInfo app : main.getApps()) {
            assertEquals(app.getLabel(), app.getLabel().equals("Calculator"), app.isSelected());
        }
    }
}
