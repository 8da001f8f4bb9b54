/*
 * Inflates the button_show_more_count layout on its own and exposes its root FrameLayout and
 * moreCount text view as fields. Its shape matches the show-all button binding, with a different
 * layout and child id.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonShowMoreCountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView moreCount;

  private ButtonShowMoreCountBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView moreCount) {
    this.rootView = rootView;
    this.moreCount = moreCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonShowMoreCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false the returned view is the layout root, detached; the cast to
    // FrameLayout holds only while that layout's top element is a FrameLayout.
    View root = inflater.inflate(R.layout.button_show_more_count, parent, false);
    int id;
    // Breaking out of this block skips the return and reaches the throw below with id naming the
    // view that was not found.
    missingId: {
      id = R.id.moreCount;
      AppCompatTextView moreCount = ViewBindings.findChildViewById(root, id);
      if (moreCount == null) {
        break missingId;
      }

      return new ButtonShowMoreCountBinding((FrameLayout) root, moreCount);
    }
    // The resource name, not the raw integer, goes into the message so a missing view is easy to
    // identify.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
