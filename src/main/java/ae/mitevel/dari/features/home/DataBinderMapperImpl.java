/*
 * Resolves the twelve home-module layouts to their binding classes and answers name lookups for
 * data binding. getDataBinder turns a layout resource id into a local id from 1 to 12 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against that layout's expected
 * string and constructs the matching binding. getLayoutId goes the other way, from tag string to
 * layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its
 * name through InnerBrLookup. collectDependencies lists the mappers of other modules, including
 * the force-update one, so their layouts resolve too.
 */
package ae.mitevel.dari.features.home;

import ae.mitevel.dari.R;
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
   * Maps the layout resource ids of this module to local binder ids.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each entry must agree with a case in getDataBinder and with a tag in InnerLayoutIdLookup, so
    // adding a layout means updating all three together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abu_dhabi_laws_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dari_offices_and_at_your_place_layout, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_header, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_container_layout, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_header_row, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_web_view_container, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_data_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_abudhabi_law_data, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dari_offices_and_at_your_place_data, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_market_data, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_projects, 12);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home reads 3, so case 3 requires the tag "layout/fragment_home_0"
    // and builds FragmentHomeBindingImpl; a layout that is not listed reads 0 and falls through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be checked, so it is rejected with a
        // RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly; any other non-null value throws IllegalArgumentException
          // with the received tag in the message.
          if ("layout/abu_dhabi_laws_layout_0".equals(tag)) {
            return new ae.mitevel.dari.features.home.databinding.AbuDhabiLawsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for abu_dhabi_laws_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dari_offices_and_at_your_place_layout_0".equals(tag)) {
            return new ae.mitevel.dari.features.home.databinding.DariOfficesAndAtYourPlaceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dari_offices_and_at_your_place_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new ae.mitevel.dari.features.home.databinding.FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/guest_header_0".equals(tag)) {
            return new ae.mitevel.dari.features.home.databinding.GuestHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_header is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/home_container_layout_0".equals(tag)) {
            return new ae.mitevel.dari.features.home.databinding.HomeContainerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_container_layout is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/home_page_header_row_0".equals(tag)) {
            return new ae.mitevel.dari.features.home.databinding.HomePageHeaderRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_header_row is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/home_web_view_container_0".equals(tag)) {
            return new ae.mitevel.dari.features.home.databinding.HomeWebViewContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_web_view_container is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/market_data_layout_0".equals(tag)) {
            return new ae.mitevel.dari.features.home.databinding.MarketDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_data_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/row_abudhabi_law_data_0".equals(tag)) {
            return new ae.mitevel.dari.features.home.databinding.RowAbudhabiLawDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_abudhabi_law_data is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/row_dari_offices_and_at_your_place_data_0".equals(tag)) {
            return new ae.mitevel.dari.features.home.databinding.RowDariOfficesAndAtYourPlaceDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_dari_offices_and_at_your_place_data is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/row_market_data_0".equals(tag)) {
            return new ae.mitevel.dari.features.home.databinding.RowMarketDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_market_data is invalid. Received: " + tag);
        }
        // Case 12 is the last mapped layout; the switch has no default, so a local id outside 1 to
        // 12 would fall through to the final null.
        case  12: {
          if ("layout/row_projects_0".equals(tag)) {
            return new ae.mitevel.dari.features.home.databinding.RowProjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_projects is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in INTERNAL_LAYOUT_ID_LOOKUP, which signals that this mapper
    // does not handle that layout.
    return null;
  }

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
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Mappers of the modules this one depends on that are in the build (the app-level mapper
    // adds every module's mapper by name as well), so bindings from their layouts resolve.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Each call builds the list again with new mapper instances.
    result.add(new ae.mitevel.dari.cleverTapGeofence.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.forceupdate.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.market.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.services.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static name table for binding variable ids, read only through convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Id 0 is "_all", and ids 1 to 39 follow the names in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addPartyMode");
      sKeys.put(2, "building");
      sKeys.put(3, "callback");
      sKeys.put(4, "company");
      sKeys.put(5, "companyInfo");
      sKeys.put(6, "confirm");
      sKeys.put(7, "cta");
      sKeys.put(8, "ctaText");
      sKeys.put(9, "desc");
      sKeys.put(10, "disclaimer");
      sKeys.put(11, "dismiss");
      sKeys.put(12, "document");
      sKeys.put(13, "emirateID");
      sKeys.put(14, "isActive");
      sKeys.put(15, "isEmpty");
      sKeys.put(16, "isEnglish");
      sKeys.put(17, "isLogin");
      sKeys.put(18, "isSelectionMode");
      sKeys.put(19, "isUnitSelectionMode");
      sKeys.put(20, "isViewOnly");
      sKeys.put(21, "isWeekly");
      sKeys.put(22, "item");
      sKeys.put(23, "partyInfo");
      sKeys.put(24, "position");
      sKeys.put(25, "project");
      sKeys.put(26, "property");
      sKeys.put(27, "propertyEntity");
      sKeys.put(28, "propertySystemType");
      sKeys.put(29, "resourcesLoader");
      sKeys.put(30, "showEmpty");
      sKeys.put(31, "showLoading");
      sKeys.put(32, "showNotification");
      sKeys.put(33, "showSelection");
      sKeys.put(34, "task");
      sKeys.put(35, "title");
      sKeys.put(36, "totalCount");
      sKeys.put(37, "user");
      sKeys.put(38, "versionName");
      sKeys.put(39, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, and each one maps
     * back to the layout id that INTERNAL_LAYOUT_ID_LOOKUP maps forward.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/abu_dhabi_laws_layout_0", R.layout.abu_dhabi_laws_layout);
      sKeys.put("layout/dari_offices_and_at_your_place_layout_0", R.layout.dari_offices_and_at_your_place_layout);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/guest_header_0", R.layout.guest_header);
      sKeys.put("layout/home_container_layout_0", R.layout.home_container_layout);
      sKeys.put("layout/home_page_header_row_0", R.layout.home_page_header_row);
      sKeys.put("layout/home_web_view_container_0", R.layout.home_web_view_container);
      sKeys.put("layout/market_data_layout_0", R.layout.market_data_layout);
      sKeys.put("layout/row_abudhabi_law_data_0", R.layout.row_abudhabi_law_data);
      sKeys.put("layout/row_dari_offices_and_at_your_place_data_0", R.layout.row_dari_offices_and_at_your_place_data);
      sKeys.put("layout/row_market_data_0", R.layout.row_market_data);
      sKeys.put("layout/row_projects_0", R.layout.row_projects);
    }
  }
}
