/*
 * Merges the added_document_field layout into a caller's parent and binds the document name, the
 * file extension text and the remove button, with the parent as root. Lookups go in a fixed order
 * inside a labeled block. The first null result exits the block with id still set to the missing
 * view, which the exception then names.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddedDocumentFieldBinding implements ViewBinding {
    /**
     * The parent given to inflate. getRoot returns it, so it also holds any other children the
     * caller placed there.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView docNameTV;

    /**
     * Typed as a plain TextView rather than the AppCompat type used for the name field.
     */
    @NonNull
    public final TextView fileExtTV;

    @NonNull
    public final AppCompatImageView removeBtn;

    private AddedDocumentFieldBinding(@NonNull View rootView, @NonNull AppCompatTextView docNameTV,
            @NonNull TextView fileExtTV, @NonNull AppCompatImageView removeBtn) {
        this.rootView = rootView;
        this.docNameTV = docNameTV;
        this.fileExtTV = fileExtTV;
        this.removeBtn = removeBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddedDocumentFieldBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is a <merge> root, so it is attached straight to the parent
        inflater.inflate(R.layout.added_document_field, parent);
        int id;
        missingId: {
            // docIcon is required to exist but is not exposed.
            id = R.id.docIcon;
            AppCompatImageView docIcon = ViewBindings.findChildViewById(parent, id);
            if (docIcon == null) {
                break missingId;
            }

            id = R.id.docNameTV;
            AppCompatTextView docNameTV = ViewBindings.findChildViewById(parent, id);
            if (docNameTV == null) {
                break missingId;
            }

            // Searched across the whole parent, so a view with this ID that was already inside the
            // parent could be returned instead.
            id = R.id.fileExtTV;
            TextView fileExtTV = ViewBindings.findChildViewById(parent, id);
            if (fileExtTV == null) {
                break missingId;
            }

            id = R.id.removeBtn;
            AppCompatImageView removeBtn = ViewBindings.findChildViewById(parent, id);
            if (removeBtn == null) {
                break missingId;
            }

            return new AddedDocumentFieldBinding(parent, docNameTV, fileExtTV, removeBtn);
        }
        // The resource name of the last ID tried goes into the message. For example, a missing
        // fileExtTV yields fileExtTV's full entry name.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
