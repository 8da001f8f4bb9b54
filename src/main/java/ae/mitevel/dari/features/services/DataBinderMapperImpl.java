/*
 * Resolves this module's data-binding layouts to their binding classes. A static table turns each
 * of the eight layout resource ids into a small local number. getDataBinder uses that number to
 * pick a case, checks that the root view's tag names the expected layout, and constructs the
 * matching binding. getLayoutId runs the reverse lookup from tag string to resource id,
 * convertBrIdToString turns a BR variable id into its name, and collectDependencies lists the
 * mappers of other modules. All tables are filled in static initializers and only read afterwards.
 */
package ae.mitevel.dari.features.services;

import ae.mitevel.dari.features.services.databinding.FragmentSearchServicesBindingImpl;
import ae.mitevel.dari.features.services.databinding.FragmentServicesBindingImpl;
import ae.mitevel.dari.features.services.databinding.FragmentServicesDetailBindingImpl;
import ae.mitevel.dari.features.services.databinding.FragmentSubServicesBindingImpl;
import ae.mitevel.dari.features.services.databinding.RowHorizontalServicesBindingImpl;
import ae.mitevel.dari.features.services.databinding.RowServiceSearchBindingImpl;
import ae.mitevel.dari.features.services.databinding.RowServicesMainBindingImpl;
import ae.mitevel.dari.features.services.databinding.RowServicesSubBindingImpl;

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
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout id does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTSEARCHSERVICES = 1;

  private static final int LAYOUT_FRAGMENTSERVICES = 2;

  private static final int LAYOUT_FRAGMENTSERVICESDETAIL = 3;

  private static final int LAYOUT_FRAGMENTSUBSERVICES = 4;

  private static final int LAYOUT_ROWHORIZONTALSERVICES = 5;

  private static final int LAYOUT_ROWSERVICESEARCH = 6;

  private static final int LAYOUT_ROWSERVICESMAIN = 7;

  private static final int LAYOUT_ROWSERVICESSUB = 8;

  /**
   * Keyed by layout resource id, valued by the local case number above; sized for the eight
   * entries put into it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.services.R.layout.fragment_search_services, LAYOUT_FRAGMENTSEARCHSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.services.R.layout.fragment_services, LAYOUT_FRAGMENTSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.services.R.layout.fragment_services_detail, LAYOUT_FRAGMENTSERVICESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.services.R.layout.fragment_sub_services, LAYOUT_FRAGMENTSUBSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.services.R.layout.row_horizontal_services, LAYOUT_ROWHORIZONTALSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.services.R.layout.row_service_search, LAYOUT_ROWSERVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.services.R.layout.row_services_main, LAYOUT_ROWSERVICESMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.services.R.layout.row_services_sub, LAYOUT_ROWSERVICESSUB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.fragment_services the lookup yields 2, the tag must then equal
    // "layout/fragment_services_0", and a FragmentServicesBindingImpl is returned. A layout id
    // from another module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so it fails with a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag string of its own layout with the _0 suffix. A view from a
      // different layout passed with this id reaches the IllegalArgumentException, whose message
      // shows the tag that arrived.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSEARCHSERVICES: {
          if ("layout/fragment_search_services_0".equals(tag)) {
            return new FragmentSearchServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_services is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICES: {
          if ("layout/fragment_services_0".equals(tag)) {
            return new FragmentServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_services is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICESDETAIL: {
          if ("layout/fragment_services_detail_0".equals(tag)) {
            return new FragmentServicesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_services_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSERVICES: {
          if ("layout/fragment_sub_services_0".equals(tag)) {
            return new FragmentSubServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_services is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHORIZONTALSERVICES: {
          if ("layout/row_horizontal_services_0".equals(tag)) {
            return new RowHorizontalServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_horizontal_services is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSERVICESEARCH: {
          if ("layout/row_service_search_0".equals(tag)) {
            return new RowServiceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_service_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSERVICESMAIN: {
          if ("layout/row_services_main_0".equals(tag)) {
            return new RowServicesMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_services_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSERVICESSUB: {
          if ("layout/row_services_sub_0".equals(tag)) {
            return new RowServicesSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_services_sub is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every local number from 1 to 8
    // has a case above that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array yields null before the lookup, so views[0] below is never read out of bounds.
    if(views.length == 0) {
      return null;
    }
    // For a layout of this module the first view must still carry a tag, but no case builds a
    // binding from several root views, so even a tagged view gets null.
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
    // A null tag maps to 0, the same value returned for a tag that names no layout here; for
    // example, "layout/row_services_sub_0" gives R.layout.row_services_sub.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 35, so an unknown variable id gives null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the modules this one depends on that are in the build (the app-level mapper
    // adds every module's mapper by name as well), so bindings from their layouts resolve.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Six mappers are returned, and each is newly created on every call.
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirror of BR from id to variable name, with 36 slots for ids 0 through 35; keep both in step
   * when variables change.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addPartyMode");
      sKeys.put(2, "building");
      sKeys.put(3, "company");
      sKeys.put(4, "companyInfo");
      sKeys.put(5, "confirm");
      sKeys.put(6, "cta");
      sKeys.put(7, "ctaText");
      sKeys.put(8, "desc");
      sKeys.put(9, "disclaimer");
      sKeys.put(10, "dismiss");
      sKeys.put(11, "document");
      sKeys.put(12, "emirateID");
      sKeys.put(13, "isActive");
      sKeys.put(14, "isEmpty");
      sKeys.put(15, "isEnglish");
      sKeys.put(16, "isSelectionMode");
      sKeys.put(17, "isUnitSelectionMode");
      sKeys.put(18, "isViewOnly");
      sKeys.put(19, "item");
      sKeys.put(20, "partyInfo");
      sKeys.put(21, "position");
      sKeys.put(22, "project");
      sKeys.put(23, "property");
      sKeys.put(24, "propertyEntity");
      sKeys.put(25, "propertySystemType");
      sKeys.put(26, "resourcesLoader");
      sKeys.put(27, "showEmpty");
      sKeys.put(28, "showLoading");
      sKeys.put(29, "showNotification");
      sKeys.put(30, "showSelection");
      sKeys.put(31, "title");
      sKeys.put(32, "totalCount");
      sKeys.put(33, "user");
      sKeys.put(34, "versionName");
      sKeys.put(35, "viewModel");
    }
  }

  /**
   * Reverse of the layout table, from root-view tag string to layout resource id. Each key is the
   * same string the cases in getDataBinder compare against, so a renamed layout must be changed in
   * both places.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_search_services_0", ae.mitevel.dari.features.services.R.layout.fragment_search_services);
      sKeys.put("layout/fragment_services_0", ae.mitevel.dari.features.services.R.layout.fragment_services);
      sKeys.put("layout/fragment_services_detail_0", ae.mitevel.dari.features.services.R.layout.fragment_services_detail);
      sKeys.put("layout/fragment_sub_services_0", ae.mitevel.dari.features.services.R.layout.fragment_sub_services);
      sKeys.put("layout/row_horizontal_services_0", ae.mitevel.dari.features.services.R.layout.row_horizontal_services);
      sKeys.put("layout/row_service_search_0", ae.mitevel.dari.features.services.R.layout.row_service_search);
      sKeys.put("layout/row_services_main_0", ae.mitevel.dari.features.services.R.layout.row_services_main);
      sKeys.put("layout/row_services_sub_0", ae.mitevel.dari.features.services.R.layout.row_services_sub);
    }
  }
}
