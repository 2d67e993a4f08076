/*
 * Binds the bottom sheet layout. mapBindings walks the root LinearLayout and fills an eleven-slot
 * array, with index 0 for the root and 1 to 10 for the views in sViewsWithIds, which the
 * constructor casts and passes to the base class. With no variables in the layout, executeBindings
 * only resets the dirty state.
 */
package com.tortafen.uninstallsystemapps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tortafen.uninstallsystemapps.R;

public class FragmentBottomSheetBindingImpl extends FragmentBottomSheetBindingBase {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Index of each view with an id in the bindings array
    static {
        sViewsWithIds.put(R.id.order_by, 1);
        sViewsWithIds.put(R.id.alphabetical_order, 2);
        sViewsWithIds.put(R.id.checked_alphabetical_order, 3);
        sViewsWithIds.put(R.id.installation_date, 4);
        sViewsWithIds.put(R.id.checked_installation_date, 5);
        sViewsWithIds.put(R.id.hide, 6);
        sViewsWithIds.put(R.id.system_apps, 7);
        sViewsWithIds.put(R.id.checked_system_apps, 8);
        sViewsWithIds.put(R.id.user_apps, 9);
        sViewsWithIds.put(R.id.checked_user_apps, 10);
    }

    private final LinearLayout mboundView0;
    /**
     * -1 is non-zero, so hasPendingBindings reports pending work until executeBindings sets the
     * flags to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the ten views with ids plus the root at slot 0; the count must cover the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match sViewsWithIds; for example, slot 6 is the hide text view and
        // slot 1 the order-by text, matching the base constructor's hide and orderBy parameters.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag checked by DataBinderMapperImpl; setRootTag then links the
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Sets the flag under the same lock as the readers, then asks ViewDataBinding to schedule
     * executeBindings.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
