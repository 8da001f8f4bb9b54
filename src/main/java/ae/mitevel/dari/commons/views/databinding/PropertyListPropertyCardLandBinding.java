/*
 * Declares the typed views and the property variable for the land property card layout: address,
 * usage, ownership and status labels, plus two containers whose visibility the subclass derives
 * from those labels' states. setProperty and the actual view updates belong to a subclass. inflate
 * creates a detached instance with the library's default binding component. getProperty reads back
 * the stored mProperty.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.Property;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyListPropertyCardLandBinding extends ViewDataBinding {
  public final AppCompatTextView TVAddress;

  public final AppCompatTextView TVMortage;

  public final AppCompatTextView TVOwnership;

  public final AppCompatTextView TVUsage;

  public final AppCompatTextView TVVacant;

  public final HorizontalScrollView subInfoView;

  public final ConstraintLayout subInfoView2;

  public final AppCompatTextView tvBlocked;

  public final AppCompatTextView tvOffPlan;

  /**
   * Holds the last value given to setProperty; null before the first call.
   */
  protected Property mProperty;

  protected PropertyListPropertyCardLandBinding(Object _bindingComponent, View _root,
      AppCompatTextView TVAddress, AppCompatTextView TVMortage, AppCompatTextView TVOwnership,
      AppCompatTextView TVUsage, AppCompatTextView TVVacant, HorizontalScrollView subInfoView,
      ConstraintLayout subInfoView2, AppCompatTextView tvBlocked, AppCompatTextView tvOffPlan) {
    super(_bindingComponent, _root, 0);
    this.TVAddress = TVAddress;
    this.TVMortage = TVMortage;
    this.TVOwnership = TVOwnership;
    this.TVUsage = TVUsage;
    this.TVVacant = TVVacant;
    this.subInfoView = subInfoView;
    this.subInfoView2 = subInfoView2;
    this.tvBlocked = tvBlocked;
    this.tvOffPlan = tvOffPlan;
  }

  public abstract void setProperty(@Nullable Property property);

  @NonNull
  public static PropertyListPropertyCardLandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a standalone tree that the caller must add to a parent
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.property_list_property_card_land, null, false, DataBindingUtil.getDefaultComponent());
  }

    @Nullable
    public Property getProperty() {
        return mProperty;
    }
}
