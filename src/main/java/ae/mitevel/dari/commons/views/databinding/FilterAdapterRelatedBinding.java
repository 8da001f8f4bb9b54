/*
 * Inflates the related-filters section, a title text view and a nested RecyclerView under a
 * ConstraintLayout root, and exposes both through one holder. The constructor is private, so the
 * static inflate is the only way to build an instance. It fails fast with a NullPointerException
 * naming the first child id the layout lacks.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterAdapterRelatedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filtersRV;

  @NonNull
  public final AppCompatTextView titleTV;

  private FilterAdapterRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filtersRV, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.filtersRV = filtersRV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdapterRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The view is not attached here; the parent, when given, only supplies layout parameters,
    // which suits rows that a RecyclerView attaches itself.
    View root = inflater.inflate(R.layout.filter_adapter_related, parent, false);
    int id;
    missingId: {
      // filtersRV is checked before titleTV, so when both are absent the error names filtersRV.
      id = R.id.filtersRV;
      RecyclerView filtersRV = ViewBindings.findChildViewById(root, id);
      if (filtersRV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(root, id);
      if (titleTV == null) {
        break missingId;
      }

      return new FilterAdapterRelatedBinding((ConstraintLayout) root, filtersRV, titleTV);
    }
    // This point is reached only through a break, so id still holds the id whose lookup failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
