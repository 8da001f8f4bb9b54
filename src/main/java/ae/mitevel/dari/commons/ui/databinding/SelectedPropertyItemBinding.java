package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a selected property card.
 */
public final class SelectedPropertyItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView TVType;
    @NonNull
    public final AppCompatTextView addressTV;
    @NonNull
    public final AppCompatImageView btnModify;
    @NonNull
    public final AppCompatImageView btnRemove;
    @NonNull
    public final AppCompatImageView imgPropertyType;
    @NonNull
    public final AppCompatTextView titleTV;
    @NonNull
    public final AppCompatTextView unitRegNumTV;

    /**
     * The parameter order differs from the field order, and rootView comes last. Callers must pass
     * views by position exactly as listed.
     */
    public SelectedPropertyItemBinding(
            @NonNull AppCompatImageView btnModify,
            @NonNull AppCompatImageView btnRemove,
            @NonNull AppCompatImageView imgPropertyType,
            @NonNull AppCompatTextView TVType,
            @NonNull AppCompatTextView addressTV,
            @NonNull AppCompatTextView titleTV,
            @NonNull AppCompatTextView unitRegNumTV,
            @NonNull ConstraintLayout rootView) {
        // Every field is final and set only here. All eight views must exist in the inflated
        // layout.
        this.rootView = rootView;
        this.TVType = TVType;
        this.addressTV = addressTV;
        this.btnModify = btnModify;
        this.btnRemove = btnRemove;
        this.imgPropertyType = imgPropertyType;
        this.titleTV = titleTV;
        this.unitRegNumTV = unitRegNumTV;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
