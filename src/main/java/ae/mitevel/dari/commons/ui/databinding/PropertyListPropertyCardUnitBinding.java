/*
 * Declares the data-binding class for a unit card. It holds text views for area, unit use,
 * bedrooms and bathrooms, Groups for the residential bedroom, residential bathroom and commercial
 * details, a bathroom indicator image and the enclosing ConstraintLayout. A subclass fills these
 * from a Property and a PropertySystemType given through the two abstract setters.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.commons.ui.model.Property;
import ae.mitevel.dari.core.local.entity.property.PropertySystemType;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyListPropertyCardUnitBinding extends ViewDataBinding {
    @NonNull
    public final Group commercialDetailsGroup;

    @NonNull
    public final ImageView imgBathRoomsCircle;

    @NonNull
    public final Group residentialDetailsBathroomGroup;

    @NonNull
    public final Group residentialDetailsBedroomsGroup;

    @NonNull
    public final ConstraintLayout subInfoView2;

    @NonNull
    public final AppCompatTextView tvArea;

    @NonNull
    public final AppCompatTextView tvBathRooms;

    @NonNull
    public final AppCompatTextView tvBedRooms;

    @NonNull
    public final AppCompatTextView tvUnitUse;

    /**
     * Holds the Property last given to setProperty, or null.
     */
    public Property mProperty;

    /**
     * Each view is stored in the field of the same name; the argument order follows the
     * alphabetical field names, and the subclass must match it when passing its bindings slots.
     */
    public PropertyListPropertyCardUnitBinding(Object _bindingComponent, View _root,
            Group commercialDetailsGroup, ImageView imgBathRoomsCircle,
            Group residentialDetailsBathroomGroup, Group residentialDetailsBedroomsGroup,
            ConstraintLayout subInfoView2, AppCompatTextView tvArea, AppCompatTextView tvBathRooms,
            AppCompatTextView tvBedRooms, AppCompatTextView tvUnitUse) {
        super(_bindingComponent, _root, 0);
        this.commercialDetailsGroup = commercialDetailsGroup;
        this.imgBathRoomsCircle = imgBathRoomsCircle;
        this.residentialDetailsBathroomGroup = residentialDetailsBathroomGroup;
        this.residentialDetailsBedroomsGroup = residentialDetailsBedroomsGroup;
        this.subInfoView2 = subInfoView2;
        this.tvArea = tvArea;
        this.tvBathRooms = tvBathRooms;
        this.tvBedRooms = tvBedRooms;
        this.tvUnitUse = tvUnitUse;
    }

    public abstract void setProperty(@Nullable Property property);

    /**
     * Declared so the subclass can accept a system type through setVariable as well as by a direct
     * call.
     */
    public abstract void setPropertySystemType(@Nullable PropertySystemType propertySystemType);
}
