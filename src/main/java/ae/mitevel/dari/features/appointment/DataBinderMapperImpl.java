/*
 * Turns layout resource ids and view tags into the generated binding classes for six appointment
 * layouts, so the data binding runtime can build a binding for an inflated view. getDataBinder
 * first maps the layout id to a local code 1–6 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the view's tag against the expected "layout/<name>_0" string before constructing the matching
 * Impl. getLayoutId runs the other way, from tag string to layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns a variable id into its name through InnerBrLookup.
 * collectDependencies returns the mappers of other modules so their layouts can be resolved too.
 */
package ae.mitevel.dari.features.appointment;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.appointment.databinding.FragmentAppointmentLocationsBindingImpl;
import ae.mitevel.dari.features.appointment.databinding.FragmentBookAppointmentBindingImpl;
import ae.mitevel.dari.features.appointment.databinding.FragmentConfirmAppointmentBindingImpl;
import ae.mitevel.dari.features.appointment.databinding.RowDayBindingImpl;
import ae.mitevel.dari.features.appointment.databinding.RowLocationViewBindingImpl;
import ae.mitevel.dari.features.appointment.databinding.RowSlotBindingImpl;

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
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout outside this table.
   */
  private static final int LAYOUT_FRAGMENTAPPOINTMENTLOCATIONS = 1;

  private static final int LAYOUT_FRAGMENTBOOKAPPOINTMENT = 2;

  private static final int LAYOUT_FRAGMENTCONFIRMAPPOINTMENT = 3;

  private static final int LAYOUT_ROWDAY = 4;

  private static final int LAYOUT_ROWLOCATIONVIEW = 5;

  private static final int LAYOUT_ROWSLOT = 6;

  /**
   * Keys are R.layout ids and values are the local codes above; it is filled once in the static
   * block and read by both getDataBinder overloads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_locations, LAYOUT_FRAGMENTAPPOINTMENTLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_appointment, LAYOUT_FRAGMENTBOOKAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_appointment, LAYOUT_FRAGMENTCONFIRMAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_day, LAYOUT_ROWDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_location_view, LAYOUT_ROWLOCATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_slot, LAYOUT_ROWSLOT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table gives 0, which skips the switch and returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error and throws, instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAPPOINTMENTLOCATIONS: {
          // Only the "_0" tag variant is accepted for each layout; any other tag, for example
          // "layout/row_day_1", throws IllegalArgumentException naming the received tag.
          if ("layout/fragment_appointment_locations_0".equals(tag)) {
            return new FragmentAppointmentLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKAPPOINTMENT: {
          if ("layout/fragment_book_appointment_0".equals(tag)) {
            return new FragmentBookAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMAPPOINTMENT: {
          if ("layout/fragment_confirm_appointment_0".equals(tag)) {
            return new FragmentConfirmAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDAY: {
          if ("layout/row_day_0".equals(tag)) {
            return new RowDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLOCATIONVIEW: {
          if ("layout/row_location_view_0".equals(tag)) {
            return new RowLocationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_location_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSLOT: {
          if ("layout/row_slot_0".equals(tag)) {
            return new RowSlotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_slot is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For multiple root views an empty array returns null. Otherwise only the first view's tag is
    // checked, and an untagged first view throws for a known layout; every other path still
    // returns null.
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
    // A null tag and an unknown tag both give 0, the same "no layout" value the lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup; for example 16 gives
    // "viewModel" and 18 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Mappers of the modules this one depends on that are in the build (the app-level mapper
    // adds every module's mapper by name as well), so bindings from their layouts resolve.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable ids 0–17 to their names, with 0 as "_all"; the capacity of 18 matches the number
   * of entries.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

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
      sKeys.put(9, "location");
      sKeys.put(10, "property");
      sKeys.put(11, "propertySystemType");
      sKeys.put(12, "showEmpty");
      sKeys.put(13, "showLoading");
      sKeys.put(14, "slot");
      sKeys.put(15, "title");
      sKeys.put(16, "viewModel");
      sKeys.put(17, "visitDay");
    }
  }

  /**
   * Keys must stay identical to the tag strings tested in getDataBinder, or getLayoutId would
   * return an id whose tag getDataBinder then rejects.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_appointment_locations_0", R.layout.fragment_appointment_locations);
      sKeys.put("layout/fragment_book_appointment_0", R.layout.fragment_book_appointment);
      sKeys.put("layout/fragment_confirm_appointment_0", R.layout.fragment_confirm_appointment);
      sKeys.put("layout/row_day_0", R.layout.row_day);
      sKeys.put("layout/row_location_view_0", R.layout.row_location_view);
      sKeys.put("layout/row_slot_0", R.layout.row_slot);
    }
  }
}
