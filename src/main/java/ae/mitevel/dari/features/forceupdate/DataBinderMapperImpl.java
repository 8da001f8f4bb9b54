/*
 * Resolves this module's one layout, force_update_dialog, to its binding class and answers name
 * lookups for data binding. A layout resource id is first turned into a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected tag string
 * before the binding is built. InnerLayoutIdLookup maps a tag back to its layout id, and
 * InnerBrLookup turns a variable id into its name. collectDependencies returns the mappers of
 * other modules so their layouts can be resolved as well.
 */
package ae.mitevel.dari.features.forceupdate;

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
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.force_update_dialog, 1);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.force_update_dialog gives 1 and goes to case 1; any other layout gives 0,
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag string is accepted; any other non-null tag throws instead of
          // returning null.
          if ("layout/force_update_dialog_0".equals(tag)) {
            return new ae.mitevel.dari.features.forceupdate.databinding.ForceUpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for force_update_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null at once. For a known layout, only the first view's tag is
    // checked and no binding is built from the array, so the result is either null or an
    // exception.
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
    // An unknown id yields null; for example 13 gives "viewModel" and 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    // commons/views' mapper is not in the build yet; the app-level mapper
    // (androidx.databinding.DataBinderMapperImpl) adds it by name once it is.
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/force_update_dialog_0", R.layout.force_update_dialog);
    }
  }
}
