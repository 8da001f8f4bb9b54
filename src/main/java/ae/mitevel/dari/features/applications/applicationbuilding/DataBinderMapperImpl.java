/*
 * Resolves two layouts to their binding classes by layout id and root-view tag, using the same
 * scheme as the applications mapper but with its own tables. A layout id maps to local index 1 or
 * 2, the view's tag is checked, and then the matching binding is built. InnerLayoutIdLookup turns
 * tags back into layout ids, and InnerBrLookup names 14 variable ids. collectDependencies lists
 * six mappers: the applications mapper's list without this mapper and the etisalat one.
 */
package ae.mitevel.dari.features.applications.applicationbuilding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.applications.applicationbuilding.databinding.FragmentApplicationBuildingDetailsBindingImpl;
import ae.mitevel.dari.features.applications.applicationbuilding.databinding.FragmentApplicationBuildingsBindingImpl;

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
   * Indices start at 1 since SparseIntArray.get returns 0 for absent keys; 0 therefore marks a
   * layout this mapper does not own.
   */
  private static final int LAYOUT_FRAGMENTAPPLICATIONBUILDINGDETAILS = 1;

  private static final int LAYOUT_FRAGMENTAPPLICATIONBUILDINGS = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  // Layout resource ids mapped to local binding indices
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application_building_details, LAYOUT_FRAGMENTAPPLICATIONBUILDINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application_buildings, LAYOUT_FRAGMENTAPPLICATIONBUILDINGS);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_application_buildings gives 2, while a layout from the
    // applications module gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAPPLICATIONBUILDINGDETAILS: {
          // A known layout with any tag other than its layout/<name>_0 string throws rather than
          // returning null.
          if ("layout/fragment_application_building_details_0".equals(tag)) {
            return new FragmentApplicationBuildingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application_building_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATIONBUILDINGS: {
          if ("layout/fragment_application_buildings_0".equals(tag)) {
            return new FragmentApplicationBuildingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application_buildings is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for every input that does not throw; the empty check guards the views[0] read,
   * and only a missing tag on a known layout's first view raises an exception.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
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
    if (tag == null) {
      return 0;
    }
    // Null or unknown tags give 0; unboxing happens only after the null test.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 13 resolve, e.g. 13 gives "viewModel", which is 33 in the applications mapper;
    // other ids give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list of new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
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
     * Keys must equal the tag literals checked in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_application_building_details_0", R.layout.fragment_application_building_details);
      sKeys.put("layout/fragment_application_buildings_0", R.layout.fragment_application_buildings);
    }
  }
}
