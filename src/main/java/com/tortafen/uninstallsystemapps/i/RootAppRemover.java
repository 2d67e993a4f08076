package com.tortafen.uninstallsystemapps.i;

import com.tortafen.uninstallsystemapps.AppExecutors;
import com.tortafen.uninstallsystemapps.g.SingleLiveEvent;
import com.tortafen.uninstallsystemapps.h.AppInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Runs commands as root through the su binary found on the PATH, as on a rooted device, and
 * removes apps by deleting their source paths from the system partition.
 */
public class RootAppRemover {
    private final AppExecutors appExecutors;
    private final SingleLiveEvent<Boolean> removalResult = new SingleLiveEvent<>();

    public RootAppRemover(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    private static File findSu() {
        String path = System.getenv("PATH");
        if (path == null) {
            return null;
        }
        for (String dir : path.split(File.pathSeparator)) {
            File su = new File(dir, "su");
            if (!dir.isEmpty() && su.isFile() && su.canExecute()) {
                return su;
            }
        }
        return null;
    }

    /**
     * Runs the command with su -c and gives its output, or null when su is missing or the
     * command fails.
     */
    private static String runAsRoot(String command) {
        File su = findSu();
        if (su == null) {
            return null;
        }
        try {
            Process process = new ProcessBuilder(su.getPath(), "-c", command)
                    .redirectErrorStream(true).start();
            StringBuilder output = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                }
            }
            return process.waitFor() == 0 ? output.toString() : null;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    public boolean isDeviceRooted() {
        return findSu() != null;
    }

    public boolean hasRootAccess() {
        String output = runAsRoot("id");
        return output != null && output.contains("uid=0");
    }

    public SingleLiveEvent<Boolean> getRemovalResult() {
        return removalResult;
    }

    /**
     * Remounts the system partition writable, deletes each app's source path and posts
     * whether every step succeeded.
     */
    public void removeApps(List<AppInfo> apps) {
        appExecutors.getDiskIOExecutor().execute(() -> {
            boolean removed = runAsRoot("mount -o rw,remount /system") != null;
            for (AppInfo app : apps) {
                removed &= runAsRoot("rm -rf " + app.getSourceDir()) != null;
            }
            removalResult.postValue(removed);
        });
    }

    public void reboot() {
        runAsRoot("reboot");
    }
}
