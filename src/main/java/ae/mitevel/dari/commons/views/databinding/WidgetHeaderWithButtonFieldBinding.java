/*
 * Binds a header layout holding a title text view and a button text view after inflating it into a
 * caller-supplied parent, which becomes the root. inflate looks up buttonTv before titleTV and
 * stops at the first missing one with a NullPointerException naming that resource.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetHeaderWithButtonFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Spelled with a lower-case v, matching R.id.buttonTv, the id used for its lookup.
   */
  @NonNull
  public final AppCompatTextView buttonTv;

  @NonNull
  public final TextView titleTV;

  private WidgetHeaderWithButtonFieldBinding(@NonNull View rootView,
      @NonNull AppCompatTextView buttonTv, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHeaderWithButtonFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_header_with_button_field, parent);
    // id records which lookup is in progress so the error path can report the failing view, e.g.
    // titleTV when only the button was found.
    int id;
    missingId: {
      id = R.id.buttonTv;
      AppCompatTextView buttonTv = ViewBindings.findChildViewById(parent, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(parent, id);
      if (titleTV == null) {
        break missingId;
      }

      return new WidgetHeaderWithButtonFieldBinding(parent, buttonTv, titleTV);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
