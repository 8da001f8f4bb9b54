/*
 * Binds the filter_adapter_check_horizontal layout to a root ConstraintLayout plus its
 * RecyclerView and title text. inflate creates the layout without attaching it, then looks up the
 * two children in order and returns the binding only when both exist. If either is missing, it
 * throws a NullPointerException that names the missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterAdapterCheckHorizontalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filtersRV;

  @NonNull
  public final TextView titleTV;

  private FilterAdapterCheckHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filtersRV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.filtersRV = filtersRV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdapterCheckHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent (which may be null) only supplies layout parameters,
    // and the caller is responsible for adding the returned root.
    View root = inflater.inflate(R.layout.filter_adapter_check_horizontal, parent, false);
    int id;
    missingId: {
      id = R.id.filtersRV;
      RecyclerView filtersRV = ViewBindings.findChildViewById(root, id);
      if (filtersRV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(root, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other type
      // would throw ClassCastException here.
      return new FilterAdapterCheckHorizontalBinding((ConstraintLayout) root, filtersRV, titleTV);
    }
    // id holds whichever lookup failed first: filtersRV when both are missing, otherwise titleTV.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
