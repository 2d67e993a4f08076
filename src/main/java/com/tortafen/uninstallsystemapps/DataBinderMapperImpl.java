/*
 * Turns an inflated layout into its binding object. A layout resource id is mapped to a small case
 * number, the root view's tag is checked against the expected string, and the matching binding
 * class is built. getLayoutId does the reverse, from tag to layout id, and collectDependencies
 * adds the base adapters mapper so its bindings are also found.
 */
package com.tortafen.uninstallsystemapps;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tortafen.uninstallsystemapps.databinding.ActivityMainBindingImpl;
import com.tortafen.uninstallsystemapps.databinding.FragmentBottomSheetBindingImpl;
import com.tortafen.uninstallsystemapps.databinding.FragmentNavigationDrawerBindingImpl;
import com.tortafen.uninstallsystemapps.databinding.RecyclerRowItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Accesses the generated classes and provides a mapping between the layout naming convention
 * and the data binding tags.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Maps each supported layout resource to a case number from 1 to 4; the values must stay above 0
   * because get returns 0 for an unknown layout.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.fragment_bottom_sheet, 2);
    layoutIds.put(R.layout.fragment_navigation_drawer, 3);
    layoutIds.put(R.layout.recycler_row_item, 4);
  }

  /**
   * Returns one extra mapper, the library's base adapters mapper, so lookups also cover its
   * layouts.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.recycler_row_item gives 4, so the tag must equal
    // "layout/recycler_row_item_0" and a RecyclerRowItemBindingImpl is returned; a layout not in
    // the table gives 0 and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag raises an error instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_bottom_sheet_0".equals(tag)) {
            return new FragmentBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_navigation_drawer_0".equals(tag)) {
            return new FragmentNavigationDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation_drawer is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/recycler_row_item_0".equals(tag)) {
            return new RecyclerRowItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycler_row_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout is listed in this switch, so a known layout with a tagged first view still falls
      // through to null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found result for both a null tag and an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the reverse of the tag checks above. Each key must match the string tested in
   * getDataBinder, or getLayoutId and getDataBinder disagree.
   */
  private static class LayoutIdMap {

    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(4);

    static {
      layoutTags.put("layout/activity_main_0", R.layout.activity_main);
      layoutTags.put("layout/fragment_bottom_sheet_0", R.layout.fragment_bottom_sheet);
      layoutTags.put("layout/fragment_navigation_drawer_0", R.layout.fragment_navigation_drawer);
      layoutTags.put("layout/recycler_row_item_0", R.layout.recycler_row_item);
    }
  }
}
