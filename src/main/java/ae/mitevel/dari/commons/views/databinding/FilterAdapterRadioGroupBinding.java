package ae.mitevel.dari.commons.views.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A plain view binding that only holds references. It has no bindable values, dirty flags or
 * rebinding.
 */
public final class FilterAdapterRadioGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RadioGroup filtersRadioGroup;
    @NonNull
    public final TextView titleTV;

    public FilterAdapterRadioGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioGroup filtersRadioGroup, @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.filtersRadioGroup = filtersRadioGroup;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout given to the constructor, which is the root this binding
        // was built from.
        return rootView;
    }

}
