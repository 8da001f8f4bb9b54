package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.ui.model.UserDocument;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;

/**
 * Holds one document row's views and the UserDocument bound to it. The subclass binds only
 * docNameTV from the document.
 */
public abstract class RowDocumentItemBinding extends ViewDataBinding {
  /** The container. */
  public final ConstraintLayout container;

  /** The docNameTV. */
  public final TextView docNameTV;

  /** The docTypeTV. */
  public final TextView docTypeTV;

  /** The fileExtTV. */
  public final TextView fileExtTV;

  /** The m document. */
  public UserDocument mDocument;

/**
 * Creates the binding for the given views.
 *
 * @param bindingComponent The bindingComponent.
 * @param root  The root view.
 * @param container The container view.
 * @param docNameTV The docNameTV view.
 * @param docTypeTV The docTypeTV view.
 * @param fileExtTV The fileExtTV view.
 */
  public RowDocumentItemBinding(final Object bindingComponent, final View root,
      final ConstraintLayout container, final TextView docNameTV, final TextView docTypeTV,
      final TextView fileExtTV) {
    super(bindingComponent, root, 0);
    this.container = container;
    this.docNameTV = docNameTV;
    this.docTypeTV = docTypeTV;
    this.fileExtTV = fileExtTV;
  }

/**
 * Sets the document.
 *
 * @param Document the new document
 */
  public UserDocument getDocument() {
      return mDocument;
  }

  public abstract void setDocument(UserDocument Document);

  @NonNull
  public static RowDocumentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_document_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
