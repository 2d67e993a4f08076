/*
 * Holds one installed app's label, package name, source path, icon, system flag and install date,
 * all fixed at construction. It also has two changeable flags: selected, which starts false, and
 * visible, which starts true.
 */
package com.tortafen.uninstallsystemapps.h;

import android.graphics.drawable.Drawable;

import java.util.Date;

public class AppInfo {
    private String label;
    private String packageName;
    private String sourceDir;
    private Drawable icon;
    private boolean selected;
    private boolean system;
    private Date installDate;
    private boolean visible;

    /**
     * The parameter order puts sourceDir before packageName, unlike the field order.
     */
    public AppInfo(String label, String sourceDir, String packageName, Drawable icon, boolean system, Date installTime) {
        this.label = label;
        this.sourceDir = sourceDir;
        this.packageName = packageName;
        this.icon = icon;
        this.system = system;
        this.installDate = installTime;
        // New entries start visible; selected keeps the Java default of false.
        this.visible = true;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Date getInstallDate() {
        return installDate;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSystemApp() {
        return system;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
