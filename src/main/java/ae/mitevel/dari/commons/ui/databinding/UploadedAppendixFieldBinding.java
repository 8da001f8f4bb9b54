/*
 * Keeps the root and the document name text view of an uploaded-appendix row; getRoot returns the
 * root passed to the constructor.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class UploadedAppendixFieldBinding implements ViewBinding {
    public final AppCompatTextView docNameTV;
    public final View rootView;

    public UploadedAppendixFieldBinding(View rootView, AppCompatTextView docNameTV, AppCompatTextView viewBtn) {
        this.rootView = rootView;
        this.docNameTV = docNameTV;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
