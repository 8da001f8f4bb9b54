/*
 * Maps this module's two layouts to their binding classes and translates between layout ids, view
 * tags and variable names for the data binding library. A layout resource id is first turned into
 * a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag is checked against
 * the expected tag string before a binding is built. getLayoutId goes the other way, from tag to
 * resource id. collectDependencies lists the other modules' mappers, which handle the layouts this
 * class returns null for.
 */
package ae.mitevel.dari.features.employee.edit;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.employee.edit.databinding.FragmentEmployeeEditDetailsBindingImpl;
import ae.mitevel.dari.features.employee.edit.databinding.FragmentEmployeeEditPermissionsBindingImpl;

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
  private static final int LAYOUT_FRAGMENTEMPLOYEEEDITDETAILS = 1;

  private static final int LAYOUT_FRAGMENTEMPLOYEEEDITPERMISSIONS = 2;

  /**
   * Keys are layout resource ids and values are the local constants 1 or 2; SparseIntArray.get
   * yields 0 for an absent key, which is why getDataBinder tests for a value greater than 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_edit_details, LAYOUT_FRAGMENTEMPLOYEEEDITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_edit_permissions, LAYOUT_FRAGMENTEMPLOYEEEDITPERMISSIONS);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_employee_edit_details gives 1, so the view's tag must equal
    // "layout/fragment_employee_edit_details_0"; a layout from another module gives 0 and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEMPLOYEEEDITDETAILS: {
          if ("layout/fragment_employee_edit_details_0".equals(tag)) {
            return new FragmentEmployeeEditDetailsBindingImpl(component, view);
          }
          // A known layout with an unexpected tag throws instead of building a binding of the
          // wrong class.
          throw new IllegalArgumentException("The tag for fragment_employee_edit_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPLOYEEEDITPERMISSIONS: {
          if ("layout/fragment_employee_edit_permissions_0".equals(tag)) {
            return new FragmentEmployeeEditPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_edit_permissions is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null; otherwise only the first view's tag is checked, and a known
    // layout whose first view has no tag throws.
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

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same value INTERNAL_LAYOUT_ID_LOOKUP uses for "not
    // one of this module's layouts".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an unknown id; for example 13 gives "viewModel" and 14 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the number of dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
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
     * Indices 0 to 13 each map to one variable name, so the initial capacity of 14 equals the
     * number of entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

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
      sKeys.put(11, "showLoading");
      sKeys.put(12, "title");
      sKeys.put(13, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The tag strings here are the same ones getDataBinder compares against, so a tag resolved by
     * getLayoutId leads back to the same binding class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_employee_edit_details_0", R.layout.fragment_employee_edit_details);
      sKeys.put("layout/fragment_employee_edit_permissions_0", R.layout.fragment_employee_edit_permissions);
    }
  }
}
