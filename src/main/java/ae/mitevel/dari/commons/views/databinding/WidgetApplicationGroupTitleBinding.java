/*
 * Binds the widget_application_group_title layout, inflated into a caller-supplied parent that
 * then serves as the root. inflate looks up the two text views, the collapse image, the tags
 * container and the title below that parent, in field order. The first absent view stops
 * construction with a NullPointerException that carries its resource name. Every field is final,
 * so a returned binding always holds all five views.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicationGroupTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView TVDesc;

  @NonNull
  public final TextView TVGroupAction;

  @NonNull
  public final ImageView collapseBtn;

  @NonNull
  public final LinearLayoutCompat tagsLL;

  @NonNull
  public final TextView titleTV;

  private WidgetApplicationGroupTitleBinding(@NonNull View rootView, @NonNull TextView TVDesc,
      @NonNull TextView TVGroupAction, @NonNull ImageView collapseBtn,
      @NonNull LinearLayoutCompat tagsLL, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.TVDesc = TVDesc;
    this.TVGroupAction = TVGroupAction;
    this.collapseBtn = collapseBtn;
    this.tagsLL = tagsLL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetApplicationGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected by hand, since the annotation alone does not stop it, and the
    // message is simply "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent; no separate root view is created, which is why
    // parent is stored as rootView.
    inflater.inflate(R.layout.widget_application_group_title, parent);
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.TVDesc;
      TextView TVDesc = ViewBindings.findChildViewById(parent, id);
      if (TVDesc == null) {
        break missingId;
      }

      id = R.id.TVGroupAction;
      TextView TVGroupAction = ViewBindings.findChildViewById(parent, id);
      if (TVGroupAction == null) {
        break missingId;
      }

      id = R.id.collapseBtn;
      ImageView collapseBtn = ViewBindings.findChildViewById(parent, id);
      if (collapseBtn == null) {
        break missingId;
      }

      id = R.id.tagsLL;
      LinearLayoutCompat tagsLL = ViewBindings.findChildViewById(parent, id);
      if (tagsLL == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(parent, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new WidgetApplicationGroupTitleBinding(parent, TVDesc, TVGroupAction, collapseBtn,
          tagsLL, titleTV);
    }
    // Because id is assigned before each lookup, it names the view that was not found; the
    // resource name has the form package:id/entry.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
