/*
 * Holds a ConstraintLayout root with a title TextView and a ChipGroup for filter choices; getRoot
 * returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class FilterAdapterChipGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ChipGroup filtersChips;

    @NonNull
    public final TextView titleTV;

    /**
     * Stores the views as given with no lookup, so they must come from one inflated layout for
     * getRoot and the fields to agree.
     */
    public FilterAdapterChipGroupBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ChipGroup filtersChips,
                                          @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.filtersChips = filtersChips;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
