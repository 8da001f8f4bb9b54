/*
 * Merges the added_appendix_field layout into a caller's parent and binds a document name text
 * plus edit and remove buttons, with the parent serving as root. Four lookups run in order inside
 * a labeled block. The first one that comes back null breaks out, and the id it was using names
 * the missing view in the exception.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddedAppendixFieldBinding implements ViewBinding {
    /**
     * The same object as the parent passed to inflate, not a view owned by the layout. It may also
     * hold other children the caller placed there.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView docNameTV;

    @NonNull
    public final AppCompatImageView editBtn;

    @NonNull
    public final AppCompatImageView removeBtn;

    private AddedAppendixFieldBinding(@NonNull View rootView, @NonNull AppCompatTextView docNameTV,
            @NonNull AppCompatImageView editBtn, @NonNull AppCompatImageView removeBtn) {
        this.rootView = rootView;
        this.docNameTV = docNameTV;
        this.editBtn = editBtn;
        this.removeBtn = removeBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddedAppendixFieldBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is a <merge> root, so it is attached straight to the parent
        inflater.inflate(R.layout.added_appendix_field, parent);
        int id;
        missingId: {
            // docIcon must be present but is not kept in a field.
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

            id = R.id.editBtn;
            AppCompatImageView editBtn = ViewBindings.findChildViewById(parent, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.removeBtn;
            AppCompatImageView removeBtn = ViewBindings.findChildViewById(parent, id);
            if (removeBtn == null) {
                break missingId;
            }

            return new AddedAppendixFieldBinding(parent, docNameTV, editBtn, removeBtn);
        }
        // Example: a missing editBtn leaves id at R.id.editBtn after docIcon and docNameTV were
        // found, so the message ends with editBtn's full resource name.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
