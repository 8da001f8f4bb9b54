/*
 * Holds typed references to the property list card views, including its status labels, checkboxes,
 * loading and validation error views and a details FrameLayout. It also holds two bound variables:
 * the Property item and a PropertySystemType. Concrete subclasses implement both setters, and the
 * getters return the stored fields. inflate builds the binding through
 * ViewDataBinding.inflateInternal using DataBindingUtil's default component.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.R;

import ae.mitevel.dari.commons.ui.model.Property;
import ae.mitevel.dari.commons.views.button.AddRemoveCheckBoxWithState;
import ae.mitevel.dari.core.local.entity.property.PropertySystemType;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class PropertyListPropertyCardBinding extends ViewDataBinding {

    public final ConstraintLayout LoadingView;

    public final AppCompatTextView TVLeased;

    public final AppCompatTextView TVLocation;

    public final AppCompatTextView TVMortage;

    public final AppCompatTextView TVSubTitle;

    public final AppCompatTextView TVTitle;

    public final AppCompatTextView TVType;

    public final AppCompatTextView TVVacant;

    public final AddRemoveCheckBoxWithState addRemoveCheckBox;

    public final AppCompatCheckBox checkbox;

    public final ConstraintLayout container;

    public final AppCompatImageView imgPropertyType;

    public final MaterialCardView propertyCard;

    public final FrameLayout propertyDetailsStubView;

    public final AppCompatTextView tvBlocked;

    public final AppCompatTextView tvConstructionStatus;

    public final AppCompatTextView tvOffPlan;

    public final ConstraintLayout validationErrorView;

    /**
     * Null until a subclass stores an item; read back through getItem.
     */
    public Property mItem;

    /**
     * Null until a subclass stores a type; read back through getPropertySystemType.
     */
    public PropertySystemType mPropertySystemType;

    /**
     * Stores the eighteen view references exactly as given; the 0 passed to super means no
     * observable fields are tracked.
     */
    public PropertyListPropertyCardBinding(Object _bindingComponent, View _root,
        ConstraintLayout LoadingView, AppCompatTextView TVLeased,
        AppCompatTextView TVLocation, AppCompatTextView TVMortage, AppCompatTextView TVSubTitle,
        AppCompatTextView TVTitle, AppCompatTextView TVType, AppCompatTextView TVVacant,
        AddRemoveCheckBoxWithState addRemoveCheckBox, AppCompatCheckBox checkbox,
        ConstraintLayout container, AppCompatImageView imgPropertyType, MaterialCardView propertyCard,
        FrameLayout propertyDetailsStubView, AppCompatTextView tvBlocked,
        AppCompatTextView tvConstructionStatus, AppCompatTextView tvOffPlan,
        ConstraintLayout validationErrorView) {
        super(_bindingComponent, _root, 0);
        this.LoadingView = LoadingView;
        this.TVLeased = TVLeased;
        this.TVLocation = TVLocation;
        this.TVMortage = TVMortage;
        this.TVSubTitle = TVSubTitle;
        this.TVTitle = TVTitle;
        this.TVType = TVType;
        this.TVVacant = TVVacant;
        this.addRemoveCheckBox = addRemoveCheckBox;
        this.checkbox = checkbox;
        this.container = container;
        this.imgPropertyType = imgPropertyType;
        this.propertyCard = propertyCard;
        this.propertyDetailsStubView = propertyDetailsStubView;
        this.tvBlocked = tvBlocked;
        this.tvConstructionStatus = tvConstructionStatus;
        this.tvOffPlan = tvOffPlan;
        this.validationErrorView = validationErrorView;
    }

    public abstract void setItem(@Nullable Property item);

    /**
     * Set independently of setItem; either variable may be null, as the annotations allow.
     */
    public abstract void setPropertySystemType(@Nullable PropertySystemType propertySystemType);

    @Nullable
    public Property getItem() {
        return mItem;
    }

    @Nullable
    public PropertySystemType getPropertySystemType() {
        return mPropertySystemType;
    }

  @NonNull
  public static PropertyListPropertyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so any component set there as the default is
    // also used by this card's binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.property_list_property_card, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
