/*
 * Inflates document_section into a parent container and exposes its fieldsLL LinearLayout, with
 * parent itself used as the root.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocumentSectionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout fieldsLL;

  private DocumentSectionBinding(@NonNull View rootView, @NonNull LinearLayout fieldsLL) {
    this.rootView = rootView;
    this.fieldsLL = fieldsLL;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is attached into parent, which is also the binding's root, so parent cannot be
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent receives the inflated children, the fieldsLL lookup below searches parent's
    // whole subtree.
    inflater.inflate(R.layout.document_section, parent);
    int id;
    missingId: {
      // The only required view; if it is not under parent, the break leads to an exception naming
      // fieldsLL.
      id = R.id.fieldsLL;
      LinearLayout fieldsLL = ViewBindings.findChildViewById(parent, id);
      if (fieldsLL == null) {
        break missingId;
      }

      // Returns parent as the root, so getRoot() gives back the container the caller passed in.
      return new DocumentSectionBinding(parent, fieldsLL);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
