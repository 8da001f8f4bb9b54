/*
 * Maps the market module's only data-binding layout to its binding class and translates between
 * layout tags, layout ids and binding-variable names. getDataBinder checks a view's tag against
 * the expected layout tag before constructing FragmentMarketDataBindingImpl. It returns null for
 * layout ids it doesn't know, so the data-binding library can try other mappers.
 * collectDependencies lists the mappers of the modules this one depends on, and the two Inner
 * lookup tables back getLayoutId and convertBrIdToString.
 */
package ae.mitevel.dari.features.market;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.market.databinding.FragmentMarketDataBindingImpl;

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
   * This local index is used only by the switch. It starts at 1 because the lookup returns 0 for a
   * layout id it doesn't hold.
   */
  private static final int LAYOUT_FRAGMENTMARKETDATA = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_data, LAYOUT_FRAGMENTMARKETDATA);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_market_data maps to 1 and enters the switch, while any other
    // id maps to 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is an error even for a known layout, not a reason to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMARKETDATA: {
          // The tag must match exactly, including the _0 suffix; any other tag for this layout
          // throws IllegalArgumentException.
          if ("layout/fragment_market_data_0".equals(tag)) {
            return new FragmentMarketDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_data is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks the first view's tag for null; every path through the
    // method returns null.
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
    // A null or unknown tag gives 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from the table give null; for example, 14 gives null and 13 gives viewModel.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Mappers of the modules this one depends on that are in the build (the app-level mapper
    // adds every module's mapper by name as well), so bindings from their layouts resolve.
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
     * Index 0, _all, stands for every variable, and indices 1 to 13 follow the alphabetical order
     * of the names.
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // This is the reverse of the tag check in getDataBinder: the same tag string leads back to
      // the layout id.
      sKeys.put("layout/fragment_market_data_0", R.layout.fragment_market_data);
    }
  }
}
