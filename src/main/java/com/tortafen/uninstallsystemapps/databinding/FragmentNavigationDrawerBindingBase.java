/*
 * Base binding type for the navigation drawer layout. It exposes the application version text view
 * and the four box layouts for export, import, developer info and feedback as public final fields,
 * which a subclass fills through the constructor.
 */
package com.tortafen.uninstallsystemapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNavigationDrawerBindingBase extends ViewDataBinding {
  public final TextView applicationVersion;
  public final RelativeLayout boxExportSelected;
  public final RelativeLayout boxImportSelected;
  public final RelativeLayout boxInfoDeveloper;
  public final RelativeLayout boxLeaveFeedback;
  /**
   * The subclass passes fifteen views in this alphabetical parameter order, each cast from its
   * bindings slot; for example, applicationVersion comes from slot 15 and boxExportSelected from
   * slot 6.
   */
  protected FragmentNavigationDrawerBindingBase(Object bindingComponent, View root_,
      int localFieldCount, TextView applicationVersion, RelativeLayout boxExportSelected,
      RelativeLayout boxImportSelected, RelativeLayout boxInfoDeveloper,
      RelativeLayout boxLeaveFeedback, TextView exportSelectedApps,
      ImageView iconExportSelected, ImageView iconFeedback, ImageView iconImportSelected,
      ImageView iconInfoDeveloper, ImageView iconTitle, TextView importSelectedApps,
      TextView infoDeveloper, TextView leaveFeedback, TextView titleNavigationDrawer) {
    super(bindingComponent, root_, localFieldCount);
    this.applicationVersion = applicationVersion;
    this.boxExportSelected = boxExportSelected;
    this.boxImportSelected = boxImportSelected;
    this.boxInfoDeveloper = boxInfoDeveloper;
    this.boxLeaveFeedback = boxLeaveFeedback;
  }
}
