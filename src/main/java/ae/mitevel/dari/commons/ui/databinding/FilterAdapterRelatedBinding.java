/*
 * Holds a ConstraintLayout root with an AppCompatTextView title and a RecyclerView, the same shape
 * as the horizontal check binding but with an AppCompat title type.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FilterAdapterRelatedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView filtersRV;

    @NonNull
    public final AppCompatTextView titleTV;

    /**
     * Stores the three views unchanged; the caller must pass views from the matching layout.
     */
    public FilterAdapterRelatedBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView filtersRV,
                                        @NonNull AppCompatTextView titleTV) {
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
