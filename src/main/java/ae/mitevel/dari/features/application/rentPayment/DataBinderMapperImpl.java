/*
 * Maps layout ids and binding-resource ids to names for this package's data binding. Its own
 * layout tables are empty, so both getDataBinder overloads return null and getLayoutId returns 0,
 * while the seven mappers returned by collectDependencies cover the other modules' layouts. Only
 * convertBrIdToString has data, read from a static table of names keyed 0 to 21.
 */
package ae.mitevel.dari.features.application.rentPayment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ae.mitevel.dari.features.application.BrKeyTable;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for a missing key and the lookup is empty, so this check is
        // false for every id and the method falls through to null.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int i) {
        // Guards the views[0] access below, so an empty array returns null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final List collectDependencies() {
        // The capacity matches the seven mappers added. Each one resolves bindings for its own
        // module's layouts.
        ArrayList result = new ArrayList(7);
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
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag, so callers can treat 0 as no
        // layout in both cases.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an id outside the table, for example 22 or -1, while 21 gives
        // "viewModel".
        return (String) InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        // Starts with "_all" at 0 and "company" at 1 in an array of capacity 22.
        static final SparseArray sKeys = BrKeyTable.startWith(22, 0, "_all", 1, "company");

        static {
            // Ids 2 through 21 follow the two starting entries with no gaps, so every id from 0 to
            // 21 has a name and the table fills its capacity of 22.
            SparseArray sparseArray = sKeys;
            sparseArray.put(2, "confirm");
            sparseArray.put(3, "cta");
            sparseArray.put(4, "ctaText");
            sparseArray.put(5, "desc");
            sparseArray.put(6, "disclaimer");
            sparseArray.put(7, "dismiss");
            sparseArray.put(8, "document");
            sparseArray.put(9, "emirateID");
            sparseArray.put(10, "isActive");
            sparseArray.put(11, "isEnglish");
            sparseArray.put(12, "item");
            sparseArray.put(13, "position");
            sparseArray.put(14, "property");
            sparseArray.put(15, "propertySystemType");
            sparseArray.put(16, "showLoading");
            sparseArray.put(17, "showNotification");
            sparseArray.put(18, "title");
            sparseArray.put(19, "user");
            sparseArray.put(20, "versionName");
            sparseArray.put(21, "viewModel");
        }
    }

    public static class InnerLayoutIdLookup {
        static final HashMap sKeys = new HashMap(0);
    }

    /**
     * Empty, so every layout id reads as 0 in both getDataBinder methods.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

}
