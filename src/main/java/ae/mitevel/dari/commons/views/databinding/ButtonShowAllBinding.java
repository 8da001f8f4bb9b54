/*
 * Inflates the button_show_all layout as a standalone FrameLayout and pulls out its showAll text
 * view, so callers get both through typed fields without searching the tree again. If the layout
 * lacks that view, inflate throws instead of returning a partly filled binding.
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

public final class ButtonShowAllBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView showAll;

  private ButtonShowAllBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView showAll) {
    this.rootView = rootView;
    this.showAll = showAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so root is the layout's own FrameLayout and is not yet in parent; the
    // caller must add getRoot() to a container itself, while parent, which may be null, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.button_show_all, parent, false);
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the resource that was
    // not found, so one shared error path can name it.
    missingId: {
      id = R.id.showAll;
      AppCompatTextView showAll = ViewBindings.findChildViewById(root, id);
      if (showAll == null) {
        break missingId;
      }

      return new ButtonShowAllBinding((FrameLayout) root, showAll);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
