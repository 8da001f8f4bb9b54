/*
 * Inflates a layout directly into a required parent and wraps that parent together with the one
 * text view it needs. Because the layout's contents go into the parent, the parent itself becomes
 * the binding's root. The text view is then looked up under the parent, and its absence throws a
 * NullPointerException naming it.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddFieldBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView btnText;

  private AddFieldBinding(@NonNull View rootView, @NonNull AppCompatTextView btnText) {
    this.rootView = rootView;
    this.btnText = btnText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected here,
    // before any inflation, with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is merged into the parent, which then serves as the root.
    inflater.inflate(R.layout.add_field, parent);
    // The search covers all of the parent's children, not only the views the layout has just
    // added.
    AppCompatTextView btnText = ViewBindings.findChildViewById(parent, R.id.btnText);
    if (btnText == null) {
      String missingId = parent.getResources().getResourceName(R.id.btnText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AddFieldBinding(parent, btnText);
  }
}
