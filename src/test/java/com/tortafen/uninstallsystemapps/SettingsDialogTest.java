/*
 * Robolectric tests of the settings sheet: setUp installs three packages, launches the main
 * activity and opens the sheet from the bottom bar menu, then each test clicks sort or hide
 * choices and checks the listed rows, the check marks and the stored preferences. The rows are
 * read again after AppRun.refresh to show that a choice outlives a reload.
 */
package com.tortafen.uninstallsystemapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.tortafen.uninstallsystemapps.views.MainActivity;
import com.tortafen.uninstallsystemapps.views.SettingsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {
    private static final String ALARM = "Alarm  com.example.alarm  [ ]";
    private static final String CALCULATOR = "Calculator  com.example.calculator  [ ]";
    private static final String NOTES = "Notes  com.example.notes  [ ]";

    private MainActivity main;
    private Dialog sheet;

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        // Install times put Notes newest and Alarm oldest, so date order differs from alphabetical
        // order; Calculator, the only package passed true, is the one that hiding system apps
        // removes.
        AppRun.install("com.example.calculator", "Calculator", true, 2_000);
        AppRun.install("com.example.notes", "Notes", false, 3_000);
        AppRun.install("com.example.alarm", "Alarm", false, 1_000);
        main = AppRun.launch();
        ((BottomAppBar) main.findViewById(R.id.bar)).getMenu().performIdentifierAction(R.id.app_bar_settings, 0);
        sheet = AppRun.sheet(main, SettingsDialog.class);
    }

    /**
     * A choice counts as checked when its check mark view is visible.
     */
    private boolean checked(int id) {
        return sheet.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void sortChoicesReorderTheRowsAndAreKept() throws Exception {
        assertTrue(checked(R.id.checked_alphabetical_order));
        assertFalse(checked(R.id.checked_installation_date));

        AppRun.click(sheet, R.id.installation_date);
        // Date order is newest first: Notes at 3000, Calculator at 2000, Alarm at 1000; the app's
        // own row stays last.
        assertEquals(Arrays.asList(NOTES, CALCULATOR, ALARM, AppRun.SELF_ROW), AppRun.rows(main));
        assertFalse(checked(R.id.checked_alphabetical_order));
        assertTrue(checked(R.id.checked_installation_date));
        AppRun.refresh(main);
        assertEquals(Arrays.asList(NOTES, CALCULATOR, ALARM, AppRun.SELF_ROW), AppRun.rows(main));

        AppRun.click(sheet, R.id.alphabetical_order);
        assertEquals(Arrays.asList(ALARM, CALCULATOR, NOTES, AppRun.SELF_ROW), AppRun.rows(main));
        assertTrue(checked(R.id.checked_alphabetical_order));
        assertFalse(checked(R.id.checked_installation_date));
        // Each default is the opposite of the expected value, so these checks fail if the key was
        // never written.
        assertTrue(Prefs.getBoolean("alphabetical_order", false));
        assertFalse(Prefs.getBoolean("installation_date", true));
    }

    @Test
    public void hideChoicesFilterTheRowsAndAreKept() throws Exception {
        assertFalse(checked(R.id.checked_system_apps));
        assertFalse(checked(R.id.checked_user_apps));

        AppRun.click(sheet, R.id.system_apps);
        assertEquals(Arrays.asList(ALARM, NOTES, AppRun.SELF_ROW), AppRun.rows(main));
        assertTrue(checked(R.id.checked_system_apps));
        AppRun.refresh(main);
        assertEquals(Arrays.asList(ALARM, NOTES, AppRun.SELF_ROW), AppRun.rows(main));

        AppRun.click(sheet, R.id.user_apps);
        // With both hide choices on, the test expects every row back, as with neither on.
        assertEquals(Arrays.asList(ALARM, CALCULATOR, NOTES, AppRun.SELF_ROW), AppRun.rows(main));
        assertTrue(checked(R.id.checked_user_apps));

        AppRun.click(sheet, R.id.system_apps);
        // Turning system hiding off leaves only user apps hidden, so Calculator alone remains and
        // the app's own row goes too.
        assertEquals(Arrays.asList(CALCULATOR), AppRun.rows(main));
        assertFalse(checked(R.id.checked_system_apps));
        assertTrue(Prefs.getBoolean("hide_user_apps", false));
        assertFalse(Prefs.getBoolean("hide_system_apps", true));
    }
}
