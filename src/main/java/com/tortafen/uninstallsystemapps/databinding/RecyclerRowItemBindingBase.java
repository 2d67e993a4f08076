/*
 * Base binding type for one list row, exposing the row's check box, icon image and two text views
 * as public final fields that AppsAdapter's view holder reads.
 */
package com.tortafen.uninstallsystemapps.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerRowItemBindingBase extends ViewDataBinding {
  public final CheckBox checkbox;
  public final ImageView imageView;
  public final TextView primaryText;
  public final TextView secondaryText;
  /**
   * Parameters are in alphabetical order, and the subclass casts bindings slots 5, 1, 3, 4 and 2
   * into them.
   */
  protected RecyclerRowItemBindingBase(Object bindingComponent, View root_,
      int localFieldCount, CheckBox checkbox, ImageView imageView, TextView primaryText,
      TextView secondaryText, LinearLayout textsContainer) {
    super(bindingComponent, root_, localFieldCount);
    this.checkbox = checkbox;
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
