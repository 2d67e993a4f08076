/*
 * Binds the activity_main layout. mapBindings fills a nine-slot array with the root coordinator at
 * index 0 and the views with ids at the indices in sViewsWithIds, and the constructor casts each
 * slot to its view type for the base class. The layout has no variables, so a rebind only clears
 * the dirty flags.
 */
package com.tortafen.uninstallsystemapps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.tortafen.uninstallsystemapps.R;

public class ActivityMainBindingImpl extends ActivityMainBindingBase {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Index of each view with an id in the bindings array
    static {
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.bar, 6);
        sViewsWithIds.put(R.id.fab, 7);
        sViewsWithIds.put(R.id.progress_circular, 8);
    }

    private final CoordinatorLayout coordinator;
    /**
     * Starting at -1 marks the binding dirty until executeBindings clears it. Any non-zero value
     * counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 9 is the root plus the eight views listed above; a new view with an id needs
        // both a new index and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (com.google.android.material.bottomappbar.BottomAppBar) bindings[6]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.coordinator = (CoordinatorLayout) bindings[0];
        // Clears the tag that DataBinderMapperImpl matched, then setRootTag attaches this binding
        // to the root.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Marks the binding as pending and requests the first rebind.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        // The lock is shared with hasPendingBindings and markDirty, so readers see a consistent
        // flag.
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
