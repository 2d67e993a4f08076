package com.tortafen.uninstallsystemapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tortafen.uninstallsystemapps.views.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * Runs the app as a device would under Robolectric: installed packages whose files lie under
 * DEVICE_ROOT, the launcher intent, and the rows that MainActivity shows.
 */
public final class AppRun {
    public static final File DEVICE_ROOT = new File(System.getenv("DEVICE_ROOT"));
    public static ActivityController<MainActivity> controller;
    public static Activity launchScreen;
    /**
     * The app lists itself too, as an unselected user app installed at time 0.
     */
    public static final String SELF_ROW = "Uninstall System Apps  com.tortafen.uninstallsystemapps  [ ]";

    private AppRun() {
    }

    /**
     * A new device for each test: the container is built again from this test's application,
     * and DEVICE_ROOT is emptied.
     */
    public static void reset() throws Exception {
        Field instance = AppContainer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        if (DEVICE_ROOT.exists()) {
            try (Stream<java.nio.file.Path> paths = Files.walk(DEVICE_ROOT.toPath())) {
                paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
        DEVICE_ROOT.mkdirs();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Installs a package whose apk is a file under DEVICE_ROOT: system apps under /system/app,
     * user apps under /data/app.
     */
    public static String install(String packageName, String label, boolean system, long installTime)
            throws IOException {
        String sourceDir = system ? "/system/app/" + label + "/" + label + ".apk"
                : "/data/app/" + packageName + "/base.apk";
        File apk = new File(DEVICE_ROOT, sourceDir);
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.firstInstallTime = installTime;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.processName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = sourceDir;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(context().getPackageManager()).installPackage(info);
        return sourceDir;
    }

    /**
     * Starts the launcher activity from the launcher intent, follows the intent that it sends and
     * waits until MainActivity shows the list.
     */
    public static MainActivity launch() throws Exception {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> launchClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        launchScreen = Robolectric.buildActivity(launchClass, launcher).setup().get();
        Intent next = shadowOf(launchScreen).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        waitFor(() -> main.getApps() != null);
        return main;
    }

    /**
     * Pulls to refresh and waits until the reloaded list is shown.
     */
    public static void refresh(MainActivity main) throws InterruptedException {
        List<?> shown = main.getApps();
        main.onRefresh();
        waitFor(() -> main.getApps() != shown);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Waits for the bottom sheet that MainActivity shows under the tag "TAG" and gives its dialog.
     */
    public static Dialog sheet(MainActivity main, Class<? extends DialogFragment> type) throws InterruptedException {
        waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentByTag("TAG")));
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TAG")).getDialog();
    }

    public static void click(Dialog sheet, int id) throws InterruptedException {
        sheet.findViewById(id).performClick();
        waitFor(() -> true);
    }

    public static void tick(MainActivity main, int row) {
        ((CheckBox) list(main).getChildAt(row).findViewById(R.id.checkbox)).performClick();
    }

    public static RecyclerView list(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Each row shown: "label  package  [x]", with [ ] where its check box is not ticked.
     */
    public static List<String> rows(MainActivity main) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.primaryText)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.secondaryText)).getText()
                    + (((CheckBox) row.findViewById(R.id.checkbox)).isChecked() ? "  [x]" : "  [ ]"));
        }
        return rows;
    }

    /**
     * The title of the newest dialog, or null when none is showing.
     */
    public static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !showing(dialog)) {
            return null;
        }
        return title(dialog);
    }

    /**
     * Shown and not hidden: a hidden dialog still counts as showing to Android.
     */
    public static boolean showing(Dialog dialog) {
        return dialog.isShowing() && dialog.getWindow().getDecorView().getVisibility() == View.VISIBLE;
    }

    /**
     * The titles of all the dialogs shown so far.
     */
    public static List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            titles.add(title(dialog));
        }
        return titles;
    }

    public static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    public static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String string(int id) {
        return context().getString(id);
    }
}
