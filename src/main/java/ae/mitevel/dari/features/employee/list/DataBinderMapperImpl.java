/*
 * Lets the data-binding framework turn tagged layout roots from this module into binding objects,
 * and maps between tag strings, layout ids and variable names. A global layout id is first turned
 * into a small local constant. The root view's tag is then checked against the expected tag string
 * before the matching binding class is built. getLayoutId runs the other way, from tag to layout
 * id; convertBrIdToString names variable ids; and collectDependencies lists the mappers of other
 * modules.
 */
package ae.mitevel.dari.features.employee.list;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.employee.list.databinding.FragmentEmployeeListBindingImpl;
import ae.mitevel.dari.features.employee.list.databinding.RowEmployeeBindingImpl;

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
  private static final int LAYOUT_FRAGMENTEMPLOYEELIST = 1;

  private static final int LAYOUT_ROWEMPLOYEE = 2;

  /**
   * Maps layout resource ids to the local constants 1 and 2. SparseIntArray.get returns 0 for a
   * missing key, so 0 means the layout is not one of this module's.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_list, LAYOUT_FRAGMENTEMPLOYEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_employee, LAYOUT_ROWEMPLOYEE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module looks up as 0 and falls through to return null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEMPLOYEELIST: {
          if ("layout/fragment_employee_list_0".equals(tag)) {
            return new FragmentEmployeeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEMPLOYEE: {
          // The tag must match exactly. For example, row_employee maps to 2 and then needs the tag
          // layout/row_employee_0; any other tag throws IllegalArgumentException, which reports
          // the tag it received.
          if ("layout/row_employee_0".equals(tag)) {
            return new RowEmployeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_employee is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup. A non-empty array also ends in null, because
    // the switch below has no cases, but it still throws first if views[0] has no tag.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, the same not-found value the forward lookup
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 14.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only mappers of modules in the build; the app-level mapper
    // (androidx.databinding.DataBinderMapperImpl) adds the others by name once they are.
    // The capacity matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // A fresh instance of each mapper is built on every call, in this fixed order.
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * The capacity of 15 matches the entries 0 to 14, with 0 reserved for _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "confirm");
      sKeys.put(2, "cta");
      sKeys.put(3, "ctaText");
      sKeys.put(4, "desc");
      sKeys.put(5, "disclaimer");
      sKeys.put(6, "dismiss");
      sKeys.put(7, "isEnglish");
      sKeys.put(8, "item");
      sKeys.put(9, "property");
      sKeys.put(10, "propertySystemType");
      sKeys.put(11, "showEmpty");
      sKeys.put(12, "showLoading");
      sKeys.put(13, "title");
      sKeys.put(14, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys must equal the tag strings checked in getDataBinder, so that getLayoutId and
     * getDataBinder agree on each layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_employee_list_0", R.layout.fragment_employee_list);
      sKeys.put("layout/row_employee_0", R.layout.row_employee);
    }
  }
}
