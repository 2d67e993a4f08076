/*
 * Opens the navigation sheet from MainActivity the way a user does and checks each of its rows:
 * the version text, export followed by import, import with nothing exported, the store link and
 * the developer dialog. setUp installs one system app and one user app, so in name order the rows
 * are Calculator, Notes and the app itself.
 */
package com.tortafen.uninstallsystemapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortafen.uninstallsystemapps.views.MainActivity;
import com.tortafen.uninstallsystemapps.views.NavigationDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NavigationDialogTest {
    private MainActivity main;
    private Dialog sheet;

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        AppRun.install("com.example.calculator", "Calculator", true, 2_000);
        AppRun.install("com.example.notes", "Notes", false, 3_000);
        main = AppRun.launch();
        // The bar's navigation icon, tapped as a user would.
        ArrayList<View> navigation = new ArrayList<>();
        main.findViewById(R.id.bar).findViewsWithText(navigation, AppRun.string(R.string.navigation),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        navigation.get(0).performClick();
        sheet = AppRun.sheet(main, NavigationDialog.class);
    }

    @Test
    public void showsTheVersionName() {
        assertEquals("1.0", ((TextView) sheet.findViewById(R.id.application_version)).getText().toString());
    }

    @Test
    public void exportedSelectionIsImportedBack() throws Exception {
        // Ticks Calculator and Notes, exports them, then unticks both, so only the import can
        // bring the ticks back.
        AppRun.tick(main, 0);
        AppRun.tick(main, 1);
        AppRun.click(sheet, R.id.box_export_selected);
        assertEquals(AppRun.string(R.string.selected_apps_exported), ShadowToast.getTextOfLatestToast());
        AppRun.tick(main, 0);
        AppRun.tick(main, 1);
        assertEquals("Notes  com.example.notes  [ ]", AppRun.rows(main).get(1));

        AppRun.click(sheet, R.id.box_import_selected);

        // The app's own row stays unticked because it was not selected at export.
        assertEquals(Arrays.asList("Calculator  com.example.calculator  [x]", "Notes  com.example.notes  [x]",
                AppRun.SELF_ROW), AppRun.rows(main));
    }

    @Test
    public void importWithoutAnExportSaysThereIsNothing() throws Exception {
        // No export happens in this test, so import finds no file.
        AppRun.click(sheet, R.id.box_import_selected);

        assertEquals(AppRun.string(R.string.nothing_to_import), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackOpensTheStorePage() throws Exception {
        AppRun.click(sheet, R.id.box_leave_feedback);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The URI carries the package name of the app under test.
        assertEquals("market://details?id=com.tortafen.uninstallsystemapps", intent.getDataString());
    }

    @Test
    public void developerInfoShowsItsDialog() throws Exception {
        AppRun.click(sheet, R.id.box_info_developer);

        assertEquals(AppRun.string(R.string.info_developer), AppRun.dialogTitle());
    }
}
