/*
 * Binds the widget_application_image layout, whose single required child IVIcon is found below a
 * caller-supplied parent after inflation. The parent is stored as the root, and a missing IVIcon
 * ends inflate with a NullPointerException that carries its resource name.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicationImageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView IVIcon;

  private WidgetApplicationImageBinding(@NonNull View rootView, @NonNull ImageView IVIcon) {
    this.rootView = rootView;
    this.IVIcon = IVIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetApplicationImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because @NonNull does not stop a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_application_image, parent);
    // id is declared outside the labelled block so that the error path after it can still read
    // which lookup failed; with a single view that is always IVIcon.
    int id;
    missingId: {
      id = R.id.IVIcon;
      ImageView IVIcon = ViewBindings.findChildViewById(parent, id);
      if (IVIcon == null) {
        break missingId;
      }

      return new WidgetApplicationImageBinding(parent, IVIcon);
    }
    // Resolves the failed ID to its package:id/entry name for the exception message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
