/*
 * Loads the device's installed applications on a disk-IO executor and publishes them as a list of
 * AppInfo through LiveData. loadApps starts a Firebase performance trace and resets the list. It
 * then gets the PackageManager from the context, turns each ApplicationInfo into an AppInfo and
 * posts the finished list. Callers observe getApps to receive it. The PackageManager field is set
 * inside getInstalledApps, so the helpers that use it work only after that call within a load.
 */
package com.tortafen.uninstallsystemapps.i;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.tortafen.uninstallsystemapps.AppExecutors;
import com.tortafen.uninstallsystemapps.h.AppInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppListLoader {
    private Context context;
    private AppExecutors appExecutors;
    private MutableLiveData<List<AppInfo>> appsLiveData;
    private List<AppInfo> apps;
    /**
     * Null until the first load runs initPackageManager.
     */
    private PackageManager packageManager;

    public AppListLoader(Context context, AppExecutors appExecutors) {
        this.appsLiveData = new MutableLiveData<>();
        this.apps = new ArrayList<>();
        this.context = context;
        this.appExecutors = appExecutors;
    }

    private void addApp(AppInfo appInfo) {
        apps.add(appInfo);
    }

    private void processApps(List<ApplicationInfo> installedApps) {
        for (ApplicationInfo installedApp : installedApps) {
            buildAppInfo(installedApp);
        }
    }

    private void buildAppInfo(ApplicationInfo installedApp) {
        boolean isSystem = isSystemApp(installedApp);
        String appName = getLabel(installedApp);
        String sourceDir = getSourceDir(installedApp);
        String appPackageName = getPackageName(installedApp);
        Drawable icon = getIcon(installedApp);
        // The install date needs a separate getPackageInfo lookup, keyed by the package name read
        // just above.
        Date installDate = getInstallTime(appPackageName);

        AppInfo appInfo = new AppInfo(appName, sourceDir, appPackageName, icon, isSystem, installDate);

        addApp(appInfo);
    }

    private Drawable getIcon(ApplicationInfo installedApp) {
        Drawable icon;
        try {
            // The icon is looked up by packageName. When the lookup fails, the platform default
            // activity icon is used instead.
            icon = packageManager.getApplicationIcon(installedApp.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            icon = getDefaultIcon();
        }
        return icon;
    }

    private String getLabel(ApplicationInfo installedApp) {
        return packageManager.getApplicationLabel(installedApp).toString();
    }

    private String getPackageName(ApplicationInfo installedApp) {
        return installedApp.packageName;
    }

    private String getSourceDir(ApplicationInfo installedApp) {
        return installedApp.sourceDir;
    }
    private Drawable getDefaultIcon() {
        return packageManager.getDefaultActivityIcon();
    }


    private List<ApplicationInfo> getInstalledApps(Context context) {
        initPackageManager(context);
        // Flag 0 asks for no extra metadata; system and user apps both come back and are told
        // apart only by isSystemApp.
        return packageManager.getInstalledApplications(0);
    }

    private Date getInstallTime(String appPackageName) {
        long installTime;
        try {
            installTime = packageManager.getPackageInfo(appPackageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can't be found, the current time is used, so the app shows as
            // installed just now.
            installTime = Calendar.getInstance().getTimeInMillis();
        }
        return new Date(installTime);
    }


    private void initPackageManager(Context context) {
        packageManager = context.getPackageManager();
    }

    private boolean isSystemApp(ApplicationInfo installedApp) {
        // Masks one bit: flags with FLAG_SYSTEM set give true whatever other bits are set, and
        // flags without it give false.
        return (installedApp.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
    }

    private void publishApps() {
        // postValue is used because this runs on the background executor, where setValue isn't
        // allowed.
        appsLiveData.postValue(apps);
    }


    public MutableLiveData<List<AppInfo>> getApps() {
        return appsLiveData;
    }

    public void loadApps() {
        appExecutors.getDiskIOExecutor().execute(() -> {
            Trace appSearchSpeedTrace = FirebasePerformance.getInstance().newTrace("Search_app");
            appSearchSpeedTrace.start();
            // A fresh list each run keeps a repeated load from appending duplicates and leaves the
            // list posted earlier unchanged.
            apps = new ArrayList<>();

            List<ApplicationInfo> installedApps = getInstalledApps(context);
            processApps(installedApps);
            publishApps();

            // The trace stops after posting, so it times the query, the building of entries and
            // the post, but not delivery to observers.
            appSearchSpeedTrace.stop();
        });
    }
}
