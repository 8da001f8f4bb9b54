/*
 * Binds the tooltip layout's icon and message views after inflating the layout into a
 * caller-supplied parent, which then serves as the binding root. inflate requires both views and
 * checks the icon first; a missing one raises a NullPointerException carrying that view's resource
 * name.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicationTooltipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView IVIcon;

  @NonNull
  public final AppCompatTextView TVMsg;

  private WidgetApplicationTooltipBinding(@NonNull View rootView, @NonNull ImageView IVIcon,
      @NonNull AppCompatTextView TVMsg) {
    this.rootView = rootView;
    this.IVIcon = IVIcon;
    this.TVMsg = TVMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetApplicationTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, so parent is both the search scope for the lookups and
    // the root stored in the binding.
    inflater.inflate(R.layout.widget_application_tooltip, parent);
    int id;
    // On the first missing view, id keeps that view's resource id and control drops to the error
    // path below.
    missingId: {
      id = R.id.IVIcon;
      ImageView IVIcon = ViewBindings.findChildViewById(parent, id);
      if (IVIcon == null) {
        break missingId;
      }

      id = R.id.TVMsg;
      AppCompatTextView TVMsg = ViewBindings.findChildViewById(parent, id);
      if (TVMsg == null) {
        break missingId;
      }

      return new WidgetApplicationTooltipBinding(parent, IVIcon, TVMsg);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
