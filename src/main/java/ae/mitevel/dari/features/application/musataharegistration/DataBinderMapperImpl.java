/*
 * Resolves layout ids and binding-variable ids for this package's data binding, while the seven
 * mappers from collectDependencies cover other packages. Its own layout tables hold no entries, so
 * each layout lookup yields 0. Both getDataBinder overloads return null and getLayoutId returns 0.
 * convertBrIdToString resolves ids 0 to 21 from a fixed name table.
 */
package ae.mitevel.dari.features.application.musataharegistration;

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

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for absent keys, so a layout id not in the table skips the
        // tag check and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first so that views[0] below is never read on an empty array.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views are not inspected.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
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
        // Returning 0 here gives a null tag the same result as a tag missing from the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives null, which is mapped to 0 so that unboxing never throws a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside 0 to 21; for example, 21 yields "viewModel"
        // and 22 yields null.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Starts empty with capacity 0, so every lookup against it returns 0 until entries are added.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public static class InnerBrLookup {
        /**
         * Capacity 22 equals the number of entries put in the static block, keyed 0 through 21
         * with the names after "_all" in alphabetical order.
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

    public static class InnerLayoutIdLookup {
        /**
         * Empty, so getLayoutId returns 0 for every non-null tag.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
