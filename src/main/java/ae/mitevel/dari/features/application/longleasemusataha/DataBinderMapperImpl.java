/*
 * Maps layout ids and binding-variable ids for this package's data binding. Its layout tables are
 * empty, so it binds no layout itself and leaves layouts to the dependency mappers it lists. Both
 * getDataBinder overloads return null, and getLayoutId answers 0. convertBrIdToString reads a
 * fixed table of 22 variable names.
 */
package ae.mitevel.dari.features.application.longleasemusataha;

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
   * This table is empty, so every get on it returns the default 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below, which the binding library consults
    // for layouts this module does not bind itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.base.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the lookup empty this value is 0 for any layoutId. The tag check is therefore skipped
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read; reading it would throw
    // ArrayIndexOutOfBoundsException.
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
    // A null tag answers 0 directly. An unknown tag also gives 0, because the map returns null and
    // the ternary below turns that into 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 21 return null, since SparseArray.get yields null for absent keys; for
    // example, 21 gives "viewModel" and 22 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * The keys run from 0 through 21 with no gaps, which matches the initial capacity of 22; id 0
     * is "_all".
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
    /**
     * This map is empty, so getLayoutId returns 0 for every non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
