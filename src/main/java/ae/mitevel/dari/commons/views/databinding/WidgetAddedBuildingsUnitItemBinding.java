/*
 * Binds one unit row in the added-buildings list, exposing bedroom count, property number,
 * registration number, unit usage and an optional subPMAContractNo text. Unlike most of the field
 * bindings here, inflate creates a new row that is not attached to the parent and binds that new
 * view. bind requires seven children and fails with the name of the first one absent. On success
 * it casts the root to ConstraintLayout and returns the five exposed text views.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetAddedBuildingsUnitItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

    /**
     * Null when the row lacks this ID, because bind fetches it without a check.
     */
    public final AppCompatTextView subPMAContractNo;

  public final AppCompatTextView bedroomsCount;

  public final AppCompatTextView propertyNumber;

  public final AppCompatTextView regNumber;

  public final AppCompatTextView unitUsage;

  private WidgetAddedBuildingsUnitItemBinding(ConstraintLayout rootView,
      AppCompatTextView bedroomsCount, AppCompatTextView propertyNumber,
      AppCompatTextView regNumber, AppCompatTextView unitUsage, AppCompatTextView subPMAContractNo) {
        this.subPMAContractNo = subPMAContractNo;
    this.rootView = rootView;
    this.bedroomsCount = bedroomsCount;
    this.propertyNumber = propertyNumber;
    this.regNumber = regNumber;
    this.unitUsage = unitUsage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WidgetAddedBuildingsUnitItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and may be null. The
    // returned root is the new row, not parent.
    View root = inflater.inflate(R.layout.widget_added_buildings_unit_item, parent, false);
    return bind(root);
  }

  public static WidgetAddedBuildingsUnitItemBinding bind(View rootView) {
    int id;
    // regNumberTV, unitNumberTV and unitUsageTV must exist but are not kept. For example, a row
    // missing only unitNumberTV fails with that name even though bedroomsCount, propertyNumber and
    // regNumber were found.
    missingId: {
      id = R.id.bedroomsCount;
      AppCompatTextView bedroomsCount = ViewBindings.findChildViewById(rootView, id);
      if (bedroomsCount == null) {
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

      id = R.id.unitNumberTV;
      AppCompatTextView unitNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberTV == null) {
        break missingId;
      }

      id = R.id.unitUsage;
      AppCompatTextView unitUsage = ViewBindings.findChildViewById(rootView, id);
      if (unitUsage == null) {
        break missingId;
      }

      id = R.id.unitUsageTV;
      AppCompatTextView unitUsageTV = ViewBindings.findChildViewById(rootView, id);
      if (unitUsageTV == null) {
        break missingId;
      }

      // This lookup is not checked, so binding succeeds without this view and the field stays
      // null.
      AppCompatTextView subPMAContractNo = ViewBindings.findChildViewById(rootView, R.id.subPMAContractNo);
      // The ConstraintLayout cast happens after the checks, so a root of the wrong type surfaces
      // as ClassCastException, not as a missing-view error.
      return new WidgetAddedBuildingsUnitItemBinding((ConstraintLayout) rootView, bedroomsCount,
          propertyNumber, regNumber, unitUsage, subPMAContractNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
