/*
 * Holds the four child views of the widget_application_documents_group_title layout and offers two
 * ways to obtain them. inflate adds the layout to a given parent and uses that parent as the root,
 * while bind wraps a view tree that already exists and uses the passed view as the root. Both
 * methods reject a missing child with a NullPointerException and look views up in the same order,
 * so a faulty layout fails on the same view either way. inflate reports the full resource name of
 * the missing ID, and bind reports a fixed short name.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.annotation.Nullable;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicationDocumentsGroupTitleBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view given to bind; nothing else is inflated on top
   * of it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView collapseBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView statusTV;

  @NonNull
  public final TextView titleTV;

  private WidgetApplicationDocumentsGroupTitleBinding(@NonNull View rootView,
      @NonNull ImageView collapseBtn, @NonNull ImageView icon, @NonNull TextView statusTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.collapseBtn = collapseBtn;
    this.icon = icon;
    this.statusTV = statusTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetApplicationDocumentsGroupTitleBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is caught here explicitly and reported as
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, because a non-null root with no attach flag means
    // attach; the lookups then search parent.
    inflater.inflate(R.layout.widget_application_documents_group_title, parent);
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.collapseBtn;
      ImageView collapseBtn = ViewBindings.findChildViewById(parent, id);
      if (collapseBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(parent, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.statusTV;
      TextView statusTV = ViewBindings.findChildViewById(parent, id);
      if (statusTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(parent, id);
      if (titleTV == null) {
        break missingId;
      }

      // Runs only when collapseBtn, icon, statusTV and titleTV were all found.
      return new WidgetApplicationDocumentsGroupTitleBinding(parent, collapseBtn,
          icon, statusTV, titleTV);
    }
    // id holds the last ID that was tried, which is the one that failed; getResourceName gives its
    // package:type/entry name.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetApplicationDocumentsGroupTitleBinding bind(@NonNull View rootView) {
    ImageView collapseBtn = ViewBindings.findChildViewById(rootView, R.id.collapseBtn);
    if (collapseBtn == null) {
      // Unlike inflate, the message uses a literal short name, so it needs no Resources lookup to
      // build.
      throw new NullPointerException("Missing required view with ID: collapseBtn");
    }
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: icon");
    }
    TextView statusTV = ViewBindings.findChildViewById(rootView, R.id.statusTV);
    if (statusTV == null) {
      throw new NullPointerException("Missing required view with ID: statusTV");
    }
    TextView titleTV = ViewBindings.findChildViewById(rootView, R.id.titleTV);
    if (titleTV == null) {
      throw new NullPointerException("Missing required view with ID: titleTV");
    }
    return new WidgetApplicationDocumentsGroupTitleBinding(rootView, collapseBtn, icon, statusTV, titleTV);
  }
}
