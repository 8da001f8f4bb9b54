/*
 * Declares the data-binding surface for a property card: final references to the card's text
 * views, containers and scroll row, plus two bindable variables, the property and its system type.
 * inflate builds the concrete binding from the card layout without attaching it to a parent. The
 * concrete subclass's setters store each variable, mark it dirty and schedule a rebind. The
 * getters hand back whatever was last set.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.Property;
import ae.mitevel.dari.core.local.entity.property.PropertySystemType;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyListPropertyCardUnitBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVAddress;
    @NonNull
    public final AppCompatTextView TVLandUse;
    @NonNull
    public final AppCompatTextView TVLeased;
    @NonNull
    public final AppCompatTextView TVMortage;
    @NonNull
    public final AppCompatTextView TVMortageType;
    @NonNull
    public final AppCompatTextView TVOwnership;
    @NonNull
    public final AppCompatTextView TVSpecsValues;
    @NonNull
    public final AppCompatTextView TVVacant;
    @NonNull
    public final ConstraintLayout consAddress;
    @NonNull
    public final ConstraintLayout consSpecs;
    @NonNull
    public final HorizontalScrollView subInfoView;
    @NonNull
    public final ConstraintLayout subInfoView2;
    @NonNull
    public final AppCompatTextView tvBlocked;
    @NonNull
    public final AppCompatTextView tvOffPlan;

    /**
     * Written only through setPropertySystemType and read by the concrete binding when it rebinds;
     * stays null until a value is set.
     */
    @Bindable
    protected PropertySystemType mPropertySystemType;
    @Bindable
    protected Property mProperty;

    /**
     * Passing 0 as the last argument to ViewDataBinding declares no observable local fields, so
     * changes inside a Property object do not trigger a rebind on their own; only calling the
     * setters does.
     */
    protected PropertyListPropertyCardUnitBinding(Object _bindingComponent, View _root, AppCompatTextView TVAddress, AppCompatTextView TVLandUse, AppCompatTextView TVLeased, AppCompatTextView TVMortage, AppCompatTextView TVMortageType, AppCompatTextView TVOwnership, AppCompatTextView TVSpecsValues, AppCompatTextView TVVacant, ConstraintLayout consAddress, ConstraintLayout consSpecs, HorizontalScrollView subInfoView, ConstraintLayout subInfoView2, AppCompatTextView tvBlocked, AppCompatTextView tvOffPlan) {
        super(_bindingComponent, _root, 0);
        this.TVAddress = TVAddress;
        this.TVLandUse = TVLandUse;
        this.TVLeased = TVLeased;
        this.TVMortage = TVMortage;
        this.TVMortageType = TVMortageType;
        this.TVOwnership = TVOwnership;
        this.TVSpecsValues = TVSpecsValues;
        this.TVVacant = TVVacant;
        this.consAddress = consAddress;
        this.consSpecs = consSpecs;
        this.subInfoView = subInfoView;
        this.subInfoView2 = subInfoView2;
        this.tvBlocked = tvBlocked;
        this.tvOffPlan = tvOffPlan;
    }

    public abstract void setPropertySystemType(@Nullable PropertySystemType propertySystemType);

    public abstract void setProperty(@Nullable Property property);

    @NonNull
    public static PropertyListPropertyCardUnitBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false attach flag mean the returned root has no parent and default
        // layout params, so the caller must add it to a container. The final null selects the
        // default binding component.
        return (PropertyListPropertyCardUnitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.property_list_property_card_unit, null, false, null);
    }

    @Nullable
    public PropertySystemType getPropertySystemType() {
        // Null until setPropertySystemType has been called.
        return mPropertySystemType;
    }

    @Nullable
    public Property getProperty() {
        return mProperty;
    }
}
