/*
 * Inflates the header percentage layout as a detached view and exposes its description, percentage
 * and title text views. Unlike the parent-based bindings, inflate takes no container, so the
 * caller must add getRoot() to a hierarchy itself. Lookups run in the order descTV, percentageTV,
 * titleTV, and the first absent one ends in a NullPointerException naming it.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicatoinHeaderPercentageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final TextView percentageTV;

  @NonNull
  public final TextView titleTV;

  private WidgetApplicatoinHeaderPercentageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTV, @NonNull TextView percentageTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.descTV = descTV;
    this.percentageTV = percentageTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetApplicatoinHeaderPercentageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null root with attachToRoot false returns the layout's own top view unattached;
    // layout parameters declared on that top view are not applied because no parent is given.
    View root = inflater.inflate(R.layout.widget_applicatoin_header_percentage, null, false);
    int id;
    missingId: {
      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(root, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.percentageTV;
      TextView percentageTV = ViewBindings.findChildViewById(root, id);
      if (percentageTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(root, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other type would throw
      // ClassCastException here.
      return new WidgetApplicatoinHeaderPercentageBinding((ConstraintLayout) root, descTV,
          percentageTV, titleTV);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
