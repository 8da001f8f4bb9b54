/*
 * Resolves data-binding layout ids and tags for this package and turns binding-resource ids into
 * property names. getDataBinder first checks that the requested layout id is known here, then that
 * the root view's tag names fragment_who_is_applying, and only then builds
 * FragmentWhoIsApplyingBindingImpl; unknown ids get null. getLayoutId does the reverse lookup from
 * tag to layout resource, and convertBrIdToString reads the static key table in InnerBrLookup.
 */
package ae.mitevel.dari.features.application.addpoa;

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
import ae.mitevel.dari.features.application.addpoa.databinding.FragmentWhoIsApplyingBindingImpl;

/**
 * Maps this module's one layout, fragment_who_is_applying. collectDependencies lists the mappers
 * used for the other modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Must stay positive: lookups treat a result above zero as a known layout, and SparseIntArray
     * returns 0 for absent keys.
     */
    private static final int LAYOUT_FRAGMENTWHOISAPPLYING = 1;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.R.layout.fragment_who_is_applying, LAYOUT_FRAGMENTWHOISAPPLYING);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // Example: the fragment_who_is_applying resource id yields 1 here, so the tag is checked;
        // any other id yields 0 and the method returns null.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A tag mismatch fails with IllegalArgumentException instead of building this binding
            // on a view with the wrong tag.
            if ("layout/fragment_who_is_applying_0".equals(tag)) {
                return new FragmentWhoIsApplyingBindingImpl(dataBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_who_is_applying is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // An empty array returns null before viewArr[0] is read, so no index error occurs.
        if (viewArr.length == 0) {
            return null;
        }
        // This overload builds no binding in any case; it only enforces the tag rule on the first
        // view of a known layout, and otherwise returns null.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag gives 0, including null, since equals is called on the constant.
        return "layout/fragment_who_is_applying_0".equals(tag) ? ae.mitevel.dari.R.layout.fragment_who_is_applying : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for ids absent from sKeys, such as 22 or a negative value.
        return (String) InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 8 matches the eight mappers added below.
        ArrayList arrayList = new ArrayList(8);
        arrayList.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
        arrayList.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
        arrayList.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
        arrayList.add(new ae.mitevel.dari.commons.views.DataBinderMapperImpl());
        arrayList.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
        arrayList.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
        arrayList.add(new ae.mitevel.dari.features.application.base.DataBinderMapperImpl());
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    public static class InnerBrLookup {
        /**
         * Ids 0 and 1 appear with "_all" and "company" among the startWith arguments; the static
         * block then fills ids 2 to 21, with names in alphabetical order.
         */
        static final SparseArray sKeys = BrKeyTable.startWith(22, 0, "_all", 1, "company");

        static {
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
        static {
            new HashMap(0);
        }
    }
}
