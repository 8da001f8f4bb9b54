/*
 * Binds a layout rooted at a plain View, keeping the root and the docNameTV text view as final
 * fields. getRoot returns the root so callers can attach the layout to a parent.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class AddedAppendixFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView docNameTV;

  public AddedAppendixFieldBinding(@NonNull View rootView,
      @NonNull AppCompatTextView docNameTV, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView secondImageView) {
    this.rootView = rootView;
    this.docNameTV = docNameTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
