/*
 * Wraps the filter_adapter_check_mark layout, whose single AppCompatTextView is the root. inflate
 * creates it unattached, so the parent only supplies layout parameters, and no children are looked
 * up.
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

public final class FilterAdapterCheckMarkBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  private FilterAdapterCheckMarkBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdapterCheckMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.filter_adapter_check_mark, parent, false);
    // Rejects a null inflation result so getRoot never returns null.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's top-level view is an AppCompatTextView; any other type throws
    // here.
    return new FilterAdapterCheckMarkBinding((AppCompatTextView) root);
  }
}
