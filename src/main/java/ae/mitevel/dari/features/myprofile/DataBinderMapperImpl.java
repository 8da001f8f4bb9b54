/*
 * Maps layout resource ids and view tags to generated binding classes for this module's ten
 * layouts, and lists other mappers as dependencies. A layout id is first turned into a local index
 * from 1 to 10 through a sparse lookup. The single-view getDataBinder then checks the root view's
 * tag against the one expected string for that layout before constructing the binding. getLayoutId
 * does the reverse, tag to layout id, and convertBrIdToString turns a numeric id into its property
 * name. Unknown ids or tags give 0 or null rather than an exception, while a known layout with a
 * wrong or missing tag throws.
 */
package ae.mitevel.dari.features.myprofile;

import ae.mitevel.dari.features.myprofile.databinding.DialogSwitchUserBindingImpl;
import ae.mitevel.dari.features.myprofile.databinding.FragmentCompanyDetailsBindingImpl;
import ae.mitevel.dari.features.myprofile.databinding.FragmentEditProfileBindingImpl;
import ae.mitevel.dari.features.myprofile.databinding.FragmentMyProfileBindingImpl;
import ae.mitevel.dari.features.myprofile.databinding.FragmentProfilePrimaryContactBindingImpl;
import ae.mitevel.dari.features.myprofile.databinding.RowAppVersionBindingImpl;
import ae.mitevel.dari.features.myprofile.databinding.RowDocumentItemBindingImpl;
import ae.mitevel.dari.features.myprofile.databinding.RowProfileItemBindingImpl;
import ae.mitevel.dari.features.myprofile.databinding.RowSwitchUserBindingImpl;
import ae.mitevel.dari.features.myprofile.databinding.WidgetProfileHeaderBindingImpl;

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
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean the layout is not in this table.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // The order of these puts sets which case number in getDataBinder handles each layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_user, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_details, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_primary_contact, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_app_version, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_document_item, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_profile_item, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_switch_user, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_profile_header, 10);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.fragment_edit_profile yields 3, which selects the third case; any
    // layout not in the table yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A matched layout without a tag cannot be checked, so this is treated as an error rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string; any other value, even with the right layout id,
          // throws IllegalArgumentException naming the tag received.
          if ("layout/dialog_switch_user_0".equals(tag)) {
            return new DialogSwitchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_switch_user is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_company_details_0".equals(tag)) {
            return new FragmentCompanyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_details is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_profile_primary_contact_0".equals(tag)) {
            return new FragmentProfilePrimaryContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_primary_contact is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/row_app_version_0".equals(tag)) {
            return new RowAppVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_app_version is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/row_document_item_0".equals(tag)) {
            return new RowDocumentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_document_item is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/row_profile_item_0".equals(tag)) {
            return new RowProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_profile_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/row_switch_user_0".equals(tag)) {
            return new RowSwitchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_switch_user is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/widget_profile_header_0".equals(tag)) {
            return new WidgetProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_profile_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array yields null; otherwise only the first view's tag is read and checked for
    // null.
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
    // No case here builds a binding from an array, so even a known layout with a tagged first view
    // gets null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, without looking it up.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing key cannot throw; for example, the
    // tag for row_app_version gives R.layout.row_app_version.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 20, so callers get null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, so a caller can change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added. A module whose layouts use data binding
    // must be listed here to be resolved.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    // commons/views' mapper is not in the build yet; the app-level mapper
    // (androidx.databinding.DataBinderMapperImpl) adds it by name once it is.
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.livechat.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 holds "_all" and ids 1 to 20 hold property names in alphabetical order, 21 entries
     * matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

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
      sKeys.put(18, "user");
      sKeys.put(19, "versionName");
      sKeys.put(20, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Each key is the same tag string that getDataBinder tests for that layout, so a renamed tag
     * must change in both places or the two lookups disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/dialog_switch_user_0", R.layout.dialog_switch_user);
      sKeys.put("layout/fragment_company_details_0", R.layout.fragment_company_details);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_profile_primary_contact_0", R.layout.fragment_profile_primary_contact);
      sKeys.put("layout/row_app_version_0", R.layout.row_app_version);
      sKeys.put("layout/row_document_item_0", R.layout.row_document_item);
      sKeys.put("layout/row_profile_item_0", R.layout.row_profile_item);
      sKeys.put("layout/row_switch_user_0", R.layout.row_switch_user);
      sKeys.put("layout/widget_profile_header_0", R.layout.widget_profile_header);
    }
  }
}
