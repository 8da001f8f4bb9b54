/*
 * Groups the views of an input that pairs an editable AppCompatEditText with a Spinner: a card, a
 * clickable view, an inline error text, a ConstraintLayout Group named spinnerGroup, a state icon
 * and a title, all under a plain View root. The constructor receives views that are already
 * resolved. Callers then read the public final fields, and getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class InputFieldWithDropdownBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final View clickableView;

    @NonNull
    public final AppCompatEditText edit;

    @NonNull
    public final TextView inlineErrorTV;

    @NonNull
    public final Spinner spinner;

    /**
     * A ConstraintLayout Group, so one visibility change here applies to every view the Group
     * references in the layout.
     */
    @NonNull
    public final Group spinnerGroup;

    @NonNull
    public final ImageView stateIconIV;

    @NonNull
    public final AppCompatTextView titleTV;

    public InputFieldWithDropdownBinding(@NonNull View rootView, @NonNull MaterialCardView card, @NonNull View clickableView, @NonNull AppCompatEditText edit, @NonNull TextView inlineErrorTV, @NonNull Spinner spinner, @NonNull Group spinnerGroup, @NonNull ImageView stateIconIV, @NonNull AppCompatTextView titleTV) {
        this.rootView = rootView;
        this.card = card;
        this.clickableView = clickableView;
        this.edit = edit;
        this.inlineErrorTV = inlineErrorTV;
        this.spinner = spinner;
        this.spinnerGroup = spinnerGroup;
        this.stateIconIV = stateIconIV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
