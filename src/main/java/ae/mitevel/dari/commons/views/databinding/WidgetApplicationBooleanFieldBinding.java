/*
 * Binds the widget_application_boolean_field layout, whose single required child is a checkbox.
 * inflate attaches the layout to a non-null parent and binds that parent. bind throws, naming the
 * checkbox ID, when the checkbox is not found under the root.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicationBooleanFieldBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatCheckBox checkbox;

  private WidgetApplicationBooleanFieldBinding(View rootView, AppCompatCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WidgetApplicationBooleanFieldBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_application_boolean_field, parent);
    return bind(parent);
  }

  public static WidgetApplicationBooleanFieldBinding bind(View rootView) {
    // findChildViewById searches beneath rootView, so a root that is itself the checkbox does not
    // satisfy this lookup.
    AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
    if (checkbox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is kept as a plain View, so getRoot gives callers no narrower type.
    return new WidgetApplicationBooleanFieldBinding((View) rootView, checkbox);
  }
}
