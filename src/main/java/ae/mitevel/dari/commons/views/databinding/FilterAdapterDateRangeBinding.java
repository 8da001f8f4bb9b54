/*
 * Binds the filter_adapter_date_range layout to a root ConstraintLayout, a clickable view, the
 * date text and the title. inflate creates the layout unattached and checks five IDs in order
 * inside a labeled block. The first missing ID breaks out and is reported by resource name in a
 * NullPointerException. When all five exist, three of them are kept as fields.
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

public final class FilterAdapterDateRangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View clickableView;

  @NonNull
  public final AppCompatTextView dateTV;

  @NonNull
  public final TextView titleTV;

  private FilterAdapterDateRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableView, @NonNull AppCompatTextView dateTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.dateTV = dateTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdapterDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent may be null; because attachToRoot is false, a non-null parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.filter_adapter_date_range, parent, false);
    int id;
    missingId: {
      id = R.id.clickableView;
      View clickableView = ViewBindings.findChildViewById(root, id);
      if (clickableView == null) {
        break missingId;
      }

      // dateBG and dateIcon must be present for inflation to succeed, but the binding does not
      // keep them.
      id = R.id.dateBG;
      View dateBG = ViewBindings.findChildViewById(root, id);
      if (dateBG == null) {
        break missingId;
      }

      id = R.id.dateIcon;
      AppCompatImageView dateIcon = ViewBindings.findChildViewById(root, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.dateTV;
      AppCompatTextView dateTV = ViewBindings.findChildViewById(root, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(root, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top-level view must have that type.
      return new FilterAdapterDateRangeBinding((ConstraintLayout) root, clickableView, dateTV,
          titleTV);
    }
    // id still holds the ID of the failed lookup; for example, if only dateIcon is missing, the
    // message names dateIcon and not the later dateTV or titleTV.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
