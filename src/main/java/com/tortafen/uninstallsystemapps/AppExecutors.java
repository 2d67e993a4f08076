/*
 * Holds the disk executor that AppContainer hands to the loader, the preferences repository and
 * the remover. The no-argument constructor makes it a single-thread executor, so its tasks run one
 * at a time in submission order.
 */
package com.tortafen.uninstallsystemapps;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private final Executor diskIO;

    public AppExecutors() {
        this(Executors.newSingleThreadExecutor(),
                Executors.newFixedThreadPool(3),
                new AppExecutors.MainThreadExecutor());
    }

    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
    }

    public Executor getDiskIOExecutor() {
        return diskIO;
    }

    /**
     * Runs each command on the main thread by posting it to the main looper.
     */
    private static class MainThreadExecutor implements Executor {
        private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
