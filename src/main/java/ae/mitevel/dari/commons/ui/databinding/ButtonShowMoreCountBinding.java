/*
 * Pairs a FrameLayout root with a more-count text view, letting callers set the count text
 * directly and reach the frame through getRoot, which returns it as a plain View.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ButtonShowMoreCountBinding implements ViewBinding {
  public final @NonNull FrameLayout rootView;

  public final @NonNull AppCompatTextView moreCount;

  public ButtonShowMoreCountBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView moreCount) {
    this.rootView = rootView;
    this.moreCount = moreCount;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
