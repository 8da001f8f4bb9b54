/*
 * Wraps a list item layout rooted at a ConstraintLayout. It holds two AppCompatImageView actions,
 * edit and remove, and four AppCompatTextViews; the constructor stores them and getRoot returns
 * the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AddBuildingFieldItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView TVShowMore;

  @NonNull
  public final AppCompatTextView buildingNumberTV;

  @NonNull
  public final AppCompatImageView editBtn;

  @NonNull
  public final AppCompatTextView locationTV;

  @NonNull
  public final AppCompatTextView propertyNumber;

  @NonNull
  public final AppCompatImageView removeBtn;

  /**
   * Parameters arrive in a different order from the field declarations: the two image views first,
   * then the four text views, and rootView last. Callers must pass them positionally in exactly
   * this order.
   */
  public AddBuildingFieldItemBinding(@NonNull AppCompatImageView editBtn,
      @NonNull AppCompatImageView removeBtn, @NonNull AppCompatTextView TVShowMore,
      @NonNull AppCompatTextView buildingNumberTV, @NonNull AppCompatTextView locationTV,
      @NonNull AppCompatTextView propertyNumber, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.TVShowMore = TVShowMore;
    this.buildingNumberTV = buildingNumberTV;
    this.editBtn = editBtn;
    this.locationTV = locationTV;
    this.propertyNumber = propertyNumber;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the last constructor argument.
    return rootView;
  }
}
