/*
 * Declares the data-binding class for a building card, exposing the usage label, the units
 * indicator image and the unit count text. The subclass fills them from a Property set through
 * setProperty.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.commons.ui.model.Property;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyListPropertyCardBuildingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVUsage;

    @NonNull
    public final ImageView imgUnitsCircle;

    /**
     * The last Property passed to setProperty; it may be null, which the subclass treats as no
     * data.
     */
    public Property mProperty;

    @NonNull
    public final AppCompatTextView unitCountTV;

    public PropertyListPropertyCardBuildingBinding(Object _bindingComponent, View _root,
            AppCompatTextView TVUsage, ImageView imgUnitsCircle,
            AppCompatTextView unitCountTV) {
        super(_bindingComponent, _root, 0);
        this.TVUsage = TVUsage;
        this.imgUnitsCircle = imgUnitsCircle;
        this.unitCountTV = unitCountTV;
    }

    public abstract void setProperty(@Nullable Property property);
}
