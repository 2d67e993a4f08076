package com.tortafen.uninstallsystemapps;

import com.tortafen.uninstallsystemapps.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An example, and the README's start: installs a few packages on Robolectric's device, starts the
 * app from its launcher intent and prints each row that it shows. It is no test, so the default
 * test run leaves it out: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        AppRun.reset();
        AppRun.install("com.example.calculator", "Calculator", true, 1_500_000_000_000L);
        AppRun.install("com.example.gallery", "Gallery", true, 1_600_000_000_000L);
        AppRun.install("com.example.notes", "Notes", false, 1_700_000_000_000L);
        MainActivity main = AppRun.launch();
        System.out.println("Device files under " + AppRun.DEVICE_ROOT);
        System.out.println("Dialog: " + AppRun.dialogTitle());
        for (String row : AppRun.rows(main)) {
            System.out.println(row);
        }
    }
}
