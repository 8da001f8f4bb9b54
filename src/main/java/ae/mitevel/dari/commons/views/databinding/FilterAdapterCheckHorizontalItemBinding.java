/*
 * Wraps the filter_adapter_check_horizontal_item layout, whose whole content is a single
 * AppCompatTextView that serves as the root. inflate creates it without attaching it to the
 * parent, so there are no child lookups.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FilterAdapterCheckHorizontalItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  private FilterAdapterCheckHorizontalItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdapterCheckHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.filter_adapter_check_horizontal_item, parent, false);
    // Guards the null case so the binding is never built with a null root.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's top-level view is not an AppCompatTextView.
    return new FilterAdapterCheckHorizontalItemBinding((AppCompatTextView) root);
  }
}
