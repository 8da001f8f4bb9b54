/*
 * Binds the widget_application_static_list layout, inflated into a caller-supplied parent that
 * serves as the root. inflate finds the RecyclerView and the title text below that parent and
 * returns both as final fields. If either is absent, it throws a NullPointerException naming its
 * resource.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicationStaticListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView staticListRV;

  @NonNull
  public final TextView titleTV;

  private WidgetApplicationStaticListBinding(@NonNull View rootView,
      @NonNull RecyclerView staticListRV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.staticListRV = staticListRV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetApplicationStaticListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because @NonNull does not stop a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent, so staticListRV and titleTV are looked up among parent's
    // descendants.
    inflater.inflate(R.layout.widget_application_static_list, parent);
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.staticListRV;
      RecyclerView staticListRV = ViewBindings.findChildViewById(parent, id);
      if (staticListRV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(parent, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new WidgetApplicationStaticListBinding(parent, staticListRV,
          titleTV);
    }
    // id still holds the ID that was not found, which getResourceName turns into its
    // package:id/entry form.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
