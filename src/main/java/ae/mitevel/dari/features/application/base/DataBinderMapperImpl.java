/*
 * Maps this module's data-binding layouts to their binding classes. INTERNAL_LAYOUT_ID_LOOKUP
 * first turns a layout resource id into a small local number, and then the root view's tag, such
 * as "layout/item_occupant_0", picks the binding class to build. getLayoutId goes the other way,
 * from a tag string to a resource id through InnerLayoutIdLookup. convertBrIdToString turns BR ids
 * back into names through InnerBrLookup. Layouts this mapper does not know fall through to null,
 * which leaves them to the mappers returned by collectDependencies.
 */
package ae.mitevel.dari.features.application.base;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.base.databinding.DialogCancelOrDraftBindingImpl;
import ae.mitevel.dari.features.application.base.databinding.DialogRemoveFieldDataBindingImpl;
import ae.mitevel.dari.features.application.base.databinding.FragmentAddAppendixBindingImpl;
import ae.mitevel.dari.features.application.base.databinding.FragmentAddBuyerBindingImpl;
import ae.mitevel.dari.features.application.base.databinding.FragmentAddOccupantBindingImpl;
import ae.mitevel.dari.features.application.base.databinding.FragmentApplicationSubmitSuccessBindingImpl;
import ae.mitevel.dari.features.application.base.databinding.FragmentCreateApplicationBindingImpl;
import ae.mitevel.dari.features.application.base.databinding.FragmentCreateApplicationStepBindingImpl;
import ae.mitevel.dari.features.application.base.databinding.FragmentShowAppendixBindingImpl;
import ae.mitevel.dari.features.application.base.databinding.ItemOccupantBindingImpl;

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
   * Local numbers start at 1 because SparseIntArray.get yields 0 for a missing key, so 0 can mean
   * the layout is not this module's.
   */
  private static final int LAYOUT_DIALOGCANCELORDRAFT = 1;

  private static final int LAYOUT_DIALOGREMOVEFIELDDATA = 2;

  private static final int LAYOUT_FRAGMENTADDAPPENDIX = 3;

  private static final int LAYOUT_FRAGMENTADDBUYER = 4;

  private static final int LAYOUT_FRAGMENTADDOCCUPANT = 5;

  private static final int LAYOUT_FRAGMENTAPPLICATIONSUBMITSUCCESS = 6;

  private static final int LAYOUT_FRAGMENTCREATEAPPLICATION = 7;

  private static final int LAYOUT_FRAGMENTCREATEAPPLICATIONSTEP = 8;

  private static final int LAYOUT_FRAGMENTSHOWAPPENDIX = 9;

  private static final int LAYOUT_ITEMOCCUPANT = 10;

  /**
   * Keyed by R.layout resource id, with the LAYOUT_ constants above as values; it is filled once
   * when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // There are ten entries, one per layout this module binds. Adding a layout means adding a
    // constant, a put here, a case in getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_or_draft, LAYOUT_DIALOGCANCELORDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_field_data, LAYOUT_DIALOGREMOVEFIELDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_appendix, LAYOUT_FRAGMENTADDAPPENDIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_buyer, LAYOUT_FRAGMENTADDBUYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_occupant, LAYOUT_FRAGMENTADDOCCUPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application_submit_success, LAYOUT_FRAGMENTAPPLICATIONSUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_application, LAYOUT_FRAGMENTCREATEAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_application_step, LAYOUT_FRAGMENTCREATEAPPLICATIONSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_appendix, LAYOUT_FRAGMENTSHOWAPPENDIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_occupant, LAYOUT_ITEMOCCUPANT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_occupant gives 10, while a layout id from another module gives 0
    // and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the layout belongs to this module.
    if(localizedLayoutId > 0) {
      // A known layout whose root view carries no tag cannot be matched to a binding, so it fails
      // hard instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its _0 tag; any other tag for a known layout throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCANCELORDRAFT: {
          // equals is called on the literal, so a tag that is not a String simply fails the match.
          if ("layout/dialog_cancel_or_draft_0".equals(tag)) {
            return new DialogCancelOrDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_or_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOVEFIELDDATA: {
          if ("layout/dialog_remove_field_data_0".equals(tag)) {
            return new DialogRemoveFieldDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remove_field_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDAPPENDIX: {
          if ("layout/fragment_add_appendix_0".equals(tag)) {
            return new FragmentAddAppendixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_appendix is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBUYER: {
          if ("layout/fragment_add_buyer_0".equals(tag)) {
            return new FragmentAddBuyerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_buyer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDOCCUPANT: {
          if ("layout/fragment_add_occupant_0".equals(tag)) {
            return new FragmentAddOccupantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_occupant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATIONSUBMITSUCCESS: {
          if ("layout/fragment_application_submit_success_0".equals(tag)) {
            return new FragmentApplicationSubmitSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application_submit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEAPPLICATION: {
          if ("layout/fragment_create_application_0".equals(tag)) {
            return new FragmentCreateApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_application is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEAPPLICATIONSTEP: {
          if ("layout/fragment_create_application_step_0".equals(tag)) {
            return new FragmentCreateApplicationStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_application_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWAPPENDIX: {
          if ("layout/fragment_show_appendix_0".equals(tag)) {
            return new FragmentShowAppendixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_appendix is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOCCUPANT: {
          if ("layout/item_occupant_0".equals(tag)) {
            return new ItemOccupantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_occupant is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since the cases above
    // cover every value 1 to 10.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup is done.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. None of this module's layouts has a
    // case here, so after the check the result is null as well.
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
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_add_buyer_0" yields R.layout.fragment_add_buyer. An unknown
    // string finds no entry, and the null check avoids unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 21, since SparseArray.get has no entry to return.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the mappers of modules in the build.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Each dependency is another module's mapper, which data binding consults for layouts and BR
    // ids this class does not cover.
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A new list is built on each call, so callers may keep or change it.
    return result;
  }

  /**
   * Turns the tag strings tested in getDataBinder into their R.layout ids; the two tables must
   * list the same ten layouts.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/dialog_cancel_or_draft_0", R.layout.dialog_cancel_or_draft);
      sKeys.put("layout/dialog_remove_field_data_0", R.layout.dialog_remove_field_data);
      sKeys.put("layout/fragment_add_appendix_0", R.layout.fragment_add_appendix);
      sKeys.put("layout/fragment_add_buyer_0", R.layout.fragment_add_buyer);
      sKeys.put("layout/fragment_add_occupant_0", R.layout.fragment_add_occupant);
      sKeys.put("layout/fragment_application_submit_success_0", R.layout.fragment_application_submit_success);
      sKeys.put("layout/fragment_create_application_0", R.layout.fragment_create_application);
      sKeys.put("layout/fragment_create_application_step_0", R.layout.fragment_create_application_step);
      sKeys.put("layout/fragment_show_appendix_0", R.layout.fragment_show_appendix);
      sKeys.put("layout/item_occupant_0", R.layout.item_occupant);
    }
  }

  public static class InnerBrLookup {
    /**
     * Index i holds the name of BR field i, for example 18 maps to "title"; entries must stay in
     * step with the constants in BR.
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
}
