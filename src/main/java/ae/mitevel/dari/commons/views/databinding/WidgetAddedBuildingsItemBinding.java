/*
 * Binds one row of the added-buildings list, exposing plot, property, registration and building
 * numbers, a selected-count text and an optional address. Only bind is offered, so the row view
 * must be inflated elsewhere and passed in. bind checks seven children in order and throws naming
 * the first one missing. It casts the root to ConstraintLayout, which getRoot then returns with
 * that narrower type.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetAddedBuildingsItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

    /**
     * Null when the row has no addressTV, because bind looks it up without a presence check.
     */
    public final AppCompatTextView addressTV;

    public final AppCompatTextView buildingNumberTV;

  public final AppCompatTextView plotNumber;

  public final AppCompatTextView propertyNumber;

  public final AppCompatTextView regNumber;

  public final AppCompatTextView selectedCountTV;

  private WidgetAddedBuildingsItemBinding(ConstraintLayout rootView, AppCompatTextView plotNumber,
      AppCompatTextView propertyNumber, AppCompatTextView regNumber,
      AppCompatTextView selectedCountTV, AppCompatTextView buildingNumberTV, AppCompatTextView addressTV) {
        this.addressTV = addressTV;
        this.buildingNumberTV = buildingNumberTV;
    this.rootView = rootView;
    this.plotNumber = plotNumber;
    this.propertyNumber = propertyNumber;
    this.regNumber = regNumber;
    this.selectedCountTV = selectedCountTV;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WidgetAddedBuildingsItemBinding bind(View rootView) {
    int id;
    // buildingIcon and regNumberTV must exist but are not kept. regNumber and regNumberTV are
    // separate IDs, and only regNumber is exposed.
    missingId: {
      id = R.id.buildingIcon;
      ImageView buildingIcon = ViewBindings.findChildViewById(rootView, id);
      if (buildingIcon == null) {
        break missingId;
      }

      id = R.id.buildingNumberTV;
      AppCompatTextView buildingNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (buildingNumberTV == null) {
        break missingId;
      }

      id = R.id.plotNumber;
      AppCompatTextView plotNumber = ViewBindings.findChildViewById(rootView, id);
      if (plotNumber == null) {
        break missingId;
      }

      id = R.id.propertyNumber;
      AppCompatTextView propertyNumber = ViewBindings.findChildViewById(rootView, id);
      if (propertyNumber == null) {
        break missingId;
      }

      id = R.id.regNumber;
      AppCompatTextView regNumber = ViewBindings.findChildViewById(rootView, id);
      if (regNumber == null) {
        break missingId;
      }

      id = R.id.regNumberTV;
      AppCompatTextView regNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (regNumberTV == null) {
        break missingId;
      }

      id = R.id.selectedCountTV;
      AppCompatTextView selectedCountTV = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountTV == null) {
        break missingId;
      }


      // This lookup runs after all required checks have passed, so a missing address never
      // triggers the exception below.
      AppCompatTextView addressTV = ViewBindings.findChildViewById(rootView, R.id.addressTV);

      // The cast runs only after all checks pass; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new WidgetAddedBuildingsItemBinding((ConstraintLayout) rootView, plotNumber,
          propertyNumber, regNumber, selectedCountTV, buildingNumberTV, addressTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
