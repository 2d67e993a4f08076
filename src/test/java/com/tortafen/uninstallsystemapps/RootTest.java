/*
 * Runs MainActivity's root paths on the device that AppRun sets up under DEVICE_ROOT: the
 * root-access dialogs on resume, removal of the selected apps that are visible, the reboot offer
 * and a failed removal. The tests steer the outcome with marker files under DEVICE_ROOT. They
 * create su-denied to have root refused and check for rebooted after a reboot. They judge a
 * removal by whether each app's apk file still exists there.
 */
package com.tortafen.uninstallsystemapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import com.pixplicity.easyprefs.library.Prefs;
import com.tortafen.uninstallsystemapps.h.AppInfo;
import com.tortafen.uninstallsystemapps.views.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RootTest {
    private String calculator;
    private String gallery;
    private String notes;

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        // These are the device paths that install returned; onDevice resolves them under
        // DEVICE_ROOT.
        calculator = AppRun.install("com.example.calculator", "Calculator", true, 2_000);
        gallery = AppRun.install("com.example.gallery", "Gallery", true, 3_000);
        notes = AppRun.install("com.example.notes", "Notes", false, 1_000);
    }

    private static File onDevice(String path) {
        return new File(AppRun.DEVICE_ROOT, path);
    }

    /**
     * Marks the app as selected in the activity's list without touching any row, so it also
     * reaches apps that the hide filter keeps off screen.
     */
    private static void select(MainActivity main, String label) {
        for (AppInfo app : main.getApps()) {
            if (app.getLabel().equals(label)) {
                app.setSelected(true);
            }
        }
    }

    @Test
    public void resumeShowsRootDeniedThenRootGrantedOnce() throws Exception {
        onDevice("su-denied").createNewFile();
        MainActivity main = AppRun.launch();
        assertEquals(AppRun.string(R.string.alert_dialog_title_be_root), AppRun.dialogTitle());
        // The read uses true as its default, so the assertion shows that false was actually
        // stored.
        assertFalse(Prefs.getBoolean("root_access_already_obtained", true));

        onDevice("su-denied").delete();
        AppRun.controller.pause().resume();
        assertEquals(AppRun.string(R.string.alert_dialog_title_have_root), AppRun.dialogTitle());
        assertTrue(Prefs.getBoolean("root_access_already_obtained", false));

        // Once root has been granted and recorded, a further resume shows no new dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        AppRun.controller.pause().resume();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void removeWithNoVisibleAppSelectedSaysSo() throws Exception {
        // Notes is a user app, so with user apps hidden its selection does not count and the
        // remove button reports that nothing is selected.
        Prefs.putBoolean("hide_user_apps", true);
        MainActivity main = AppRun.launch();
        select(main, "Notes");

        main.findViewById(R.id.fab).performClick();

        assertEquals(AppRun.string(R.string.alert_dialog_no_app_selected_title), AppRun.dialogTitle());
    }

    /**
     * Ticks Calculator, selects Notes while the user apps are hidden, confirms the removal and
     * waits for the reboot offer.
     */
    private MainActivity removeSelected() throws Exception {
        Prefs.putBoolean("hide_user_apps", true);
        MainActivity main = AppRun.launch();
        // With user apps hidden the rows are Calculator and Gallery, so row 0 ticks Calculator.
        AppRun.tick(main, 0);
        select(main, "Notes");

        main.findViewById(R.id.fab).performClick();
        assertEquals(AppRun.string(R.string.alert_dialog_ask_permission_to_remove_apps_title), AppRun.dialogTitle());
        AppRun.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppRun.waitFor(() -> AppRun.string(R.string.alert_dialgo_title_reboot_now).equals(AppRun.dialogTitle()));
        // The progress dialog may already be closed, so the test searches every dialog shown so
        // far.
        assertTrue(AppRun.shownTitles().contains(AppRun.string(R.string.progress_dialog_removing_apps)));
        return main;
    }

    @Test
    public void removeDeletesOnlyTheSelectedVisibleAppsAndReloads() throws Exception {
        MainActivity main = removeSelected();

        // Only the apk of Calculator, which was ticked and visible, is gone. Notes was selected
        // but hidden, and Gallery was not selected.
        assertFalse(onDevice(calculator).exists());
        assertTrue(onDevice(gallery).exists());
        assertTrue(onDevice(notes).exists());
        AppRun.waitFor(() -> !AppRun.rows(main).get(0).endsWith("[x]"));
        // No reboot happens unless the user accepts the offer.
        assertFalse(onDevice("rebooted").exists());
    }

    @Test
    public void acceptingTheRebootRebootsTheDevice() throws Exception {
        removeSelected();

        AppRun.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        assertTrue(onDevice("rebooted").exists());
    }

    @Test
    public void secondRemovalClosesItsProgressDialog() throws Exception {
        MainActivity main = removeSelected();
        AppRun.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        AppRun.waitFor(() -> !AppRun.rows(main).get(0).endsWith("[x]"));
        // After the reload row 0 is unticked and row 1 is Gallery, which the second removal
        // deletes.
        AppRun.tick(main, 1);

        main.findViewById(R.id.fab).performClick();
        AppRun.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppRun.waitFor(() -> AppRun.string(R.string.alert_dialgo_title_reboot_now).equals(AppRun.dialogTitle()));

        assertFalse(onDevice(gallery).exists());
        // None of the dialogs shown so far may still be a visible removing-apps progress dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(AppRun.showing(dialog)
                    && AppRun.title(dialog).equals(AppRun.string(R.string.progress_dialog_removing_apps)));
        }
    }

    @Test
    public void removalThatFailsShowsTheError() throws Exception {
        MainActivity main = AppRun.launch();
        AppRun.tick(main, 0);
        main.findViewById(R.id.fab).performClick();
        // su-denied is created after the confirmation dialog appears and before it is accepted, so
        // root is refused during the removal itself.
        onDevice("su-denied").createNewFile();

        AppRun.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        AppRun.waitFor(() -> AppRun.string(R.string.alert_dialog_title_error_remove_apps).equals(AppRun.dialogTitle()));
        assertTrue(onDevice(calculator).exists());
    }
}
