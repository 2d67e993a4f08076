/*
 * Lists three states, HAVE_ROOT, BE_ROOT and NO_ROOT, without extra data.
 */
package com.tortafen.uninstallsystemapps.h;

public enum RootStatus {
    HAVE_ROOT,
    BE_ROOT,
    NO_ROOT;
}
