/*
 * Maps this module's two layouts to their binding classes. getDataBinder turns the layout id into
 * a local constant, checks the root view's tag and builds the matching binding. getLayoutId goes
 * back from tag to layout id, and convertBrIdToString names binding variables. collectDependencies
 * lists the mappers of the core module and of the base adapters.
 */
package ae.mitevel.dari.features.notification;

import ae.mitevel.dari.features.notification.databinding.AdapterNotificationItemBindingImpl;
import ae.mitevel.dari.features.notification.databinding.FragmentNotificationsBindingImpl;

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
  private static final int LAYOUT_ADAPTERNOTIFICATIONITEM = 1;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 2;

  /**
   * Maps a layout resource id to the local constants above; an id not in the table reads as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.R.layout.adapter_notification_item, LAYOUT_ADAPTERNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout of another module gives 0 and falls through to the null return.
    if(localizedLayoutId > 0) {
      // A view of a known layout must carry a tag, or a RuntimeException is thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERNOTIFICATIONITEM: {
          // The tag must name this layout with the _0 suffix; any other tag throws
          // IllegalArgumentException.
          if ("layout/adapter_notification_item_0".equals(tag)) {
            return new AdapterNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts spread over several root views are not mapped here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Maps binding variable ids to names: 1 is item and 2 is viewModel, the two variables the row
     * binding accepts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/adapter_notification_item_0", ae.mitevel.dari.R.layout.adapter_notification_item);
      sKeys.put("layout/fragment_notifications_0", ae.mitevel.dari.R.layout.fragment_notifications);
    }
  }
}
