/*
 * Binds the filter_adapter_dropdown layout to a root ConstraintLayout and five of its children: an
 * arrow icon, a clickable view, a disabled background, the spinner text and the title. inflate
 * creates the layout unattached and checks six IDs in order inside a labeled block. The first
 * missing ID breaks out and is reported by resource name in a NullPointerException. When all six
 * exist, five are stored. getRoot exposes the root only as a View, even though the field is a
 * ConstraintLayout.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterAdapterDropdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final View clickableView;

  @NonNull
  public final View disabledBG;

  @NonNull
  public final AppCompatTextView spinnerTV;

  @NonNull
  public final TextView titleTV;

  private FilterAdapterDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull View clickableView,
      @NonNull View disabledBG, @NonNull AppCompatTextView spinnerTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.clickableView = clickableView;
    this.disabledBG = disabledBG;
    this.spinnerTV = spinnerTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdapterDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is accepted; with attachToRoot false, a non-null parent only supplies layout
    // parameters, and the caller must add the root.
    View root = inflater.inflate(R.layout.filter_adapter_dropdown, parent, false);
    int id;
    missingId: {
      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(root, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.clickableView;
      View clickableView = ViewBindings.findChildViewById(root, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.disabledBG;
      View disabledBG = ViewBindings.findChildViewById(root, id);
      if (disabledBG == null) {
        break missingId;
      }

      // spinnerBG must exist for inflation to succeed, but it is not kept as a field.
      id = R.id.spinnerBG;
      View spinnerBG = ViewBindings.findChildViewById(root, id);
      if (spinnerBG == null) {
        break missingId;
      }

      id = R.id.spinnerTV;
      AppCompatTextView spinnerTV = ViewBindings.findChildViewById(root, id);
      if (spinnerTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(root, id);
      if (titleTV == null) {
        break missingId;
      }

      // The top-level view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FilterAdapterDropdownBinding((ConstraintLayout) root, arrowIcon, clickableView,
          disabledBG, spinnerTV, titleTV);
    }
    // Because the checks run in a fixed order, the message names the earliest missing view; for
    // example, if clickableView and titleTV are both absent, it names clickableView.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
