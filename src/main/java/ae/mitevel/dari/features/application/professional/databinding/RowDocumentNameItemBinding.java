/*
 * Binding for one document-name row. It exposes the row's text view and keeps the row's
 * DocumentsValidationIssues, while leaving setDocument to the concrete subclass. inflate builds it
 * from row_document_name_item with the default binding component.
 */
package ae.mitevel.dari.features.application.professional.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import ae.mitevel.dari.core.remote.response.DocumentsValidationIssues;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

/**
 * Binding for a single document name row that exposes its text view and holds the row's document.
 */
public abstract class RowDocumentNameItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView docName;

    public RowDocumentNameItemBinding(Object _bindingComponent, View _root, AppCompatTextView docName
) {
        // The 0 tells the base class that this layout observes no fields.
        super(_bindingComponent, _root, 0);
        this.docName = docName;
    }

    /**
     * Set by the subclass in setDocument and returned by getDocument; it stays null until set.
     */
    @Nullable
    protected DocumentsValidationIssues mDocument;

    public abstract void setDocument(@Nullable DocumentsValidationIssues document);

    @Nullable
    public DocumentsValidationIssues getDocument() {
        return mDocument;
    }

    @NonNull
    public static RowDocumentNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // With attachToRoot true the row is added to root. root may be null when the row is not
      // attached.
      return ViewDataBinding.inflateInternal(inflater, R.layout.row_document_name_item, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
