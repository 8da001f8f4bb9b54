/*
 * Holds a ConstraintLayout root with a title TextView and a RecyclerView of filter entries, and
 * exposes the root through getRoot.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FilterAdapterCheckHorizontalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView filtersRV;

    @NonNull
    public final TextView titleTV;

    /**
     * Stores the three views as given; nothing is looked up or validated, so the caller must pass
     * views from the matching layout.
     */
    public FilterAdapterCheckHorizontalBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull RecyclerView filtersRV,
                                                @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.filtersRV = filtersRV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
