package ae.mitevel.dari.features.application.lease.databinding;

import ae.mitevel.dari.commons.views.dropdown.DropdownView;
import ae.mitevel.dari.core.local.entity.property.PropertyEntity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one address row: three text values taken from a PropertyEntity, plus the dropdown. No
 * observable fields are tracked.
 */
public abstract class ItemOnwaniAddressBinding extends ViewDataBinding {
  @NonNull public final AppCompatTextView buildingRegNoValue;

  @NonNull public final DropdownView onwaniAddressDropDownView;

  @NonNull public final AppCompatTextView unitNoValue;

  @NonNull public final AppCompatTextView unitRegNumberValue;

  public PropertyEntity mPropertyEntity;

  public ItemOnwaniAddressBinding(Object _bindingComponent, View _root,
      AppCompatTextView buildingRegNoValue, DropdownView onwaniAddressDropDownView,
      AppCompatTextView unitNoValue, AppCompatTextView unitRegNumberValue) {
    super(_bindingComponent, _root, 0);
    this.buildingRegNoValue = buildingRegNoValue;
    this.onwaniAddressDropDownView = onwaniAddressDropDownView;
    this.unitNoValue = unitNoValue;
    this.unitRegNumberValue = unitRegNumberValue;
  }

  /**
   * Null is accepted and clears the three text values on the next rebind.
   */
  public abstract void setPropertyEntity(@Nullable PropertyEntity propertyEntity);
}
