/*
 * Turns inflated views of the lease layouts into their data-binding classes and answers the
 * binding library's lookups by tag and by variable id. A layout resource id is first mapped to a
 * small local constant, then the view's tag is checked against the expected layout tag before the
 * matching binding is built. getLayoutId and convertBrIdToString read the two static tables at the
 * end. collectDependencies lists the mappers of other modules so that lookups this one cannot
 * answer can be tried there.
 */
package ae.mitevel.dari.features.application.lease;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.lease.databinding.FragmentLeaseAllPropertiesBindingImpl;
import ae.mitevel.dari.features.application.lease.databinding.FragmentOnwaniListBindingImpl;
import ae.mitevel.dari.features.application.lease.databinding.ItemOnwaniAddressBindingImpl;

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
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means
   * the layout does not belong here.
   */
  private static final int LAYOUT_FRAGMENTLEASEALLPROPERTIES = 1;

  private static final int LAYOUT_FRAGMENTONWANILIST = 2;

  private static final int LAYOUT_ITEMONWANIADDRESS = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lease_all_properties, LAYOUT_FRAGMENTLEASEALLPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onwani_list, LAYOUT_FRAGMENTONWANILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onwani_address, LAYOUT_ITEMONWANIADDRESS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.fragment_onwani_list this yields 2; for a layout id not in the table it yields
    // 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root's tag is what tells which layout variant was inflated, so a view without one
      // fails fast.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLEASEALLPROPERTIES: {
          // Only the exact tag of the default layout variant is accepted; any other tag on a known
          // layout throws instead of returning null.
          if ("layout/fragment_lease_all_properties_0".equals(tag)) {
            return new FragmentLeaseAllPropertiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lease_all_properties is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONWANILIST: {
          if ("layout/fragment_onwani_list_0".equals(tag)) {
            return new FragmentOnwaniListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onwani_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONWANIADDRESS: {
          if ("layout/item_onwani_address_0".equals(tag)) {
            return new ItemOnwaniAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onwani_address is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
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
    // Null or unknown tags give 0, the value meaning no layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_onwani_address_0" maps back to R.layout.item_onwani_address.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id missing from the table, since SparseArray.get returns null then.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the mappers of modules already in the build (commons.views and properties come back
    // as they land).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.base.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for binding variables, with 0 reserved for "_all"; the capacity of 29
   * matches its entries.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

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
      sKeys.put(19, "propertyEntity");
      sKeys.put(20, "propertySystemType");
      sKeys.put(21, "showEmpty");
      sKeys.put(22, "showLoading");
      sKeys.put(23, "showNotification");
      sKeys.put(24, "showSelection");
      sKeys.put(25, "title");
      sKeys.put(26, "user");
      sKeys.put(27, "versionName");
      sKeys.put(28, "viewModel");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag; its keys must stay identical to the tags
   * tested in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_lease_all_properties_0", R.layout.fragment_lease_all_properties);
      sKeys.put("layout/fragment_onwani_list_0", R.layout.fragment_onwani_list);
      sKeys.put("layout/item_onwani_address_0", R.layout.item_onwani_address);
    }
  }
}
