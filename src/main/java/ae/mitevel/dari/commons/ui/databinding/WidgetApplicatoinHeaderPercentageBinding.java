/*
 * Inflates the header-percentage layout and wraps its title, description and percentage text
 * views. inflate looks up each required child by id in turn and builds the binding only when all
 * three exist; otherwise it reports the first missing id by its resource name.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicatoinHeaderPercentageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView descTV;
    @NonNull
    public final TextView percentageTV;
    @NonNull
    public final TextView titleTV;

    public WidgetApplicatoinHeaderPercentageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descTV, @NonNull TextView percentageTV,
            @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.descTV = descTV;
        this.percentageTV = percentageTV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetApplicatoinHeaderPercentageBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the root comes back detached from any
        // hierarchy.
        View root = inflater.inflate(R.layout.widget_applicatoin_header_percentage, null, false);
        int id;
        // Each lookup sets id before searching, so after a break the variable names the view that
        // failed. For example, if descTV is found but percentageTV is not, id holds
        // R.id.percentageTV.
        missingId: {
            id = R.id.descTV;
            TextView descTV = ViewBindings.findChildViewById(root, id);
            if (descTV == null) {
                break missingId;
            }

            id = R.id.percentageTV;
            TextView percentageTV = ViewBindings.findChildViewById(root, id);
            if (percentageTV == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(root, id);
            if (titleTV == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's top-level element must be one
            // or this throws ClassCastException.
            return new WidgetApplicatoinHeaderPercentageBinding((ConstraintLayout) root, descTV,
                    percentageTV, titleTV);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
