/*
 * Maps layout ids and tag strings to data-binding classes for the single binding layout this
 * module handles. It also returns binding-variable names and a list of other modules' mappers.
 * getDataBinder turns the global layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds
 * FragmentPrevalidationBindingImpl only when the tag matches exactly. getLayoutId goes the other
 * way, from tag string to layout id, through InnerLayoutIdLookup. collectDependencies hands back
 * the mappers of other modules so that a caller can consult them too.
 */
package ae.mitevel.dari.features.application.prevalidation;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.prevalidation.databinding.FragmentPrevalidationBindingImpl;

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
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTPREVALIDATION = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prevalidation, LAYOUT_FRAGMENTPREVALIDATION);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout this mapper does not know, this yields 0, the branch below is skipped, and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag cannot be matched to a layout variant, so it fails with a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPREVALIDATION: {
          // Only this exact tag builds the binding. Any other tag on this layout throws
          // IllegalArgumentException with the received tag in the message.
          if ("layout/fragment_prevalidation_0".equals(tag)) {
            return new FragmentPrevalidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prevalidation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case here builds a binding. For every input that does not throw, the result is null.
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
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 13 are not in InnerBrLookup, so SparseArray.get returns null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity is 7, but six mappers are added below.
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

  /**
   * Binding-variable names indexed by local id from 0 to 13, with "_all" at 0.
   */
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

  /**
   * Maps the single root tag this module recognises back to its layout id, for getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_prevalidation_0", R.layout.fragment_prevalidation);
    }
  }
}
