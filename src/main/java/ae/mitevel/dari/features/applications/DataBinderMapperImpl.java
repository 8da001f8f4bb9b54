/*
 * Resolves six layouts of this module to their binding classes and maps binding-variable ids to
 * names. A binding request first turns the layout resource id into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against that layout's expected tag
 * string before constructing the binding. InnerLayoutIdLookup maps those tag strings back to
 * layout ids, and InnerBrLookup maps variable ids to names. The lookup tables are static and
 * filled once, when their class is loaded.
 */
package ae.mitevel.dari.features.applications;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.applications.databinding.FragmentApplicationDetailsBindingImpl;
import ae.mitevel.dari.features.applications.databinding.FragmentApplicationManagerBindingImpl;
import ae.mitevel.dari.features.applications.databinding.FragmentApplicationsBindingImpl;
import ae.mitevel.dari.features.applications.databinding.FragmentTasksBindingImpl;
import ae.mitevel.dari.features.applications.databinding.RowApplicationCardBindingImpl;
import ae.mitevel.dari.features.applications.databinding.RowTaskItemBindingImpl;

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
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
   * an unknown layout; each index needs its own case in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTAPPLICATIONDETAILS = 1;

  private static final int LAYOUT_FRAGMENTAPPLICATIONMANAGER = 2;

  private static final int LAYOUT_FRAGMENTAPPLICATIONS = 3;

  private static final int LAYOUT_FRAGMENTTASKS = 4;

  private static final int LAYOUT_ROWAPPLICATIONCARD = 5;

  private static final int LAYOUT_ROWTASKITEM = 6;

  /**
   * The R.layout ids come from the imported ae.mitevel.dari.R, since a single-type import wins
   * over this package's R class, whose layout class is empty.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  // Layout resource ids mapped to local binding indices
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application_details, LAYOUT_FRAGMENTAPPLICATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application_manager, LAYOUT_FRAGMENTAPPLICATIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_applications, LAYOUT_FRAGMENTAPPLICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasks, LAYOUT_FRAGMENTTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_application_card, LAYOUT_ROWAPPLICATIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_task_item, LAYOUT_ROWTASKITEM);
  }

  /**
   * A layout id missing from the lookup yields null, meaning this mapper does not handle it; a
   * known id with a null or different tag throws instead.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_tasks gives 4, while a layout id from another module gives 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default case is needed: the lookup holds only 1 to 6, and every case returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAPPLICATIONDETAILS: {
          // Tags must read layout/<name>_0 exactly; calling equals on the literal lets a tag of
          // any other type reach the throw.
          if ("layout/fragment_application_details_0".equals(tag)) {
            return new FragmentApplicationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATIONMANAGER: {
          if ("layout/fragment_application_manager_0".equals(tag)) {
            return new FragmentApplicationManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATIONS: {
          if ("layout/fragment_applications_0".equals(tag)) {
            return new FragmentApplicationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_applications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKS: {
          if ("layout/fragment_tasks_0".equals(tag)) {
            return new FragmentTasksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasks is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPPLICATIONCARD: {
          if ("layout/row_application_card_0".equals(tag)) {
            return new RowApplicationCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_application_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTASKITEM: {
          if ("layout/row_task_item_0".equals(tag)) {
            return new RowTaskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_task_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * An empty array returns null before views[0] is read. For a known layout only the first view's
   * tag is checked, and every call that does not throw returns null, so no binding is built here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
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

  /**
   * Reverses the tag check: "layout/fragment_tasks_0" gives R.layout.fragment_tasks, while a null
   * or unknown tag gives 0; the null test on the map result comes before unboxing.
   */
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
    // SparseArray.get returns null for missing keys, so 29 gives "task" and any id outside 0 to 33
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Only the mappers of modules in the build; each call builds new instances. The list
    // includes the applicationbuilding mapper, so its layouts resolve through this one as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.applications.applicationbuilding.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.etisalat.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ids 0 to 33 are contiguous, with "_all" at 0 and then names in alphabetical order; they are
   * local to this mapper, so "viewModel" is 33 here but 13 in the applicationbuilding mapper.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addPartyMode");
      sKeys.put(2, "building");
      sKeys.put(3, "company");
      sKeys.put(4, "companyInfo");
      sKeys.put(5, "confirm");
      sKeys.put(6, "cta");
      sKeys.put(7, "ctaText");
      sKeys.put(8, "desc");
      sKeys.put(9, "disclaimer");
      sKeys.put(10, "dismiss");
      sKeys.put(11, "document");
      sKeys.put(12, "emirateID");
      sKeys.put(13, "isActive");
      sKeys.put(14, "isEnglish");
      sKeys.put(15, "isSelectionMode");
      sKeys.put(16, "isUnitSelectionMode");
      sKeys.put(17, "isViewOnly");
      sKeys.put(18, "item");
      sKeys.put(19, "partyInfo");
      sKeys.put(20, "position");
      sKeys.put(21, "property");
      sKeys.put(22, "propertyEntity");
      sKeys.put(23, "propertySystemType");
      sKeys.put(24, "resourcesLoader");
      sKeys.put(25, "showEmpty");
      sKeys.put(26, "showLoading");
      sKeys.put(27, "showNotification");
      sKeys.put(28, "showSelection");
      sKeys.put(29, "task");
      sKeys.put(30, "title");
      sKeys.put(31, "user");
      sKeys.put(32, "versionName");
      sKeys.put(33, "viewModel");
    }
  }

  /**
   * Keys must match the tag literals in getDataBinder, and values must match the keys of
   * INTERNAL_LAYOUT_ID_LOOKUP; a new layout needs a constant, both entries and a switch case.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_application_details_0", R.layout.fragment_application_details);
      sKeys.put("layout/fragment_application_manager_0", R.layout.fragment_application_manager);
      sKeys.put("layout/fragment_applications_0", R.layout.fragment_applications);
      sKeys.put("layout/fragment_tasks_0", R.layout.fragment_tasks);
      sKeys.put("layout/row_application_card_0", R.layout.row_application_card);
      sKeys.put("layout/row_task_item_0", R.layout.row_task_item);
    }
  }
}
