/*
 * Resolves wallet layouts to their binding classes and back. getDataBinder turns a global layout
 * resource id into a local case number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the one expected string for that layout and constructs the matching binding.
 * getLayoutId reverses that from tag to layout id, and convertBrIdToString turns a property id
 * into its name. Unknown layouts, tags and ids yield null or 0, and collectDependencies lists the
 * other modules' mappers to consult alongside this one.
 */
package ae.mitevel.dari.features.wallet;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.wallet.databinding.AdapterTransactionItemBindingImpl;
import ae.mitevel.dari.features.wallet.databinding.FragmentWalletDashboardBindingImpl;
import ae.mitevel.dari.features.wallet.databinding.FragmentWalletTopUpBindingImpl;
import ae.mitevel.dari.features.wallet.databinding.FragmentWalletTopUpFailureBindingImpl;
import ae.mitevel.dari.features.wallet.databinding.FragmentWalletTopUpSuccessBindingImpl;
import ae.mitevel.dari.features.wallet.databinding.WidgetWalletTopUpLoadingBindingImpl;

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
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Other mappers are consulted too, so their layouts and ids also resolve. The capacity of 9
    // matches the entries added.
    // Trimmed to the mappers of modules in the build (the app-level mapper adds every module's
    // mapper by name as well); others come back as their modules land.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.payment.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.transactions.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  /**
   * SparseIntArray.get returns 0 for a missing key, so local numbers start at 1 and 0 means the
   * layout is not one of these six.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_transaction_item, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_dashboard, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_top_up, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_top_up_failure, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_top_up_success, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_wallet_top_up_loading, 6);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.fragment_wallet_top_up maps to 3, so case 3 runs; a layout from another
    // module maps to 0, skips the switch and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag cannot be checked, so it fails with an exception instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Exact string match only: any other tag for this layout throws IllegalArgumentException
          // with the received tag in the message, and the other cases follow the same pattern.
          if ("layout/adapter_transaction_item_0".equals(tag)) {
            return new AdapterTransactionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_transaction_item is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_wallet_dashboard_0".equals(tag)) {
            return new FragmentWalletDashboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_dashboard is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_wallet_top_up_0".equals(tag)) {
            return new FragmentWalletTopUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_top_up is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_wallet_top_up_failure_0".equals(tag)) {
            return new FragmentWalletTopUpFailureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_top_up_failure is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_wallet_top_up_success_0".equals(tag)) {
            return new FragmentWalletTopUpSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_top_up_success is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/widget_wallet_top_up_loading_0".equals(tag)) {
            return new WidgetWalletTopUpLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for widget_wallet_top_up_loading is invalid. Received: " + tag);
        }
      }
    }
    // Null lets the caller move on to other mappers for layouts this one does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw.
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
    // None of these six layouts is matched here, so the result is always null; the only other
    // outcome is the exception for a known layout whose first view has no tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 signals an unknown layout, both for a null tag and for a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_wallet_top_up_0" gives R.layout.fragment_wallet_top_up; the same
    // name without the _0 suffix is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 20 gives "transaction"; ids outside 0 to 23 are absent, and SparseArray.get returns
    // null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Keys 0 to 23 mirror the constants in BR one for one, so renumbering BR requires the same
     * change here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "company");
      sKeys.put(2, "confirm");
      sKeys.put(3, "confirmation");
      sKeys.put(4, "cta");
      sKeys.put(5, "ctaText");
      sKeys.put(6, "desc");
      sKeys.put(7, "disclaimer");
      sKeys.put(8, "dismiss");
      sKeys.put(9, "document");
      sKeys.put(10, "emirateID");
      sKeys.put(11, "isActive");
      sKeys.put(12, "isEnglish");
      sKeys.put(13, "item");
      sKeys.put(14, "loadingScreenData");
      sKeys.put(15, "property");
      sKeys.put(16, "propertySystemType");
      sKeys.put(17, "showLoading");
      sKeys.put(18, "showNotification");
      sKeys.put(19, "title");
      sKeys.put(20, "transaction");
      sKeys.put(21, "user");
      sKeys.put(22, "versionName");
      sKeys.put(23, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder; each key must equal the tag string compared
     * there, or getLayoutId and getDataBinder will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/adapter_transaction_item_0", R.layout.adapter_transaction_item);
      sKeys.put("layout/fragment_wallet_dashboard_0", R.layout.fragment_wallet_dashboard);
      sKeys.put("layout/fragment_wallet_top_up_0", R.layout.fragment_wallet_top_up);
      sKeys.put("layout/fragment_wallet_top_up_failure_0", R.layout.fragment_wallet_top_up_failure);
      sKeys.put("layout/fragment_wallet_top_up_success_0", R.layout.fragment_wallet_top_up_success);
      sKeys.put("layout/widget_wallet_top_up_loading_0", R.layout.widget_wallet_top_up_loading);
    }
  }
}
