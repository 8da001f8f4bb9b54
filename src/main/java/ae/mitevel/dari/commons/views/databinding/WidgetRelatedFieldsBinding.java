/*
 * Binds the related-fields layout, a LinearLayout container plus a title text view, after
 * inflating it into a caller-supplied parent that becomes the root. fieldsLL is looked up before
 * titleTV, and the first missing one ends inflate with a NullPointerException naming its resource.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetRelatedFieldsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or subclass; as a
   * ViewGroup it can take child views added at run time.
   */
  @NonNull
  public final LinearLayout fieldsLL;

  @NonNull
  public final TextView titleTV;

  private WidgetRelatedFieldsBinding(@NonNull View rootView, @NonNull LinearLayout fieldsLL,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.fieldsLL = fieldsLL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRelatedFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached into parent, so the lookups search parent's descendants.
    inflater.inflate(R.layout.widget_related_fields, parent);
    int id;
    missingId: {
      id = R.id.fieldsLL;
      LinearLayout fieldsLL = ViewBindings.findChildViewById(parent, id);
      if (fieldsLL == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(parent, id);
      if (titleTV == null) {
        break missingId;
      }

      return new WidgetRelatedFieldsBinding(parent, fieldsLL, titleTV);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
