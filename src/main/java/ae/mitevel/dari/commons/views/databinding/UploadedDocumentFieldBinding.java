/*
 * Binds the uploaded_document_field layout and gives callers the document name, the file extension
 * text, the remove icon and the view button. inflate attaches the layout to a given non-null
 * parent and hands that parent to bind. bind looks up each child by ID in a fixed order. It either
 * returns a binding holding the four exposed views or throws, naming the first view that is
 * missing.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UploadedDocumentFieldBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatTextView docNameTV;

  public final TextView fileExtTV;

  public final AppCompatImageView removeBtn;

  public final AppCompatTextView viewBtn;

  private UploadedDocumentFieldBinding(View rootView, AppCompatTextView docNameTV,
      TextView fileExtTV, AppCompatImageView removeBtn, AppCompatTextView viewBtn) {
    this.rootView = rootView;
    this.docNameTV = docNameTV;
    this.fileExtTV = fileExtTV;
    this.removeBtn = removeBtn;
    this.viewBtn = viewBtn;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Because this inflate call attaches to parent, the returned binding's root is parent rather
   * than a new view.
   */
  public static UploadedDocumentFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.uploaded_document_field, parent);
    return bind(parent);
  }

  public static UploadedDocumentFieldBinding bind(View rootView) {
    int id;
    // The checks run in this order, so if both fileExtTV and viewBtn are absent the message names
    // fileExtTV. The icon and the barrier must exist for binding to succeed, but neither is
    // exposed as a field.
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

      id = R.id.fileExtTV;
      TextView fileExtTV = ViewBindings.findChildViewById(rootView, id);
      if (fileExtTV == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      AppCompatImageView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.removeViewBarrier;
      Barrier removeViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (removeViewBarrier == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      AppCompatTextView viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      return new UploadedDocumentFieldBinding((View) rootView, docNameTV, fileExtTV, removeBtn,
          viewBtn);
    }
    // Reached only through a break, when id still holds the ID of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
