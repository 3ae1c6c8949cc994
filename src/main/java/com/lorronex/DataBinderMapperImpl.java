/*
 * Maps four layouts to their binding classes through three tables that must agree. getDataBinder
 * turns a resource layout id into a local id, checks the root view's tag against that layout's tag
 * string, and builds the binding. getLayoutId goes the other way, from tag string to resource id.
 * Adding a layout therefore needs a local id, an entry in both lookups and a case in the switch.
 */
package com.lorronex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorronex.databinding.ActivityMainBindingImpl;
import com.lorronex.databinding.ActivityTabBindingImpl;
import com.lorronex.databinding.FragmentTabAffairsBindingImpl;
import com.lorronex.databinding.FragmentTabServiceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the app package's layouts to their binding classes, by layout id for inflated views and
 * by tag string for getLayoutId. Layouts it does not own get a null or 0 answer.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 4, one per layout, in alphabetical order of layout name; 0 means "not
   * this mapper's layout".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYTAB = 2;

  private static final int LAYOUT_FRAGMENTTABAFFAIRS = 3;

  private static final int LAYOUT_FRAGMENTTABSERVICE = 4;

  /**
   * Keys are R.layout ids and values are the local ids. An id not held reads back as 0, which the
   * > 0 checks treat as not owned.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab, LAYOUT_ACTIVITYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_affairs, LAYOUT_FRAGMENTTABAFFAIRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_service, LAYOUT_FRAGMENTTABSERVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // An owned layout whose root view has no tag throws, instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.activity_tab gives local id 2, which expects the tag
      // "layout/activity_tab_0" and builds ActivityTabBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must match exactly. A view of this layout id carrying any other tag falls
          // through to the IllegalArgumentException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAB: {
          if ("layout/activity_tab_0".equals(tag)) {
            return new ActivityTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABAFFAIRS: {
          if ("layout/fragment_tab_affairs_0".equals(tag)) {
            return new FragmentTabAffairsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_affairs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABSERVICE: {
          if ("layout/fragment_tab_service_0".equals(tag)) {
            return new FragmentTabServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_service is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids not in the table return null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed for several root views. An owned layout id with a tagged first view
      // therefore still ends at null, while an untagged one throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_tab_service_0" gives R.layout.fragment_tab_service. An unknown tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // 0 gives "_all" and 13 gives "viewModel". Any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The news package's mapper, and the mappers it depends on, are added beside this one by
   * androidx.databinding.DataBinderMapperImpl.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is handed back so that the merged lookup also consults it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The ids of com.lorronex.BR that carry a name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(13, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // These keys must be the same strings that getDataBinder compares tags with, or getLayoutId
      // and binding creation would disagree.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_tab_0", R.layout.activity_tab);
      sKeys.put("layout/fragment_tab_affairs_0", R.layout.fragment_tab_affairs);
      sKeys.put("layout/fragment_tab_service_0", R.layout.fragment_tab_service);
    }
  }
}
