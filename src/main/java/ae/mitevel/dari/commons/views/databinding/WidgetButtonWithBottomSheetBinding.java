/*
 * Binds the single button text view of the bottom-sheet button layout, either by inflating into a
 * parent or by wrapping a view that already holds the content. Both routes require btn and throw a
 * NullPointerException when it cannot be found. Both keep the given container as the root.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.annotation.Nullable;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetButtonWithBottomSheetBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView btn;

  private WidgetButtonWithBottomSheetBinding(@NonNull View rootView, @NonNull TextView btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetButtonWithBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes the parent the root and the place where btn is searched.
    inflater.inflate(R.layout.widget_button_with_bottom_sheet, parent);
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(parent, id);
      if (btn == null) {
        break missingId;
      }

      return new WidgetButtonWithBottomSheetBinding(parent, btn);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * bind inflates nothing; it only searches rootView's descendants, and its error message uses a
   * fixed name rather than a resource lookup.
   */
  @NonNull
  public static WidgetButtonWithBottomSheetBinding bind(@NonNull View rootView) {
    TextView btn = ViewBindings.findChildViewById(rootView, R.id.btn);
    if (btn == null) {
      throw new NullPointerException("Missing required view with ID: btn");
    }
    return new WidgetButtonWithBottomSheetBinding(rootView, btn);
  }
}
