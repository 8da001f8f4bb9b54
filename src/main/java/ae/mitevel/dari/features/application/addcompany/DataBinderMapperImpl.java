/*
 * Maps the check-trade-license fragment layout to its binding class for the data-binding library.
 * getDataBinder turns a framework layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one expected string
 * before building FragmentCheckTradeLicenseBindingImpl. getLayoutId runs the reverse trip from tag
 * string to layout id, and convertBrIdToString turns binding-variable ids into names.
 * collectDependencies lists the mappers of the modules this feature relies on.
 */
package ae.mitevel.dari.features.application.addcompany;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.addcompany.databinding.FragmentCheckTradeLicenseBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"rawtypes", "RedundantSuppression"})
public class DataBinderMapperImpl extends DataBinderMapper {
  // Local id for the only layout. It must stay above 0 because 0 is what the lookup returns for
  // unmapped layouts.
  private static final int LAYOUT_FRAGMENTCHECKTRADELICENSE = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_trade_license, LAYOUT_FRAGMENTCHECKTRADELICENSE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts missing from the table yield 0 and end in a null return rather than an error.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHECKTRADELICENSE: {
          // Only this exact tag string is accepted. For example, a tag of
          // "layout/fragment_check_trade_license_1" reaches the exception below.
          if ("layout/fragment_check_trade_license_0".equals(tag)) {
            return new FragmentCheckTradeLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_trade_license is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The id lookup and tag check still run, but no multi-view binding is built. A known layout
    // whose first view is tagged therefore also returns null.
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
    // Reverses the lookup used by getDataBinder: the tag string maps back to
    // R.layout.fragment_check_trade_license, and a null or unknown tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 21 map to names; for example, 21 gives "viewModel". Any other id returns null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each entry is the mapper of a module this feature depends on. The library consults them for
    // layouts and ids this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.base.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.prevalidation.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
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
      sKeys.put(13, "position");
      sKeys.put(14, "property");
      sKeys.put(15, "propertySystemType");
      sKeys.put(16, "showLoading");
      sKeys.put(17, "showNotification");
      sKeys.put(18, "title");
      sKeys.put(19, "user");
      sKeys.put(20, "versionName");
      sKeys.put(21, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_check_trade_license_0", R.layout.fragment_check_trade_license);
    }
  }
}
