/*
 * Lets the Android data binding framework turn an inflated view into the binding class for one of
 * six layouts in this app, and turn a root-view tag back into a layout id. getDataBinder
 * translates the incoming layout id to a small local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag, and builds the matching *BindingImpl. getLayoutId runs the reverse
 * direction through InnerLayoutIdLookup, and convertBrIdToString maps binding ids to names. All
 * lookup tables are static and filled once, when their class is initialized.
 */
package com.welnotra.khatmeqadria;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.welnotra.khatmeqadria.databinding.ActivitySetting2BindingImpl;
import com.welnotra.khatmeqadria.databinding.ActivitySplashBindingImpl;
import com.welnotra.khatmeqadria.databinding.FragmentDetailServicesBindingImpl;
import com.welnotra.khatmeqadria.databinding.FragmentHomeBindingImpl;
import com.welnotra.khatmeqadria.databinding.FragmentMuqadmaBindingImpl;
import com.welnotra.khatmeqadria.databinding.PagerViewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 6 and skip 0 because SparseIntArray.get returns 0 for a missing key,
   * so 0 can only mean a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYSETTING2 = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_FRAGMENTDETAILSERVICES = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final int LAYOUT_FRAGMENTMUQADMA = 5;

  private static final int LAYOUT_PAGERVIEWITEM = 6;

  /**
   * Maps each handled layout id to its local code; the switch in getDataBinder keys on these
   * codes, so the two must stay in step.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting2, LAYOUT_ACTIVITYSETTING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_services, LAYOUT_FRAGMENTDETAILSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_muqadma, LAYOUT_FRAGMENTMUQADMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_view_item, LAYOUT_PAGERVIEWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, fails the check below and ends in the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag tells which layout variant was inflated, so a binding cannot be picked
      // without it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, the layout id of fragment_home gives code 4; tag "layout/fragment_home_0"
      // builds a FragmentHomeBindingImpl, while any other tag, including a non-String object,
      // throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETTING2: {
          if ("layout/activity_setting2_0".equals(tag)) {
            return new ActivitySetting2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSERVICES: {
          if ("layout/fragment_detail_services_0".equals(tag)) {
            return new FragmentDetailServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_services is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUQADMA: {
          if ("layout/fragment_muqadma_0".equals(tag)) {
            return new FragmentMuqadmaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_muqadma is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERVIEWITEM: {
          if ("layout/pager_view_item_0".equals(tag)) {
            return new PagerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_view_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_home_0" gives the layout id of fragment_home, the reverse of
    // the lookup used in getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mapper from the data binding library's baseAdapters package, so the framework also
    // consults it for layouts this class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested static holder, its table is built only when convertBrIdToString first reads
   * sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the exact tag strings checked in getDataBinder; values are the layout ids, so this is
   * the inverse of INTERNAL_LAYOUT_ID_LOOKUP combined with those tags.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_setting2_0", com.welnotra.khatmeqadria.R.layout.activity_setting2);
      sKeys.put("layout/activity_splash_0", com.welnotra.khatmeqadria.R.layout.activity_splash);
      sKeys.put("layout/fragment_detail_services_0", com.welnotra.khatmeqadria.R.layout.fragment_detail_services);
      sKeys.put("layout/fragment_home_0", com.welnotra.khatmeqadria.R.layout.fragment_home);
      sKeys.put("layout/fragment_muqadma_0", com.welnotra.khatmeqadria.R.layout.fragment_muqadma);
      sKeys.put("layout/pager_view_item_0", com.welnotra.khatmeqadria.R.layout.pager_view_item);
    }
  }
}
