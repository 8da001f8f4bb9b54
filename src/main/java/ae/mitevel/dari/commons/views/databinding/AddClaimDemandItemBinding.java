/*
 * Holds the views of one claim-demand row: five text views, a Group over the edit and remove
 * controls, and the ConstraintLayout root. Bindings come only from `inflate`. It checks each
 * listed id in turn and throws a NullPointerException naming the first view not found, then passes
 * the stored views to the private constructor.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddClaimDemandItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Changing this Group's visibility applies to every view it references, letting the row's
   * add/remove controls be shown or hidden together.
   */
  @NonNull
  public final Group addRemoveGroup;

  @NonNull
  public final TextView claimValueTV;

  @NonNull
  public final TextView demandTextTV;

  /**
   * The edit and remove controls are TextViews rather than buttons; click handling is attached to
   * them as to any View.
   */
  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView percentageTV;

  @NonNull
  public final TextView removeButton;

  /**
   * Parameter order must match the single call in inflate; all the TextView parameters share one
   * type, so a reordering would still compile.
   */
  private AddClaimDemandItemBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * The parent may be null and only supplies layout parameters, because the root is inflated with
   * attachToRoot false.
   */
  @NonNull
  public static AddClaimDemandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.add_claim_demand_item, parent, false);
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addRemoveGroup;
      Group addRemoveGroup = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveGroup == null) {
        break missingId;
      }

      // The guideline and the line divider must be present for inflate to succeed, but neither is
      // kept in a field.
      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.claimValueTV;
      TextView claimValueTV = ViewBindings.findChildViewById(rootView, id);
      if (claimValueTV == null) {
        break missingId;
      }

      id = R.id.demandTextTV;
      TextView demandTextTV = ViewBindings.findChildViewById(rootView, id);
      if (demandTextTV == null) {
        break missingId;
      }

      id = R.id.editButton;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.percentageTV;
      TextView percentageTV = ViewBindings.findChildViewById(rootView, id);
      if (percentageTV == null) {
        break missingId;
      }

      id = R.id.removeButton;
      TextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout, even
      // after every lookup has succeeded.
      return new AddClaimDemandItemBinding((ConstraintLayout) rootView, addRemoveGroup, claimValueTV,
          demandTextTV, editButton, orderNumTv, percentageTV, removeButton);
    }
    // Reached only by a break. For example, if percentageTV is absent, id holds R.id.percentageTV
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
