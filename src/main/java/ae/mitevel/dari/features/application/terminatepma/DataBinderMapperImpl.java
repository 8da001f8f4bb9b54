/*
 * Answers data binding runtime queries for this package: a binding for a layout id, a layout id
 * for a tag, and a property name for an id. It also lists the other mappers to consult through
 * collectDependencies. Both layout tables start empty, so the layout queries end in null or 0. The
 * name table holds 22 entries numbered 0 to 21.
 */
package ae.mitevel.dari.features.application.terminatepma;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinder mapper class to handle inclusions.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * SparseIntArray.get gives 0 for an absent key, so with the empty table any layoutId, for
   * example 5, skips the tag check and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The empty-array check has to come first, because reading views[0] of an empty array would
   * throw; after it, only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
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

  /**
   * Builds new mapper instances in a fixed order on each call; the capacity of 9 equals the number
   * of mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.views.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.base.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.prevalidation.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Null and unknown tags both give 0, and with the empty table every tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids 0 to 21 give a name, for example 21 gives "viewModel"; any other id, such as 22, gives
   * null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  public static class InnerBrLookup {
    /**
     * The capacity of 22 equals the number of entries put in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "company");
      sKeys.put(2, "confirm");
      sKeys.put(3, "cta");
      sKeys.put(4, "ctaText");
      sKeys.put(5, "desc");
      sKeys.put(6, "disclaimer");
      sKeys.put(7, "dismiss");
      sKeys.put(8, "document");
      sKeys.put(9, "emirateID");
      sKeys.put(10, "isActive");
      sKeys.put(11, "isEnglish");
      sKeys.put(12, "item");
      sKeys.put(13, "position");
      sKeys.put(14, "property");
      sKeys.put(15, "propertySystemType");
      sKeys.put(16, "showLoading");
      sKeys.put(17, "showNotification");
      sKeys.put(18, "title");
      sKeys.put(19, "user");
      sKeys.put(20, "versionName");
      sKeys.put(21, "viewModel");
    }
  }
}
