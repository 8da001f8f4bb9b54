/*
 * Keeps the views of an uploaded-document row: the name text, the file-extension text, a remove
 * image and a view action text, plus the root that getRoot returns.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class UploadedDocumentFieldBinding implements ViewBinding {
    public final AppCompatTextView docNameTV;
    public final TextView fileExtTV;
    public final AppCompatImageView removeBtn;
    public final View rootView;
    public final AppCompatTextView viewBtn;

    /**
     * Assigns each argument to the field of the same name, so callers must pass views in this
     * parameter order.
     */
    public UploadedDocumentFieldBinding(View rootView, AppCompatTextView docNameTV, TextView fileExtTV, AppCompatImageView removeBtn, AppCompatTextView viewBtn) {
        this.rootView = rootView;
        this.docNameTV = docNameTV;
        this.fileExtTV = fileExtTV;
        this.removeBtn = removeBtn;
        this.viewBtn = viewBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
