/*
 * Exposes the views of one building row: two image buttons and several text views. `inflate`
 * verifies a fixed set of views and throws a NullPointerException naming the first absent one.
 * `bind` runs the same checks on an existing tree, except for the building icon. In both paths
 * TVShowMore is looked up without any check, so it is the one view whose absence never stops a
 * binding from being built.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddBuildingFieldItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

    /**
     * Filled from a lookup with no null check in either inflate or bind, so a layout without this
     * view still produces a binding.
     */
    @NonNull public final AppCompatTextView TVShowMore;

  @NonNull
  public final AppCompatTextView buildingNumberTV;

  @NonNull
  public final AppCompatImageView editBtn;

  @NonNull
  public final AppCompatTextView locationTV;

  @NonNull
  public final AppCompatTextView numberOfUnitsTV;

  @NonNull
  public final AppCompatTextView propertyNumber;

  @NonNull
  public final AppCompatImageView removeBtn;

  /**
   * TVShowMore comes last in the parameter list, even though its field is declared second. Both
   * factory methods pass it last to match.
   */
  private AddBuildingFieldItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buildingNumberTV, @NonNull AppCompatImageView editBtn,
      @NonNull AppCompatTextView locationTV, @NonNull AppCompatTextView numberOfUnitsTV,
      @NonNull AppCompatTextView propertyNumber, @NonNull AppCompatImageView removeBtn, @NonNull AppCompatTextView TVShowMore) {
        this.TVShowMore = TVShowMore;
    this.rootView = rootView;
    this.buildingNumberTV = buildingNumberTV;
    this.editBtn = editBtn;
    this.locationTV = locationTV;
    this.numberOfUnitsTV = numberOfUnitsTV;
    this.propertyNumber = propertyNumber;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent may be null; it is used only for layout parameters, since the inflated root is not
   * attached to it.
   */
  @NonNull
  public static AddBuildingFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.add_building_field_item, parent, false);
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The building icon must be present for inflate to succeed, but it is neither stored nor
      // checked by bind.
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

      id = R.id.editBtn;
      AppCompatImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.locationTV;
      AppCompatTextView locationTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.numberOfUnitsTV;
      AppCompatTextView numberOfUnitsTV = ViewBindings.findChildViewById(rootView, id);
      if (numberOfUnitsTV == null) {
        break missingId;
      }

      id = R.id.propertyNumber;
      AppCompatTextView propertyNumber = ViewBindings.findChildViewById(rootView, id);
      if (propertyNumber == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      AppCompatImageView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // This lookup does not update id and has no check, so a missing TVShowMore never reaches the
      // throw path below. For the same reason the message there can only name one of the checked
      // views.
      AppCompatTextView TVShowMore = ViewBindings.findChildViewById(rootView, R.id.TVShowMore);
      return new AddBuildingFieldItemBinding((ConstraintLayout) rootView, buildingNumberTV, editBtn,
          locationTV, numberOfUnitsTV, propertyNumber, removeBtn, TVShowMore);
    }
    // Reached only through a break; id names the last checked lookup, for example editBtn when
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Checks the six stored views that are required, in field order, and reports each one missing
     * by its resolved resource name. It does not check buildingIcon.
     */
    @NonNull
    public static AddBuildingFieldItemBinding bind(View rootView) {
        AppCompatTextView buildingNumberTV = ViewBindings.findChildViewById(rootView, R.id.buildingNumberTV);
        if (buildingNumberTV == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.buildingNumberTV)));
        }
        AppCompatImageView editBtn = ViewBindings.findChildViewById(rootView, R.id.editBtn);
        if (editBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.editBtn)));
        }
        AppCompatTextView locationTV = ViewBindings.findChildViewById(rootView, R.id.locationTV);
        if (locationTV == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.locationTV)));
        }
        AppCompatTextView numberOfUnitsTV = ViewBindings.findChildViewById(rootView, R.id.numberOfUnitsTV);
        if (numberOfUnitsTV == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.numberOfUnitsTV)));
        }
        AppCompatTextView propertyNumber = ViewBindings.findChildViewById(rootView, R.id.propertyNumber);
        if (propertyNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.propertyNumber)));
        }
        AppCompatImageView removeBtn = ViewBindings.findChildViewById(rootView, R.id.removeBtn);
        if (removeBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.removeBtn)));
        }
        AppCompatTextView TVShowMore = ViewBindings.findChildViewById(rootView, R.id.TVShowMore);
        return new AddBuildingFieldItemBinding((ConstraintLayout) rootView, buildingNumberTV, editBtn, locationTV, numberOfUnitsTV, propertyNumber, removeBtn, TVShowMore);
    }
}
