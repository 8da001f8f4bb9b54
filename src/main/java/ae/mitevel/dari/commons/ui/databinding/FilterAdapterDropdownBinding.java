/*
 * Holds the views of a dropdown-style filter row: a ConstraintLayout root, a title, a spinner text
 * view, an arrow icon, a clickable view and a disabled background view, all set once in the
 * constructor.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FilterAdapterDropdownBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final View clickableView;

    @NonNull
    public final View disabledBG;

    @NonNull
    public final AppCompatTextView spinnerTV;

    @NonNull
    public final TextView titleTV;

    /**
     * Arguments are stored in the order given with no checks; views from another layout would
     * leave the fields and getRoot out of step.
     */
    public FilterAdapterDropdownBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView arrowIcon,
                                         @NonNull View clickableView,
                                         @NonNull View disabledBG,
                                         @NonNull AppCompatTextView spinnerTV,
                                         @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.clickableView = clickableView;
        this.disabledBG = disabledBG;
        this.spinnerTV = spinnerTV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
