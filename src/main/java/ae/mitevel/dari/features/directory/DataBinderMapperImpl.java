/*
 * Maps this package's layout resource ids to their binding classes for the data binding library. A
 * static table turns each of the eleven known layout ids into a local case number. getDataBinder
 * then uses that number and the root view's tag to choose and construct the matching binding, and
 * returns null for layouts it does not know. getLayoutId and convertBrIdToString do the reverse
 * lookups, from tag string to layout id and from property id to property name. collectDependencies
 * lists the mappers of the modules this one relies on, which serve the ids it does not recognise.
 */
package ae.mitevel.dari.features.directory;

import ae.mitevel.dari.features.directory.databinding.AdapterProfessionItemBindingImpl;
import ae.mitevel.dari.features.directory.databinding.AdapterProjectItemBindingImpl;
import ae.mitevel.dari.features.directory.databinding.FragmentDirectoryBindingImpl;
import ae.mitevel.dari.features.directory.databinding.FragmentDirectoryEmployeeDetailsBindingImpl;
import ae.mitevel.dari.features.directory.databinding.FragmentDirectoryProfessionEmployeesBindingImpl;
import ae.mitevel.dari.features.directory.databinding.FragmentDirectoryProfessionsBindingImpl;
import ae.mitevel.dari.features.directory.databinding.FragmentDirectoryProjectDetailsBindingImpl;
import ae.mitevel.dari.features.directory.databinding.FragmentDirectoryProjectsBindingImpl;
import ae.mitevel.dari.features.directory.databinding.FragmentProfessionDetailsBindingImpl;
import ae.mitevel.dari.features.directory.databinding.FragmentProjectProgressReportsBindingImpl;
import ae.mitevel.dari.features.directory.databinding.FragmentServiceChargesHistoryBindingImpl;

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
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean a layout this module does not own.
   */
  private static final int LAYOUT_ADAPTERPROFESSIONITEM = 1;

  private static final int LAYOUT_ADAPTERPROJECTITEM = 2;

  private static final int LAYOUT_FRAGMENTDIRECTORY = 3;

  private static final int LAYOUT_FRAGMENTDIRECTORYEMPLOYEEDETAILS = 4;

  private static final int LAYOUT_FRAGMENTDIRECTORYPROFESSIONEMPLOYEES = 5;

  private static final int LAYOUT_FRAGMENTDIRECTORYPROFESSIONS = 6;

  private static final int LAYOUT_FRAGMENTDIRECTORYPROJECTDETAILS = 7;

  private static final int LAYOUT_FRAGMENTDIRECTORYPROJECTS = 8;

  private static final int LAYOUT_FRAGMENTPROFESSIONDETAILS = 9;

  private static final int LAYOUT_FRAGMENTPROJECTPROGRESSREPORTS = 10;

  private static final int LAYOUT_FRAGMENTSERVICECHARGESHISTORY = 11;

  /**
   * Capacity 11 matches the eleven layouts put below, and each R.layout id maps to exactly one
   * case number.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // A layout becomes bindable here only with four matching entries: a row in this table, a case
    // number, a switch case and a key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.directory.R.layout.adapter_profession_item, LAYOUT_ADAPTERPROFESSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.directory.R.layout.adapter_project_item, LAYOUT_ADAPTERPROJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.directory.R.layout.fragment_directory, LAYOUT_FRAGMENTDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.directory.R.layout.fragment_directory_employee_details, LAYOUT_FRAGMENTDIRECTORYEMPLOYEEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.directory.R.layout.fragment_directory_profession_employees, LAYOUT_FRAGMENTDIRECTORYPROFESSIONEMPLOYEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.directory.R.layout.fragment_directory_professions, LAYOUT_FRAGMENTDIRECTORYPROFESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.directory.R.layout.fragment_directory_project_details, LAYOUT_FRAGMENTDIRECTORYPROJECTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.directory.R.layout.fragment_directory_projects, LAYOUT_FRAGMENTDIRECTORYPROJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.directory.R.layout.fragment_profession_details, LAYOUT_FRAGMENTPROFESSIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.directory.R.layout.fragment_project_progress_reports, LAYOUT_FRAGMENTPROJECTPROGRESSREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.directory.R.layout.fragment_service_charges_history, LAYOUT_FRAGMENTSERVICECHARGESHISTORY);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.fragment_directory maps to 3. An id from another module is absent, so
    // get returns 0, the check below fails, and the method reaches its null return without
    // touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag cannot be checked against the expected name, so
      // it fails with an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch only sees the values 1 to 11, because the > 0 check above filters everything
      // else and the table holds no other values.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERPROFESSIONITEM: {
          // The layout id alone is not enough: the tag must equal the string "layout/<name>_0"
          // exactly. A view carrying another layout's tag under this id throws
          // IllegalArgumentException, and the message includes the tag received.
          if ("layout/adapter_profession_item_0".equals(tag)) {
            return new AdapterProfessionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_profession_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROJECTITEM: {
          if ("layout/adapter_project_item_0".equals(tag)) {
            return new AdapterProjectItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_project_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTORY: {
          if ("layout/fragment_directory_0".equals(tag)) {
            return new FragmentDirectoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTORYEMPLOYEEDETAILS: {
          if ("layout/fragment_directory_employee_details_0".equals(tag)) {
            return new FragmentDirectoryEmployeeDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_directory_employee_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTORYPROFESSIONEMPLOYEES: {
          if ("layout/fragment_directory_profession_employees_0".equals(tag)) {
            return new FragmentDirectoryProfessionEmployeesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_directory_profession_employees is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTORYPROFESSIONS: {
          if ("layout/fragment_directory_professions_0".equals(tag)) {
            return new FragmentDirectoryProfessionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_directory_professions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTORYPROJECTDETAILS: {
          if ("layout/fragment_directory_project_details_0".equals(tag)) {
            return new FragmentDirectoryProjectDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_directory_project_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTORYPROJECTS: {
          if ("layout/fragment_directory_projects_0".equals(tag)) {
            return new FragmentDirectoryProjectsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_directory_projects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFESSIONDETAILS: {
          if ("layout/fragment_profession_details_0".equals(tag)) {
            return new FragmentProfessionDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profession_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTPROGRESSREPORTS: {
          if ("layout/fragment_project_progress_reports_0".equals(tag)) {
            return new FragmentProjectProgressReportsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_progress_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICECHARGESHISTORY: {
          if ("layout/fragment_service_charges_history_0".equals(tag)) {
            return new FragmentServiceChargesHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_charges_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read from an empty
    // array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, a first view without a tag throws an exception; in every other case this
    // overload returns null, whatever the tag says.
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
    // A null tag returns 0, the same value as an unknown tag, so callers read 0 as a tag this
    // module does not own.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/adapter_project_item_0" returns R.layout.adapter_project_item, while
    // "layout/adapter_project_item_1" is absent and returns 0. The null check keeps the unboxing
    // from throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 16. For example, 16 gives "viewModel"
    // and 17 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    // commons/views' mapper is not in the build yet; the app-level mapper
    // (androidx.databinding.DataBinderMapperImpl) adds it by name once it is.
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call builds a new list, so a caller may keep or change it without affecting later
    // calls.
    return result;
  }

  /**
   * Maps property ids to names. The ids run from 0 to 16, with 0 standing for "_all", and the
   * capacity of 17 matches the seventeen entries.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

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
      sKeys.put(9, "project");
      sKeys.put(10, "property");
      sKeys.put(11, "propertySystemType");
      sKeys.put(12, "showEmpty");
      sKeys.put(13, "showLoading");
      sKeys.put(14, "title");
      sKeys.put(15, "totalCount");
      sKeys.put(16, "viewModel");
    }
  }

  /**
   * Each key is exactly the tag string that getDataBinder accepts for the same layout, so a tag
   * changed in one place must be changed in the other, or getLayoutId and getDataBinder will
   * disagree.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/adapter_profession_item_0", ae.mitevel.dari.features.directory.R.layout.adapter_profession_item);
      sKeys.put("layout/adapter_project_item_0", ae.mitevel.dari.features.directory.R.layout.adapter_project_item);
      sKeys.put("layout/fragment_directory_0", ae.mitevel.dari.features.directory.R.layout.fragment_directory);
      sKeys.put("layout/fragment_directory_employee_details_0", ae.mitevel.dari.features.directory.R.layout.fragment_directory_employee_details);
      sKeys.put("layout/fragment_directory_profession_employees_0", ae.mitevel.dari.features.directory.R.layout.fragment_directory_profession_employees);
      sKeys.put("layout/fragment_directory_professions_0", ae.mitevel.dari.features.directory.R.layout.fragment_directory_professions);
      sKeys.put("layout/fragment_directory_project_details_0", ae.mitevel.dari.features.directory.R.layout.fragment_directory_project_details);
      sKeys.put("layout/fragment_directory_projects_0", ae.mitevel.dari.features.directory.R.layout.fragment_directory_projects);
      sKeys.put("layout/fragment_profession_details_0", ae.mitevel.dari.features.directory.R.layout.fragment_profession_details);
      sKeys.put("layout/fragment_project_progress_reports_0", ae.mitevel.dari.features.directory.R.layout.fragment_project_progress_reports);
      sKeys.put("layout/fragment_service_charges_history_0", ae.mitevel.dari.features.directory.R.layout.fragment_service_charges_history);
    }
  }
}
