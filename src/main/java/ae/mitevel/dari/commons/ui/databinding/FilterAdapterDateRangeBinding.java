/*
 * Binds a date-range filter row: inflate builds the layout, looks up five child views by ID, and
 * fails fast if any is absent. Three of them plus the root are kept in final fields. The date
 * container and the icon only have to be present and are not stored.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterAdapterDateRangeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View clickableView;

    @NonNull
    public final AppCompatTextView dateTV;

    @NonNull
    public final TextView titleTV;

    public FilterAdapterDateRangeBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull View clickableView,
                                          @NonNull AppCompatTextView dateTV,
                                          @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.clickableView = clickableView;
        this.dateTV = dateTV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the returned root is
     * not attached.
     */
    @NonNull
    public static FilterAdapterDateRangeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.filter_adapter_date_range, parent, false);
        // Holds the ID of the latest lookup, so the error below can name whichever view was
        // missing.
        int id;
        id = R.id.clickableView;
        // Each lookup runs only after the previous one succeeded, so the first null stops the
        // chain and only that view is reported.
        View clickableView = ViewBindings.findChildViewById(root, id);
        if (clickableView != null) {
            id = R.id.dateTVContainer;
            View dateTVContainer = ViewBindings.findChildViewById(root, id);
            if (dateTVContainer != null) {
                id = 2131362890;
                AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
                if (icon != null) {
                    id = R.id.dateTV;
                    AppCompatTextView dateTV = ViewBindings.findChildViewById(root, id);
                    if (dateTV != null) {
                        id = R.id.titleTV;
                        TextView titleTV = ViewBindings.findChildViewById(root, id);
                        if (titleTV != null) {
                            return new FilterAdapterDateRangeBinding((ConstraintLayout) root,
                                    clickableView, dateTV, titleTV
                            );
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if clickableView is found but
        // dateTVContainer is not, id is still R.id.dateTVContainer and the message names that
        // resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
