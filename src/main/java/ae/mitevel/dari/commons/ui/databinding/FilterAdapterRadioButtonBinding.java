/*
 * Holds a radio button and a separate background view inside a ConstraintLayout root; getRoot
 * returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FilterAdapterRadioButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final AppCompatRadioButton radio;

    /**
     * Fields are assigned as passed; none of the three non-null-annotated arguments is checked.
     */
    public FilterAdapterRadioButtonBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull View bgView,
                                            @NonNull AppCompatRadioButton radio) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.radio = radio;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
