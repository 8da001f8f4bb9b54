/*
 * Inflates the micro-interaction layout as a detached ConstraintLayout and exposes its icon and
 * message views. inflate needs no parent, so the caller decides where to add getRoot(). ImgIcon is
 * checked before TVMsg, and the first one missing raises a NullPointerException naming it.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetMicroInteractionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImgIcon;

  @NonNull
  public final TextView TVMsg;

  private WidgetMicroInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImgIcon, @NonNull TextView TVMsg) {
    this.rootView = rootView;
    this.ImgIcon = ImgIcon;
    this.TVMsg = TVMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMicroInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root and attachToRoot false, the returned view is the layout's top element and has
    // no parent yet.
    View root = inflater.inflate(R.layout.widget_micro_interaction, null, false);
    int id;
    missingId: {
      id = R.id.ImgIcon;
      ImageView ImgIcon = ViewBindings.findChildViewById(root, id);
      if (ImgIcon == null) {
        break missingId;
      }

      id = R.id.TVMsg;
      TextView TVMsg = ViewBindings.findChildViewById(root, id);
      if (TVMsg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new WidgetMicroInteractionBinding((ConstraintLayout) root, ImgIcon, TVMsg);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
