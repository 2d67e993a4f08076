/*
 * Base binding type for the main activity layout, exposing its bottom app bar, floating action
 * button, progress indicator, list and swipe-refresh container as public final fields. A subclass
 * finds the views and passes them to the constructor, which hands the binding component, root view
 * and observed-field count to ViewDataBinding.
 */
package com.tortafen.uninstallsystemapps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityMainBindingBase extends ViewDataBinding {
  public final BottomAppBar bottomAppBar;
  public final FloatingActionButton fab;
  public final ProgressBar progressCircular;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * Arguments arrive in a fixed order, and the subclass's casts from the bindings array must
   * follow it.
   */
  protected ActivityMainBindingBase(Object bindingComponent, View root_, int localFieldCount
    , AppBarLayout appbar, BottomAppBar bottomAppBar, FloatingActionButton fab,
    ProgressBar progressCircular, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
    LinearLayout toolbar, TextView toolbarTitle) {
    super(bindingComponent, root_, localFieldCount);
    this.bottomAppBar = bottomAppBar;
    this.fab = fab;
    this.progressCircular = progressCircular;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
