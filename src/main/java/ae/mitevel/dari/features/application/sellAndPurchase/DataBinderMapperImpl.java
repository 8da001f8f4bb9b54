/*
 * Answers data binding lookups for this package and lists the mappers of other modules that can
 * answer what it cannot. Both getDataBinder overloads return null on every path. Nothing here adds
 * layout entries, so getLayoutId gives 0. Binding ids 0 to 21 map to variable names through
 * InnerBrLookup.
 */
package ae.mitevel.dari.features.application.sellAndPurchase;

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
     * Maps a layout id to a local index. Nothing here adds entries, so get returns its default of
     * 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    /**
     * The returned mappers let a lookup this class cannot answer be tried on each listed module's
     * mapper.
     */
    @Override
    public final List collectDependencies() {
        // Capacity 7 matches the seven dependency mappers added below (commons.views is not in the build).
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0x7);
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
    public final ViewDataBinding getDataBinder(
            final DataBindingComponent component, final View view, final int layoutId) {
        // With no entry for layoutId, localizedLayoutId is 0, the tag check is skipped, and null
        // is returned.
        final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(
            final DataBindingComponent component, final View[] view, final int layoutId) {
        // An empty array returns null before view[0] would be read.
        if (view.length == 0)                   return null;
        final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view[0x0].getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from sKeys both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, for example 22.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    public static class InnerBrLookup {
        /**
         * Capacity 22 fits ids 0x0 to 0x15 put below. Each id is a binding variable number and the
         * string is its name, with 0 naming all variables at once.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(22);

        static {
            sKeys.put(0x0, "_all");
            sKeys.put(0x1, "company");
            sKeys.put(0x2, "confirm");
            sKeys.put(0x3, "cta");
            sKeys.put(0x4, "ctaText");
            sKeys.put(0x5, "desc");
            sKeys.put(0x6, "disclaimer");
            sKeys.put(0x7, "dismiss");
            sKeys.put(0x8, "document");
            sKeys.put(0x9, "emirateID");
            sKeys.put(0xa, "isActive");
            sKeys.put(0xb, "isEnglish");
            sKeys.put(0xc, "item");
            sKeys.put(0xd, "position");
            sKeys.put(0xe, "property");
            sKeys.put(0xf, "propertySystemType");
            sKeys.put(0x10, "showLoading");
            sKeys.put(0x11, "showNotification");
            sKeys.put(0x12, "title");
            sKeys.put(0x13, "user");
            sKeys.put(0x14, "versionName");
            sKeys.put(0x15, "viewModel");
        }
    }
}
