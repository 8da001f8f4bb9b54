/*
 * Connects this module's single data-binding layout, fragment_contract_accepted, to its binding
 * class and maps binding-variable ids to their names. getLayoutId turns a root tag into a layout
 * resource id. getDataBinder takes a layout id and an inflated view, checks the root's tag and
 * builds FragmentContractAcceptedBindingImpl. convertBrIdToString does the reverse lookup from
 * variable ids to names. The lookup tables are static and filled once when the class loads.
 */
package ae.mitevel.dari.features.contractaccepted;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.contractaccepted.databinding.FragmentContractAcceptedBindingImpl;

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
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        // The app-wide layout id maps to local index 1; SparseIntArray.get returns 0 for any
        // absent key, and getDataBinder treats 0 as a layout this mapper does not handle.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contract_accepted, 1);
    }

    public static class InnerLayoutIdLookup {

        InnerLayoutIdLookup() {
        }

        static final HashMap<String, Integer> sKeys = new HashMap<>(1);

        static {
            // The key is the same tag string that getDataBinder requires on the layout's root
            // view.
            sKeys.put("layout/fragment_contract_accepted_0", Integer.valueOf(R.layout.fragment_contract_accepted));
        }
    }

    public static class InnerBrLookup {

        /**
         * The index is the variable id; get returns null for any id outside 0 to 13.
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

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
        // A null tag or an unknown tag gives 0, meaning no layout.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Adds the mappers of the modules this one depends on that are in the build (the app-level
        // mapper adds every module's mapper by name as well), so their layouts can also be bound.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
        result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
        result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
        result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
        result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Layout ids missing from the table read as 0, so the method returns null for layouts it
        // does not own.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A layout this mapper owns must have a tagged root; an untagged one throws and does
            // not fall through to null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId != 1) {
                return null;
            } else {
                // The tag must match exactly; any other tag throws IllegalArgumentException, and
                // the message includes the tag that was received.
                if ("layout/fragment_contract_accepted_0".equals(tag)) {
                    return new FragmentContractAcceptedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contract_accepted is invalid. Received: " + tag);
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // With several root views, the method returns null if the array is empty, if the layout is
        // unknown or if the first view has a tag; it throws only for an untagged first view of a
        // known layout.
        if (views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
