/*
 * Resolves data-binding classes for the employee details layout. getLayoutId turns a root view tag
 * into an R layout id through InnerLayoutIdLookup. getDataBinder maps that layout id to a local
 * index and checks the view's tag before creating FragmentEmployeeDetailsBindingImpl.
 * convertBrIdToString names binding variable ids through InnerBrLookup. collectDependencies
 * returns the mappers of other modules for the caller to consult as well.
 */
package ae.mitevel.dari.features.employee.details;

import ae.mitevel.dari.features.employee.details.databinding.FragmentEmployeeDetailsBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an R layout id to a local case number; SparseIntArray.get yields 0 for unknown keys, so 0
   * means the layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_details, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id looks up 0, skips this block and returns null, leaving the layout to
    // another mapper.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly; a known layout whose root carries any other tag throws
          // instead of returning null.
          if ("layout/fragment_employee_details_0".equals(tag)) {
            return new FragmentEmployeeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null without any lookup.
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. No case builds a binding here, so a known layout with
    // a tagged first view still ends in null.
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside the table, for example 28.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only mappers of modules in the build; the app-level mapper
    // (androidx.databinding.DataBinderMapperImpl) adds the others by name once they are.
    // The capacity of 7 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.employee.edit.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Capacity 28 matches the entries below, ids 0 through 27.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "building");
      sKeys.put(2, "company");
      sKeys.put(3, "confirm");
      sKeys.put(4, "cta");
      sKeys.put(5, "ctaText");
      sKeys.put(6, "desc");
      sKeys.put(7, "disclaimer");
      sKeys.put(8, "dismiss");
      sKeys.put(9, "document");
      sKeys.put(10, "emirateID");
      sKeys.put(11, "isActive");
      sKeys.put(12, "isEnglish");
      sKeys.put(13, "isSelectionMode");
      sKeys.put(14, "isUnitSelectionMode");
      sKeys.put(15, "isViewOnly");
      sKeys.put(16, "item");
      sKeys.put(17, "position");
      sKeys.put(18, "property");
      sKeys.put(19, "propertySystemType");
      sKeys.put(20, "showEmpty");
      sKeys.put(21, "showLoading");
      sKeys.put(22, "showNotification");
      sKeys.put(23, "showSelection");
      sKeys.put(24, "title");
      sKeys.put(25, "user");
      sKeys.put(26, "versionName");
      sKeys.put(27, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The single entry is the reverse of the tag check in getDataBinder: it turns that tag back
     * into the R layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_employee_details_0", R.layout.fragment_employee_details);
    }
  }
}
