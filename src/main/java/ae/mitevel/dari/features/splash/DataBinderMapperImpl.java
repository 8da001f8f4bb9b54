/*
 * Resolves the splash module's four data-binding layouts to their binding classes. A static table
 * turns each layout resource id into an internal index from 1 to 4. getDataBinder switches on that
 * index, checks the root view's tag and constructs the matching Impl class. getLayoutId does the
 * reverse lookup from a tag string to a layout id, and convertBrIdToString maps variable ids to
 * names. collectDependencies lists the mappers of other modules, so the data-binding runtime can
 * ask them about layouts this mapper does not know.
 */
package ae.mitevel.dari.features.splash;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.splash.databinding.AdapterIntroPageBindingImpl;
import ae.mitevel.dari.features.splash.databinding.FragmentOnboardingBindingImpl;
import ae.mitevel.dari.features.splash.databinding.FragmentSplashBindingImpl;
import ae.mitevel.dari.features.splash.databinding.FragmentSplashChooseLanguageBindingImpl;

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
     * Keys are layout resource ids and values are 1 to 4; SparseIntArray.get returns 0 for an
     * absent key, which getDataBinder treats as not belonging to this module.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        // R here is the imported ae.mitevel.dari.R, not this package's R class.
        sparseIntArray.put(R.layout.adapter_intro_page, 1);
        sparseIntArray.put(R.layout.fragment_onboarding, 2);
        sparseIntArray.put(R.layout.fragment_splash, 3);
        sparseIntArray.put(R.layout.fragment_splash_choose_language, 4);
    }

    public static class InnerBrLookup {
        /**
         * Maps variable ids 0 to 13 to their names; a lookup outside that range returns null.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(14);

        static {
            SparseArray sparseArray = sKeys;
            sparseArray.put(0, "_all");
            sparseArray.put(1, "confirm");
            sparseArray.put(2, "cta");
            sparseArray.put(3, "ctaText");
            sparseArray.put(4, "desc");
            sparseArray.put(5, "disclaimer");
            sparseArray.put(6, "dismiss");
            sparseArray.put(7, "isEnglish");
            sparseArray.put(8, "item");
            sparseArray.put(9, "property");
            sparseArray.put(10, "propertySystemType");
            sparseArray.put(11, "showLoading");
            sparseArray.put(12, "title");
            sparseArray.put(13, "viewModel");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Maps a root tag of the form layout/<name>_0 to its layout resource id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            HashMap hashMap = sKeys;
            hashMap.put("layout/adapter_intro_page_0", R.layout.adapter_intro_page);
            hashMap.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
            hashMap.put("layout/fragment_splash_0", R.layout.fragment_splash);
            hashMap.put("layout/fragment_splash_choose_language_0", R.layout.fragment_splash_choose_language);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the value that means an unknown layout, before the map is
        // consulted.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unknown tags also yield 0; for example, "layout/fragment_splash_0" yields
        // R.layout.fragment_splash.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id not in the table.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(7);
        arrayList.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
        arrayList.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
        arrayList.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
        // commons/views' mapper is not in the build yet; the app-level mapper
        // (androidx.databinding.DataBinderMapperImpl) adds it by name once it is.
        arrayList.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
        arrayList.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For example, R.layout.fragment_splash gives index 3, while a layout from another module
        // gives 0 and returns null.
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (i2 <= 0) {
            return null;
        }
        // Data binding marks each layout root with a tag, so a tagless root means the view was not
        // inflated from a binding layout.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (i2) {
            case 1:
                // equals is called on the constant, so a tag that is not a String fails the
                // comparison instead of throwing ClassCastException; a wrong tag throws
                // IllegalArgumentException rather than returning null.
                if ("layout/adapter_intro_page_0".equals(tag)) {
                    return new AdapterIntroPageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_intro_page is invalid. Received: " + tag);
            case 2:
                if ("layout/fragment_onboarding_0".equals(tag)) {
                    return new FragmentOnboardingBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_splash_0".equals(tag)) {
                    return new FragmentSplashBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_splash_choose_language_0".equals(tag)) {
                    return new FragmentSplashChooseLanguageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_splash_choose_language is invalid. Received: " + tag);
            // Reached only for an index outside 1 to 4, which the table never holds.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (viewArr.length == 0) {
            return null;
        }
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
