/*
 * Static shortcuts to android.util.Log debug and warning output, returning Log's result unchanged.
 */
package com.tortafen.uninstallsystemapps;

import android.util.Log;

public class Logger {
    public static int debug(String tag, String message) {
        return Log.d(tag, message);
    }

    public static int warning(String tag, String message) {
        return Log.w(tag, message);
    }
}
