/*
 * Merges added_occupant_field into a caller's parent and binds a title, a header add-button label
 * and a list of added occupants, with the parent as root. All four required views are looked up in
 * order inside a labeled block. A missing one exits the block, and the exception names it through
 * the id variable. headerSection must exist but gets no field.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddedOccupantFieldBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * List of occupants. This binding only finds it and sets no adapter on it.
     */
    @NonNull
    public final RecyclerView addedOccupantsRV;

    /**
     * Text view in the header; this binding attaches no listener to it.
     */
    @NonNull
    public final AppCompatTextView headerAddBtnText;

    @NonNull
    public final AppCompatTextView titleTV;

    private AddedOccupantFieldBinding(@NonNull View rootView,
            @NonNull RecyclerView addedOccupantsRV, @NonNull AppCompatTextView headerAddBtnText,
            @NonNull AppCompatTextView titleTV) {
        this.rootView = rootView;
        this.addedOccupantsRV = addedOccupantsRV;
        this.headerAddBtnText = headerAddBtnText;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddedOccupantFieldBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent cannot work because the merged views need somewhere to attach, so the
        // check fails fast with a named exception.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is a <merge> root, so it is attached straight to the parent
        inflater.inflate(R.layout.added_occupant_field, parent);
        int id;
        missingId: {
            id = R.id.addedOccupantsRV;
            RecyclerView addedOccupantsRV = ViewBindings.findChildViewById(parent, id);
            if (addedOccupantsRV == null) {
                break missingId;
            }

            id = R.id.headerAddBtnText;
            AppCompatTextView headerAddBtnText = ViewBindings.findChildViewById(parent, id);
            if (headerAddBtnText == null) {
                break missingId;
            }

            // headerSection is required to exist though no field keeps it.
            id = R.id.headerSection;
            ConstraintLayout headerSection = ViewBindings.findChildViewById(parent, id);
            if (headerSection == null) {
                break missingId;
            }

            id = R.id.titleTV;
            AppCompatTextView titleTV = ViewBindings.findChildViewById(parent, id);
            if (titleTV == null) {
                break missingId;
            }

            // The parent becomes the root, and the remaining arguments follow the field order.
            return new AddedOccupantFieldBinding(parent, addedOccupantsRV, headerAddBtnText,
                    titleTV);
        }
        // Example: if titleTV is missing, the three earlier lookups succeeded and id is
        // R.id.titleTV when the message is built.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
