/*
 * Declares the data-binding class for a land card with an ownership label, an area label and the
 * ConstraintLayout that holds them. The subclass fills them from a Property passed to setProperty.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.commons.ui.model.Property;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyListPropertyCardLandBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVOwnership;

    @NonNull
    public final ConstraintLayout subInfoView2;

    @NonNull
    public final AppCompatTextView tvArea;

    /**
     * Holds the Property most recently given to setProperty, or null if none or null was given.
     */
    public Property mProperty;

    public PropertyListPropertyCardLandBinding(Object _bindingComponent, View _root,
            AppCompatTextView TVOwnership, ConstraintLayout subInfoView2, AppCompatTextView tvArea) {
        super(_bindingComponent, _root, 0);
        this.TVOwnership = TVOwnership;
        this.subInfoView2 = subInfoView2;
        this.tvArea = tvArea;
    }

    public abstract void setProperty(@Nullable Property property);
}
