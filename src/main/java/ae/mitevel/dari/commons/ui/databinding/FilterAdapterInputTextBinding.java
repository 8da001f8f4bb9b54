/*
 * Holds the views of a text-input filter row: a ConstraintLayout root with a title, an edit text,
 * a prefix text view and an inline error text view, exposed as final fields.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FilterAdapterInputTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the constructor parameter named prefix.
     */
    @NonNull
    public final AppCompatTextView TVPrefix;

    @NonNull
    public final TextView inlineErrorTV;

    @NonNull
    public final AppCompatEditText inputTV;

    @NonNull
    public final TextView titleTV;

    /**
     * Nothing is inflated or looked up; the caller supplies views already taken from the layout,
     * in this parameter order.
     */
    public FilterAdapterInputTextBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatTextView prefix,
                                          @NonNull TextView inlineErrorTV,
                                          @NonNull AppCompatEditText inputTV,
                                          @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.TVPrefix = prefix;
        this.inlineErrorTV = inlineErrorTV;
        this.inputTV = inputTV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
