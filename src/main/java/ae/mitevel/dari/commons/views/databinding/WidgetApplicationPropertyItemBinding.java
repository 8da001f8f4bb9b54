/*
 * Binds the widget_application_property_item layout into a caller-supplied parent, which is stored
 * as the root. inflate finds the remove, title and value text views below that parent in this
 * order and returns them as final fields. If any of them is missing, it throws a
 * NullPointerException with that view's resource name, so a binding is never returned with a field
 * left unset.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicationPropertyItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as a plain TextView, although its name suggests a button.
   */
  @NonNull
  public final TextView removeBtn;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView valueTV;

  private WidgetApplicationPropertyItemBinding(@NonNull View rootView,
      @NonNull TextView removeBtn, @NonNull TextView titleTV, @NonNull TextView valueTV) {
    this.rootView = rootView;
    this.removeBtn = removeBtn;
    this.titleTV = titleTV;
    this.valueTV = valueTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetApplicationPropertyItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard for a null parent, which the annotation alone does not stop.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, so there is no separate root and the lookups
    // below search inside parent.
    inflater.inflate(R.layout.widget_application_property_item, parent);
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.removeBtn;
      TextView removeBtn = ViewBindings.findChildViewById(parent, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(parent, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.valueTV;
      TextView valueTV = ViewBindings.findChildViewById(parent, id);
      if (valueTV == null) {
        break missingId;
      }

      // Runs only when removeBtn, titleTV and valueTV were all found.
      return new WidgetApplicationPropertyItemBinding(parent, removeBtn,
          titleTV, valueTV);
    }
    // id is assigned before each lookup, so here it names the missing view; the message carries
    // its package:id/entry name.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
