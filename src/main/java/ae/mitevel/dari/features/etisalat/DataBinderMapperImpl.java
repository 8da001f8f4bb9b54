/*
 * Resolves this module's two binding layouts to their binding classes and translates between
 * variable ids and names, and between root-view tags and layout ids. getDataBinder first maps a
 * layout id to an internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root
 * view's tag to equal that layout's expected string before constructing the binding.
 * collectDependencies supplies the mappers of other modules so their layouts can be resolved as
 * well.
 */
package ae.mitevel.dari.features.etisalat;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.etisalat.databinding.EtisalatContractSelectionBindingImpl;
import ae.mitevel.dari.features.etisalat.databinding.SuccessFragmentBindingImpl;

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
     * SparseIntArray.get returns 0 for an absent key, so internal numbers start at 1 and 0 means
     * the layout is not one of this module's.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    public static class InnerBrLookup {
        /**
         * Keyed by variable id, holding the variable's name; convertBrIdToString reads from it.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(14);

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
            sKeys.put(9, "property");
            sKeys.put(10, "propertySystemType");
            sKeys.put(11, "showLoading");
            sKeys.put(12, "title");
            sKeys.put(13, "viewModel");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Keyed by root-view tag, holding the layout resource id; getLayoutId reads from it.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/etisalat_contract_selection_0", R.layout.etisalat_contract_selection);
            sKeys.put("layout/success_fragment_0", R.layout.success_fragment);
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.etisalat_contract_selection, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.success_fragment, 2);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int extLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Layouts from other modules return null here, leaving them to another mapper.
        if (extLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            // A layout from this module whose root has no tag cannot be matched to a binding, so
            // this fails loudly instead of returning null.
            throw new RuntimeException("view must have a tag");
        } else if (extLayoutId == 1) {
            // Only the exact tag is accepted; any other tag throws IllegalArgumentException naming
            // the tag received.
            if ("layout/etisalat_contract_selection_0".equals(tag)) {
                return new EtisalatContractSelectionBindingImpl(dataBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for etisalat_contract_selection is invalid. Received: " + tag);
        } else if (extLayoutId != 2) {
            return null;
        } else {
            if ("layout/success_fragment_0".equals(tag)) {
                return new SuccessFragmentBindingImpl(dataBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for success_fragment is invalid. Received: " + tag);
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null when the array is empty, when the layout is not this module's, or when the
        // first view has a tag. It throws only when a layout of this module has an untagged first
        // view.
        if (views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // 0 means no layout, both for a null tag and for a tag not in the table.
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Mappers of the modules this one depends on that are in the build (the app-level mapper
        // adds every module's mapper by name as well), so bindings from their layouts resolve.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
        result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
        result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
        result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
