/*
 * Maps layout ids and view tags to data-binding classes for the transactions module. getDataBinder
 * translates a resource layout id through INTERNAL_LAYOUT_ID_LOOKUP into a local constant, checks
 * the root view's tag and builds the matching binding. Unknown layouts give null, so other mappers
 * returned by collectDependencies can handle them. getLayoutId and convertBrIdToString answer the
 * reverse lookups from the two nested tables.
 */
package ae.mitevel.dari.features.transactions;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.transactions.databinding.FragmentTransactionDetailsBindingImpl;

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
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not this module's layout".
   */
  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAILS = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_details, LAYOUT_FRAGMENTTRANSACTIONDETAILS);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this yields 0, the check below fails, and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTRANSACTIONDETAILS: {
          // The tag must be exactly this string; a view inflated from another layout variant, or
          // with a stray tag, throws IllegalArgumentException showing the received tag.
          if ("layout/fragment_transaction_details_0".equals(tag)) {
            return new FragmentTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup. For a known layout, a first view without a
    // tag throws, and otherwise null is returned.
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
    // A null tag maps to 0, the same value as an unknown tag, so callers test for 0 to detect no
    // match.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_transaction_details_0" gives
    // R.layout.fragment_transaction_details; any other string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside the table; for example, 18 gives
    // "transaction" and 22 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    // Trimmed to the mappers of modules in the build (the app-level mapper adds every module's
    // mapper by name as well); others come back as their modules land.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // A new instance of each dependency's mapper is created on every call.
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.payment.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 is "_all"; ids 1 to 21 name the bound variables in alphabetical order, and
     * convertBrIdToString reads this table.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "company");
      sKeys.put(2, "confirm");
      sKeys.put(3, "cta");
      sKeys.put(4, "ctaText");
      sKeys.put(5, "desc");
      sKeys.put(6, "disclaimer");
      sKeys.put(7, "dismiss");
      sKeys.put(8, "document");
      sKeys.put(9, "emirateID");
      sKeys.put(10, "isActive");
      sKeys.put(11, "isEnglish");
      sKeys.put(12, "item");
      sKeys.put(13, "property");
      sKeys.put(14, "propertySystemType");
      sKeys.put(15, "showLoading");
      sKeys.put(16, "showNotification");
      sKeys.put(17, "title");
      sKeys.put(18, "transaction");
      sKeys.put(19, "user");
      sKeys.put(20, "versionName");
      sKeys.put(21, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string set on the layout's root view; getLayoutId reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_transaction_details_0", R.layout.fragment_transaction_details);
    }
  }
}
