/*
 * Maps this module's six layouts to their binding classes and back. getDataBinder turns a layout
 * resource id into a local id from 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected "layout/<name>_0" string before it builds the binding.
 * getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString names variable ids from InnerBrLookup, and collectDependencies lists the
 * mappers of other modules so their layouts can be resolved as well.
 */
package ae.mitevel.dari.features.application.addpma;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.addpma.databinding.FragmentPmaTypeSelectionBindingImpl;
import ae.mitevel.dari.features.application.addpma.databinding.FragmentPropertyListSelectionBindingImpl;
import ae.mitevel.dari.features.application.addpma.databinding.FragmentPropertySelectionBuildingDetailsBindingImpl;
import ae.mitevel.dari.features.application.addpma.databinding.FragmentSubPmaValidationErrorsBindingImpl;
import ae.mitevel.dari.features.application.addpma.databinding.SubPmaItemBindingImpl;
import ae.mitevel.dari.features.application.addpma.databinding.WidgetEmptyPropertiesListBindingImpl;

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
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTPMATYPESELECTION = 1;

  private static final int LAYOUT_FRAGMENTPROPERTYLISTSELECTION = 2;

  private static final int LAYOUT_FRAGMENTPROPERTYSELECTIONBUILDINGDETAILS = 3;

  private static final int LAYOUT_FRAGMENTSUBPMAVALIDATIONERRORS = 4;

  private static final int LAYOUT_SUBPMAITEM = 5;

  private static final int LAYOUT_WIDGETEMPTYPROPERTIESLIST = 6;

  /**
   * Keyed by R.layout resource id and valued by the local ids above; getDataBinder switches on the
   * value. It is sized for the six entries put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Each layout needs four matching pieces: an entry here, a local id constant, a case in
    // getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pma_type_selection, LAYOUT_FRAGMENTPMATYPESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_list_selection, LAYOUT_FRAGMENTPROPERTYLISTSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_selection_building_details, LAYOUT_FRAGMENTPROPERTYSELECTIONBUILDINGDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_pma_validation_errors, LAYOUT_FRAGMENTSUBPMAVALIDATIONERRORS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_pma_item, LAYOUT_SUBPMAITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_empty_properties_list, LAYOUT_WIDGETEMPTYPROPERTIESLIST);
  }

  /**
   * A null result means this mapper has no binding for the layout. For an owned layout, the root
   * view must carry that layout's tag. For example, R.layout.sub_pma_item maps to local id 5,
   * whose case needs the tag "layout/sub_pma_item_0" and builds a SubPmaItemBindingImpl. A missing
   * tag throws RuntimeException, and any other tag throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layout ids come back from the lookup as 0 and skip straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPMATYPESELECTION: {
          if ("layout/fragment_pma_type_selection_0".equals(tag)) {
            return new FragmentPmaTypeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pma_type_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYLISTSELECTION: {
          if ("layout/fragment_property_list_selection_0".equals(tag)) {
            return new FragmentPropertyListSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_list_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYSELECTIONBUILDINGDETAILS: {
          if ("layout/fragment_property_selection_building_details_0".equals(tag)) {
            return new FragmentPropertySelectionBuildingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_selection_building_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBPMAVALIDATIONERRORS: {
          if ("layout/fragment_sub_pma_validation_errors_0".equals(tag)) {
            return new FragmentSubPmaValidationErrorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_pma_validation_errors is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBPMAITEM: {
          if ("layout/sub_pma_item_0".equals(tag)) {
            return new SubPmaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_pma_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETEMPTYPROPERTIESLIST: {
          if ("layout/widget_empty_properties_list_0".equals(tag)) {
            return new WidgetEmptyPropertiesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_empty_properties_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * An empty array gives null. For an owned layout, only the first view's tag is checked, and only
   * for null. No binding is built from the array, so every path that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
   * Reverse of the tag check in getDataBinder: "layout/sub_pma_item_0" gives
   * R.layout.sub_pma_item. A null tag gives 0, and so does any string not in the table, e.g.
   * "layout/sub_pma_item_1".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key, so the unboxing is guarded.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids 0 to 25 give a name, e.g. 25 gives "viewModel". Any other id gives null, which
   * SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list of nine mappers on each call: eight from other app modules plus the data
   * binding library's base adapters. Layouts and variable ids owned by those modules are resolved
   * by them, not by the tables in this class.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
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
   * Variable-name table indexed by id. Id 0 is "_all" and ids 1 to 25 follow in alphabetical
   * order; it is sized for its 26 entries.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      SparseArray<String> keys = sKeys;
      keys.put(0, "_all");
      keys.put(1, "building");
      keys.put(2, "company");
      keys.put(3, "confirm");
      keys.put(4, "cta");
      keys.put(5, "ctaText");
      keys.put(6, "desc");
      keys.put(7, "disclaimer");
      keys.put(8, "dismiss");
      keys.put(9, "document");
      keys.put(10, "emirateID");
      keys.put(11, "isActive");
      keys.put(12, "isEnglish");
      keys.put(13, "isUnitSelectionMode");
      keys.put(14, "isViewOnly");
      keys.put(15, "item");
      keys.put(16, "position");
      keys.put(17, "property");
      keys.put(18, "propertySystemType");
      keys.put(19, "showEmpty");
      keys.put(20, "showLoading");
      keys.put(21, "showNotification");
      keys.put(22, "title");
      keys.put(23, "user");
      keys.put(24, "versionName");
      keys.put(25, "viewModel");
    }
  }

  /**
   * Used by getLayoutId. Each key must be exactly the string that getDataBinder compares the root
   * tag against, or the two directions disagree.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      HashMap<String, Integer> keys = sKeys;
      keys.put("layout/fragment_pma_type_selection_0", R.layout.fragment_pma_type_selection);
      keys.put("layout/fragment_property_list_selection_0", R.layout.fragment_property_list_selection);
      keys.put("layout/fragment_property_selection_building_details_0", R.layout.fragment_property_selection_building_details);
      keys.put("layout/fragment_sub_pma_validation_errors_0", R.layout.fragment_sub_pma_validation_errors);
      keys.put("layout/sub_pma_item_0", R.layout.sub_pma_item);
      keys.put("layout/widget_empty_properties_list_0", R.layout.widget_empty_properties_list);
    }
  }
}
