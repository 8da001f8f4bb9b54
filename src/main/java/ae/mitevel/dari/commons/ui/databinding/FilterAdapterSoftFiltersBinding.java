/*
 * Holds a FrameLayout root containing a RecyclerView of filters, exposing both as final fields and
 * the root through getRoot.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FilterAdapterSoftFiltersBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView filtersRV;

    /**
     * Both views are stored as given, with no inflation or lookup.
     */
    public FilterAdapterSoftFiltersBinding(@NonNull FrameLayout rootView,
                                            @NonNull RecyclerView filtersRV) {
        this.rootView = rootView;
        this.filtersRV = filtersRV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
