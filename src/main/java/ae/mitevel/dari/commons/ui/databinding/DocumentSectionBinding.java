/*
 * Inflates a document section layout into a given parent and finds its fields_LL LinearLayout, so
 * callers can add field views to that container. The parent, not a newly created view, becomes the
 * binding's root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.commons.ui.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocumentSectionBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull LinearLayout fieldsLL;

  public DocumentSectionBinding(@NonNull View rootView, @NonNull LinearLayout fieldsLL) {
    this.rootView = rootView;
    this.fieldsLL = fieldsLL;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull DocumentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.document_section, parent);

    int id = R.id.fields_LL;
    // Looked up under parent, since inflation attached the layout there; if it is absent, the
    // NullPointerException carries the resource name of fields_LL.
    LinearLayout fieldsLL = ViewBindings.findChildViewById(parent, id);
    if (fieldsLL == null) {
      String missingId = parent.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DocumentSectionBinding(parent, fieldsLL);
  }
}
