/*
 * Binds the filter_adapter_chip_group layout to a root ConstraintLayout, a ChipGroup and a title
 * text. inflate creates the layout without attaching it and looks up both children in order. It
 * returns the binding only when both exist; otherwise it throws a NullPointerException that names
 * the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

public final class FilterAdapterChipGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup filtersChips;

  @NonNull
  public final TextView titleTV;

  private FilterAdapterChipGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup filtersChips, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.filtersChips = filtersChips;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdapterChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, a null parent is allowed, and a non-null parent only supplies
    // layout parameters; the caller adds the root itself.
    View root = inflater.inflate(R.layout.filter_adapter_chip_group, parent, false);
    int id;
    missingId: {
      id = R.id.filtersChips;
      ChipGroup filtersChips = ViewBindings.findChildViewById(root, id);
      if (filtersChips == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(root, id);
      if (titleTV == null) {
        break missingId;
      }

      // The top-level view must be a ConstraintLayout, or this cast throws.
      return new FilterAdapterChipGroupBinding((ConstraintLayout) root, filtersChips, titleTV);
    }
    // id names the first lookup that failed, which is filtersChips if both children are absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
