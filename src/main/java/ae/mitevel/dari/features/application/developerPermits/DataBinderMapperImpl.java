/*
 * Maps this module's four data-binding layouts to their generated binding classes. A layout
 * resource id is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, then the
 * root view's tag string picks the binding constructor. getLayoutId runs the reverse path, from
 * tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString names variable ids
 * through InnerBrLookup. All the static tables are filled in static initializers, so they are
 * ready before any method runs. collectDependencies returns the mappers of other modules, which
 * are separate from the four layouts listed here.
 */
package ae.mitevel.dari.features.application.developerPermits;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.developerPermits.databinding.AdapterProjectSelectionItemBindingImpl;
import ae.mitevel.dari.features.application.developerPermits.databinding.FragmentOffPlanRegistrationBindingImpl;
import ae.mitevel.dari.features.application.developerPermits.databinding.FragmentPermitSuccessBindingImpl;
import ae.mitevel.dari.features.application.developerPermits.databinding.FragmentSelectElmsProjectsBindingImpl;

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
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout; a new layout needs the next unused positive
   * value.
   */
  private static final int LAYOUT_ADAPTERPROJECTSELECTIONITEM = 1;

  private static final int LAYOUT_FRAGMENTOFFPLANREGISTRATION = 2;

  private static final int LAYOUT_FRAGMENTSELECTELMSPROJECTS = 3;

  // the permit success screen (features/application/success) binds this module's layout
  private static final int LAYOUT_FRAGMENTPERMITSUCCESS = 4;

  /**
   * Keyed by layout resource id and valued by the local index above; the initial capacity of 4
   * matches the four entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  // layout resource id -> local layout index
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_project_selection_item, LAYOUT_ADAPTERPROJECTSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_off_plan_registration, LAYOUT_FRAGMENTOFFPLANREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_elms_projects, LAYOUT_FRAGMENTSELECTELMSPROJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.R.layout.fragment_permit_success, LAYOUT_FRAGMENTPERMITSUCCESS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table the lookup yields 0, the check below fails, and the method
    // returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a root view without a tag fails here with a RuntimeException rather
      // than falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERPROJECTSELECTIONITEM: {
          // The tag must match exactly, including the _0 suffix; e.g. the id of
          // adapter_project_selection_item gives index 1, only the tag
          // layout/adapter_project_selection_item_0 builds the binding, and any other tag throws
          // IllegalArgumentException.
          if ("layout/adapter_project_selection_item_0".equals(tag)) {
            return new AdapterProjectSelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_project_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFPLANREGISTRATION: {
          if ("layout/fragment_off_plan_registration_0".equals(tag)) {
            return new FragmentOffPlanRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_off_plan_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTELMSPROJECTS: {
          if ("layout/fragment_select_elms_projects_0".equals(tag)) {
            return new FragmentSelectElmsProjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_elms_projects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMITSUCCESS: {
          if ("layout/fragment_permit_success_0".equals(tag)) {
            return new FragmentPermitSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permit_success is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for an empty array. For a known layout the first view must carry a tag or a
    // RuntimeException is thrown, and every path that does not throw ends in null, since no case
    // here builds a binding from several root views.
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
    // A null tag and an unlisted tag both give 0 instead of throwing; a found Integer is unboxed
    // on return, e.g. layout/fragment_permit_success_0 gives the id of fragment_permit_success.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside the table, so only 0 to 25 resolve; e.g. 25
    // gives viewModel and 0 gives _all.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only mappers of modules in the build (commons.views and addpma return when they land).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Ten mappers are added, matching the list's initial capacity of 10.
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.base.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.prevalidation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.professional.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.payment.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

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
      sKeys.put(13, "isUnitSelectionMode");
      sKeys.put(14, "isViewOnly");
      sKeys.put(15, "item");
      sKeys.put(16, "position");
      sKeys.put(17, "property");
      sKeys.put(18, "propertySystemType");
      sKeys.put(19, "showEmpty");
      sKeys.put(20, "showLoading");
      sKeys.put(21, "showNotification");
      sKeys.put(22, "title");
      sKeys.put(23, "user");
      sKeys.put(24, "versionName");
      sKeys.put(25, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to the layout resource ids used in INTERNAL_LAYOUT_ID_LOOKUP. The two
     * tables must list the same four layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // Keys are the same tag strings getDataBinder compares against, so a tag renamed in one
      // place must be renamed in both.
      sKeys.put("layout/adapter_project_selection_item_0", R.layout.adapter_project_selection_item);
      sKeys.put("layout/fragment_off_plan_registration_0", R.layout.fragment_off_plan_registration);
      sKeys.put("layout/fragment_select_elms_projects_0", R.layout.fragment_select_elms_projects);
      sKeys.put("layout/fragment_permit_success_0", ae.mitevel.dari.R.layout.fragment_permit_success);
    }
  }
}
