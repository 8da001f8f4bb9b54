/*
 * Wraps a layout whose root is itself the text view for one soft-filter item, so there are no
 * children to look up and getRoot returns that text view.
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

public final class FilterAdapterSoftFilterItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  private FilterAdapterSoftFilterItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdapterSoftFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.filter_adapter_soft_filter_item, parent, false);
    // A null root ends inflation with a NullPointerException whose message is "rootView"; a root
    // of any other type fails at the cast below instead.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new FilterAdapterSoftFilterItemBinding((AppCompatTextView) root);
  }
}
