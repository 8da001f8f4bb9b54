/*
 * Holds direct references to a root view and eight child views of a drop-down input: a title, an
 * AppCompatTextView field named spinner, arrow and error icons, an inline error text, a card, a
 * clickable view and a spinnerDisabled view. Callers reach each view through a public final field
 * without repeated lookups. The constructor stores every argument as given, and getRoot hands back
 * the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class InputDropDownListBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final View clickableView;

    @NonNull
    public final AppCompatImageView errorIcon;

    @NonNull
    public final TextView inlineErrorTV;

    @NonNull
    public final AppCompatTextView spinner;

    @NonNull
    public final View spinnerDisabled;

    @NonNull
    public final TextView titleTV;

    /**
     * Takes views that are already resolved and looks nothing up, so the caller must pass the
     * right view for each slot; arrowIcon and errorIcon share a type, so passing them in swapped
     * order would still compile.
     */
    public InputDropDownListBinding(@NonNull View rootView, @NonNull AppCompatImageView arrowIcon, @NonNull MaterialCardView card, @NonNull View clickableView, @NonNull AppCompatImageView errorIcon, @NonNull TextView inlineErrorTV, @NonNull AppCompatTextView spinner, @NonNull View spinnerDisabled, @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.card = card;
        this.clickableView = clickableView;
        this.errorIcon = errorIcon;
        this.inlineErrorTV = inlineErrorTV;
        this.spinner = spinner;
        this.spinnerDisabled = spinnerDisabled;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same rootView passed to the constructor, which ViewBinding callers treat as
        // the layout's top view.
        return rootView;
    }

}
