/*
 * Binds the navigation drawer layout. mapBindings fills a sixteen-slot array with the root
 * LinearLayout at index 0 and the fifteen views with ids at the indices in sViewsWithIds, and the
 * constructor casts them for the base class. executeBindings, hasPendingBindings and markDirty
 * share mDirtyFlags under the object's lock; the layout has no variables, so a rebind only clears
 * it.
 */
package com.tortafen.uninstallsystemapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tortafen.uninstallsystemapps.R;

public class FragmentNavigationDrawerBindingImpl extends FragmentNavigationDrawerBindingBase {

    /**
     * No included layouts are declared.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Index of each view with an id in the bindings array
    static {
        sViewsWithIds.put(R.id.icon_title, 1);
        sViewsWithIds.put(R.id.title_navigation_drawer, 2);
        sViewsWithIds.put(R.id.box_import_selected, 3);
        sViewsWithIds.put(R.id.icon_import_selected, 4);
        sViewsWithIds.put(R.id.import_selected_apps, 5);
        sViewsWithIds.put(R.id.box_export_selected, 6);
        sViewsWithIds.put(R.id.icon_export_selected, 7);
        sViewsWithIds.put(R.id.export_selected_apps, 8);
        sViewsWithIds.put(R.id.box_leave_feedback, 9);
        sViewsWithIds.put(R.id.icon_feedback, 10);
        sViewsWithIds.put(R.id.leave_feedback, 11);
        sViewsWithIds.put(R.id.box_info_developer, 12);
        sViewsWithIds.put(R.id.icon_info_developer, 13);
        sViewsWithIds.put(R.id.info_developer, 14);
        sViewsWithIds.put(R.id.application_version, 15);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts at -1, which is non-zero, so hasPendingBindings is true until the first
     * executeBindings; markDirty later sets 1 with the same effect.
     */
    private long mDirtyFlags = -1L;

    public FragmentNavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 covers slot 0 for the root plus indices 1 to 15 from the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentNavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: slot 15 comes first
        // as applicationVersion, and slot 2 comes last as titleNavigationDrawer.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[15]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapper checked, before setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding pending and requests its first pass.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
