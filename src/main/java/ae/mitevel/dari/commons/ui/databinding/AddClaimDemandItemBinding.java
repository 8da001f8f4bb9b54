/*
 * Holds the views of an item layout rooted at a ConstraintLayout: one Group plus six TextViews.
 * Two of those TextViews, editButton and removeButton, act as buttons despite their type; getRoot
 * returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class AddClaimDemandItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Changing this Group's visibility applies to every view it references in the layout, so one
   * call shows or hides all of them together.
   */
  @NonNull
  public final Group addRemoveGroup;

  @NonNull
  public final TextView claimValueTV;

  @NonNull
  public final TextView demandTextTV;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView percentageTV;

  @NonNull
  public final TextView removeButton;

  /**
   * Parameter order matches field order.
   */
  public AddClaimDemandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addRemoveGroup, @NonNull TextView claimValueTV,
      @NonNull TextView demandTextTV, @NonNull TextView editButton, @NonNull TextView orderNumTv,
      @NonNull TextView percentageTV, @NonNull TextView removeButton) {
    this.rootView = rootView;
    this.addRemoveGroup = addRemoveGroup;
    this.claimValueTV = claimValueTV;
    this.demandTextTV = demandTextTV;
    this.editButton = editButton;
    this.orderNumTv = orderNumTv;
    this.percentageTV = percentageTV;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
