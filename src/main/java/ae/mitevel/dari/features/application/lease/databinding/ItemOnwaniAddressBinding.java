/*
 * Declares the views of one Onwani address row (three text views for registration and unit
 * numbers, and a dropdown) plus a PropertyEntity slot whose fields the subclass writes into the
 * text views. inflate builds a row from item_onwani_address with the library's default binding
 * component and attaches it to root only when attachToRoot is true.
 */
package ae.mitevel.dari.features.application.lease.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.views.dropdown.DropdownView;
import ae.mitevel.dari.core.local.entity.property.PropertyEntity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class ItemOnwaniAddressBinding extends ViewDataBinding {
  @NonNull public final AppCompatTextView buildingRegNoValue;

  @NonNull public final DropdownView onwaniAddressDropDownView;

  @NonNull public final AppCompatTextView unitNoValue;

  @NonNull public final AppCompatTextView unitRegNumberValue;

  /**
   * Set through setPropertyEntity; null leaves the three text views empty on the next rebind.
   */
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

  @Nullable
  public PropertyEntity getPropertyEntity() {
      return mPropertyEntity;
  }

  public abstract void setPropertyEntity(@Nullable PropertyEntity propertyEntity);

  @NonNull
  public static ItemOnwaniAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating through the library lets DataBinderMapperImpl choose ItemOnwaniAddressBindingImpl
    // from the row root's tag.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_onwani_address, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
