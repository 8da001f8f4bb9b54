/*
 * Resolves this module's three layouts to their binding classes and converts between layout tags,
 * layout resource ids and BR ids for the data binding library. A layout resource id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small constant from 1 to 3, which picks the binding
 * class. The view's tag must then match that layout's "layout/<name>_0" string. getLayoutId works
 * in the reverse direction, from tag to resource id. collectDependencies returns the mappers of
 * other modules, so an id unknown here gives null or 0 rather than an error.
 */
package ae.mitevel.dari.features.application.professional;

import ae.mitevel.dari.features.application.professional.databinding.FragmentBrokerRegisterationBindingImpl;
import ae.mitevel.dari.features.application.professional.databinding.FragmentSelectProfessionalBindingImpl;
import ae.mitevel.dari.features.application.professional.databinding.RowDocumentNameItemBindingImpl;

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
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTBROKERREGISTERATION = 1;

  private static final int LAYOUT_FRAGMENTSELECTPROFESSIONAL = 2;

  private static final int LAYOUT_ROWDOCUMENTNAMEITEM = 3;

  /**
   * Filled once in the static block below; the capacity of 3 matches its three entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.application.professional.R.layout.fragment_broker_registeration, LAYOUT_FRAGMENTBROKERREGISTERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.application.professional.R.layout.fragment_select_professional, LAYOUT_FRAGMENTSELECTPROFESSIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.application.professional.R.layout.row_document_name_item, LAYOUT_ROWDOCUMENTNAMEITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_select_professional maps to 2, and a layout id from another
    // module maps to 0, which skips the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag fails with RuntimeException for all three layouts, before the tag is compared
      // with any expected string.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBROKERREGISTERATION: {
          // The tag must equal this exact string; any other tag for this layout id, such as one
          // with a different suffix, throws IllegalArgumentException with the tag it received.
          if ("layout/fragment_broker_registeration_0".equals(tag)) {
            return new FragmentBrokerRegisterationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broker_registeration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPROFESSIONAL: {
          if ("layout/fragment_select_professional_0".equals(tag)) {
            return new FragmentSelectProfessionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_professional is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDOCUMENTNAMEITEM: {
          if ("layout/row_document_name_item_0".equals(tag)) {
            return new RowDocumentNameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_document_name_item is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids that this mapper does not know come back as null.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for this module's layouts; after the check
    // the method returns null for every layout id.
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
    // Null and unknown tags both give 0, the "no layout" value used in getDataBinder.
    if (tag == null) {
      return 0;
    }
    // Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag string instead of the resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 25 gives "viewModel"; an id outside 0 to 25 gives null, because SparseArray.get
    // returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added. Each one resolves the layouts of one dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    // The commons/views, addpma and application base mappers are not in the build yet; the app-level
    // mapper (androidx.databinding.DataBinderMapperImpl) adds them by name once they are.
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.prevalidation.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds 26 entries, 0 to 25, with "_all" at 0 and the other names in alphabetical order after
     * it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      SparseArray<String> keys = sKeys;
      keys.put(0, "_all");
      keys.put(1, "building");
      keys.put(2, "company");
      keys.put(3, "confirm");
      keys.put(4, "cta");
      keys.put(5, "ctaText");
      keys.put(6, "desc");
      keys.put(7, "disclaimer");
      keys.put(8, "dismiss");
      keys.put(9, "document");
      keys.put(10, "emirateID");
      keys.put(11, "isActive");
      keys.put(12, "isEnglish");
      keys.put(13, "isUnitSelectionMode");
      keys.put(14, "isViewOnly");
      keys.put(15, "item");
      keys.put(16, "position");
      keys.put(17, "property");
      keys.put(18, "propertySystemType");
      keys.put(19, "showEmpty");
      keys.put(20, "showLoading");
      keys.put(21, "showNotification");
      keys.put(22, "title");
      keys.put(23, "user");
      keys.put(24, "versionName");
      keys.put(25, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Its three tags are the same strings that getDataBinder compares against, so a tag that
     * passes getLayoutId also passes the tag check for its layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      HashMap<String, Integer> keys = sKeys;
      keys.put("layout/fragment_broker_registeration_0", ae.mitevel.dari.features.application.professional.R.layout.fragment_broker_registeration);
      keys.put("layout/fragment_select_professional_0", ae.mitevel.dari.features.application.professional.R.layout.fragment_select_professional);
      keys.put("layout/row_document_name_item_0", ae.mitevel.dari.features.application.professional.R.layout.row_document_name_item);
    }
  }
}
