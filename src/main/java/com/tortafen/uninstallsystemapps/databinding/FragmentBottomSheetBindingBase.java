/*
 * Base binding type for the bottom sheet layout, exposing the alphabetical and installation date
 * rows, the system and user app rows, and four checked image views as public final fields. The
 * subclass supplies the views in the constructor's parameter order after looking them up by id.
 */
package com.tortafen.uninstallsystemapps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBottomSheetBindingBase extends ViewDataBinding {
  public final RelativeLayout alphabeticalOrder;
  public final ImageView checkedAlphabeticalOrder;
  public final ImageView checkedInstallationDate;
  public final ImageView checkedSystemApps;
  public final ImageView checkedUserApps;
  public final RelativeLayout installationDate;
  public final RelativeLayout systemApps;
  public final RelativeLayout userApps;
  /**
   * The parameter list is alphabetical by view name, not by layout order, so the subclass's
   * bindings indices jump around; for example, alphabeticalOrder is slot 2 and
   * checkedInstallationDate is slot 5.
   */
  protected FragmentBottomSheetBindingBase(Object bindingComponent, View root_,
      int localFieldCount, RelativeLayout alphabeticalOrder, ImageView checkedAlphabeticalOrder,
      ImageView checkedInstallationDate, ImageView checkedSystemApps, ImageView checkedUserApps,
      TextView hide, RelativeLayout installationDate, TextView orderBy,
      RelativeLayout systemApps, RelativeLayout userApps) {
    super(bindingComponent, root_, localFieldCount);
    this.alphabeticalOrder = alphabeticalOrder;
    this.checkedAlphabeticalOrder = checkedAlphabeticalOrder;
    this.checkedInstallationDate = checkedInstallationDate;
    this.checkedSystemApps = checkedSystemApps;
    this.checkedUserApps = checkedUserApps;
    this.installationDate = installationDate;
    this.systemApps = systemApps;
    this.userApps = userApps;
  }
}
