/*
 * Declares the typed view fields and the property variable for the building card layout, and
 * leaves setProperty and the rebinding logic to a subclass. inflate builds a detached instance
 * through the data binding library's default component. getProperty returns whatever was last
 * stored in mProperty.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.Property;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyListPropertyCardBuildingBinding extends ViewDataBinding {
  public final ConstraintLayout ConsUnitCount;

  public final AppCompatTextView TVAddress;

  public final AppCompatTextView TVUsage;

  public final AppCompatTextView TVViewUnits;

  public final AppCompatTextView unitCountTV;

  /**
   * Set by the subclass's setProperty; null until a property is given.
   */
  protected Property mProperty;

  protected PropertyListPropertyCardBuildingBinding(Object _bindingComponent, View _root,
      ConstraintLayout ConsUnitCount, AppCompatTextView TVAddress, AppCompatTextView TVUsage,
      AppCompatTextView TVViewUnits, AppCompatTextView unitCountTV) {
    super(_bindingComponent, _root, 0);
    this.ConsUnitCount = ConsUnitCount;
    this.TVAddress = TVAddress;
    this.TVUsage = TVUsage;
    this.TVViewUnits = TVViewUnits;
    this.unitCountTV = unitCountTV;
  }

  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    return mProperty;
  }

  @NonNull
  public static PropertyListPropertyCardBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false makes a standalone view tree that the caller must add to a
    // parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.property_list_property_card_building, null, false, DataBindingUtil.getDefaultComponent());
  }
}
