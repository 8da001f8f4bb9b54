/*
 * Binds the views of the uploaded_appendix_field layout and exposes the document name text and the
 * view button. Callers either inflate the layout into an existing parent, which then becomes the
 * binding's root, or call bind on a view that already holds the layout. Both paths end in bind,
 * which checks that each required child exists before it builds the binding.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UploadedAppendixFieldBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatTextView docNameTV;

  public final AppCompatTextView viewBtn;

  private UploadedAppendixFieldBinding(View rootView, AppCompatTextView docNameTV,
      AppCompatTextView viewBtn) {
    this.rootView = rootView;
    this.docNameTV = docNameTV;
    this.viewBtn = viewBtn;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout to parent, so parent itself is passed to bind and
   * becomes rootView. A null parent is rejected up front because there would be nothing to attach
   * to or bind.
   */
  public static UploadedAppendixFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.uploaded_appendix_field, parent);
    return bind(parent);
  }

  public static UploadedAppendixFieldBinding bind(View rootView) {
    int id;
    // id always holds the last ID looked up, so a break lets the code below name the first view
    // that was not found. docIcon must exist but is not kept in a field.
    missingId: {
      id = R.id.docIcon;
      AppCompatImageView docIcon = ViewBindings.findChildViewById(rootView, id);
      if (docIcon == null) {
        break missingId;
      }

      id = R.id.docNameTV;
      AppCompatTextView docNameTV = ViewBindings.findChildViewById(rootView, id);
      if (docNameTV == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      AppCompatTextView viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      return new UploadedAppendixFieldBinding((View) rootView, docNameTV, viewBtn);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
