/*
 * Holds the soft-filters section, a FrameLayout containing one RecyclerView, inflated unattached
 * so a list adapter can add it. The single required child is checked with the same labeled-block
 * pattern as the larger bindings, so a layout without filtersRV makes inflate throw a
 * NullPointerException naming that id rather than return a binding with a null list.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterAdapterSoftFiltersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView filtersRV;

  private FilterAdapterSoftFiltersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView filtersRV) {
    this.rootView = rootView;
    this.filtersRV = filtersRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returning FrameLayout rather than View lets callers use container methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FilterAdapterSoftFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.filter_adapter_soft_filters, parent, false);
    int id;
    missingId: {
      id = R.id.filtersRV;
      RecyclerView filtersRV = ViewBindings.findChildViewById(root, id);
      if (filtersRV == null) {
        break missingId;
      }

      return new FilterAdapterSoftFiltersBinding((FrameLayout) root, filtersRV);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
