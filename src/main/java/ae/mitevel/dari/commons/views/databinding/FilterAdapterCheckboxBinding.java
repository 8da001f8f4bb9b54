/*
 * Wraps the filter_adapter_checkbox layout, whose single AppCompatCheckBox is the root. inflate
 * creates it unattached, so the parent only supplies layout parameters, and there are no child
 * lookups.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class FilterAdapterCheckboxBinding implements ViewBinding {
  @NonNull
  public final AppCompatCheckBox rootView;

  private FilterAdapterCheckboxBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdapterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.filter_adapter_checkbox, parent, false);
    // Rejects a null inflation result so the binding never holds a null root.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the top-level view to be an AppCompatCheckBox; any other type throws
    // ClassCastException.
    return new FilterAdapterCheckboxBinding((AppCompatCheckBox) root);
  }
}
