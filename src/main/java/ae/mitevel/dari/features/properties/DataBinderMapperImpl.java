/*
 * Turns layout resource ids and view tags into the binding classes of the property and building
 * screens. A layout id from R.layout is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * code from 1 to 10. That code picks which binding class to build, but only once the root view's
 * tag matches the expected string. The two inner tables serve the reverse lookups: tag text to
 * layout id, and BR number to property name. collectDependencies returns the mappers of other
 * modules as further dependencies.
 */
package ae.mitevel.dari.features.properties;

import ae.mitevel.dari.features.properties.databinding.FragmentBuildingBindingImpl;
import ae.mitevel.dari.features.properties.databinding.FragmentBuildingUnitSelectionBindingImpl;
import ae.mitevel.dari.features.properties.databinding.FragmentPropertiesBindingImpl;
import ae.mitevel.dari.features.properties.databinding.FragmentPropertyDetailsBindingImpl;
import ae.mitevel.dari.features.properties.databinding.FragmentReviewPropertyBindingImpl;
import ae.mitevel.dari.features.properties.databinding.PropertyBlockedSectionBindingImpl;
import ae.mitevel.dari.features.properties.databinding.PropertyDetailsMainInfoBindingImpl;
import ae.mitevel.dari.features.properties.databinding.PropertyDetailsNameSectionBindingImpl;
import ae.mitevel.dari.features.properties.databinding.PropertyDetailsSectionBindingImpl;
import ae.mitevel.dari.features.properties.databinding.PropertyInfoRowBindingImpl;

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
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTBUILDING = 1;

  private static final int LAYOUT_FRAGMENTBUILDINGUNITSELECTION = 2;

  private static final int LAYOUT_FRAGMENTPROPERTIES = 3;

  private static final int LAYOUT_FRAGMENTPROPERTYDETAILS = 4;

  private static final int LAYOUT_FRAGMENTREVIEWPROPERTY = 5;

  private static final int LAYOUT_PROPERTYBLOCKEDSECTION = 6;

  private static final int LAYOUT_PROPERTYDETAILSMAININFO = 7;

  private static final int LAYOUT_PROPERTYDETAILSNAMESECTION = 8;

  private static final int LAYOUT_PROPERTYDETAILSSECTION = 9;

  private static final int LAYOUT_PROPERTYINFOROW = 10;

  /**
   * Keys are R.layout resource ids and values are the local codes above; the table is sized for
   * the ten entries it holds.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each layout needs four matching pieces: a code constant, an entry here, a switch case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_building, LAYOUT_FRAGMENTBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_building_unit_selection, LAYOUT_FRAGMENTBUILDINGUNITSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_properties, LAYOUT_FRAGMENTPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_details, LAYOUT_FRAGMENTPROPERTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_property, LAYOUT_FRAGMENTREVIEWPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_blocked_section, LAYOUT_PROPERTYBLOCKEDSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_details_main_info, LAYOUT_PROPERTYDETAILSMAININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_details_name_section, LAYOUT_PROPERTYDETAILSNAMESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_details_section, LAYOUT_PROPERTYDETAILSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_info_row, LAYOUT_PROPERTYINFOROW);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_building gives 1, while a layout id from another module is absent
    // and gives 0, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag holds the layout name plus a "_0" suffix. A missing tag throws only
      // when the layout id was recognised; unknown ids never reach this check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag of its own layout. For example, code 3 needs
      // "layout/fragment_properties_0", and any other tag throws IllegalArgumentException quoting
      // the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBUILDING: {
          if ("layout/fragment_building_0".equals(tag)) {
            return new FragmentBuildingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_building is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUILDINGUNITSELECTION: {
          if ("layout/fragment_building_unit_selection_0".equals(tag)) {
            return new FragmentBuildingUnitSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_building_unit_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTIES: {
          if ("layout/fragment_properties_0".equals(tag)) {
            return new FragmentPropertiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_properties is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYDETAILS: {
          if ("layout/fragment_property_details_0".equals(tag)) {
            return new FragmentPropertyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEWPROPERTY: {
          if ("layout/fragment_review_property_0".equals(tag)) {
            return new FragmentReviewPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_property is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYBLOCKEDSECTION: {
          if ("layout/property_blocked_section_0".equals(tag)) {
            return new PropertyBlockedSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_blocked_section is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYDETAILSMAININFO: {
          if ("layout/property_details_main_info_0".equals(tag)) {
            return new PropertyDetailsMainInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_details_main_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYDETAILSNAMESECTION: {
          if ("layout/property_details_name_section_0".equals(tag)) {
            return new PropertyDetailsNameSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_details_name_section is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYDETAILSSECTION: {
          if ("layout/property_details_section_0".equals(tag)) {
            return new PropertyDetailsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_details_section is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYINFOROW: {
          if ("layout/property_info_row_0".equals(tag)) {
            return new PropertyInfoRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_info_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every code from 1
    // to 10 either returns a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a recognised layout this variant only checks that the first view has a tag and then
    // returns null, so no layout of this module gets a binding from a view array.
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
    // Null tags and unknown tags both give 0. A known tag gives its R.layout id; for example,
    // "layout/property_info_row_0" gives R.layout.property_info_row.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 27 give null,
    // while 27 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Trimmed to the mappers of modules in the build (the app-level mapper adds every module's
    // mapper by name as well); others come back as their modules land.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // A new list with new mapper instances is built on every call; nothing is cached between
    // calls.
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.views.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.prevalidation.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The reverse of BR: each key is a BR constant and each value is its name. Every entry must
   * match the BR constant of the same name; for example, BR.viewModel is 27, and 27 maps to
   * "viewModel" here.
   */
  public static class InnerBrLookup {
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

  /**
   * The tag-to-layout table read by getLayoutId. Each key is the same string getDataBinder
   * compares against for that layout, so renaming a tag means changing both places.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/fragment_building_0", R.layout.fragment_building);
      sKeys.put("layout/fragment_building_unit_selection_0", R.layout.fragment_building_unit_selection);
      sKeys.put("layout/fragment_properties_0", R.layout.fragment_properties);
      sKeys.put("layout/fragment_property_details_0", R.layout.fragment_property_details);
      sKeys.put("layout/fragment_review_property_0", R.layout.fragment_review_property);
      sKeys.put("layout/property_blocked_section_0", R.layout.property_blocked_section);
      sKeys.put("layout/property_details_main_info_0", R.layout.property_details_main_info);
      sKeys.put("layout/property_details_name_section_0", R.layout.property_details_name_section);
      sKeys.put("layout/property_details_section_0", R.layout.property_details_section);
      sKeys.put("layout/property_info_row_0", R.layout.property_info_row);
    }
  }
}
