/*
 * Pairs a FrameLayout root with its show-all text view; getRoot returns that FrameLayout, which
 * the constructor receives already typed, so no cast is needed.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ButtonShowAllBinding implements ViewBinding {
  public final @NonNull FrameLayout rootView;

  public final @NonNull AppCompatTextView showAll;

  public ButtonShowAllBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView showAll) {
    this.rootView = rootView;
    this.showAll = showAll;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
