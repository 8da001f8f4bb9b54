/*
 * Binds the reject-contract layout by inflating it straight into a given parent, then finding its
 * warning icon and title under that parent. The parent itself becomes the binding's root. A
 * missing view ends inflate with a NullPointerException naming the missing id.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RejectContractBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView IVWarning;
    @NonNull public final TextView TVTitle;

    private RejectContractBinding(@NonNull View rootView, @NonNull ImageView IVWarning,
            @NonNull TextView TVTitle) {
        this.rootView = rootView;
        this.IVWarning = IVWarning;
        this.TVTitle = TVTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RejectContractBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked at runtime because the layout is attached to the parent and the parent serves as
        // the root, and a null parent could do neither.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.reject_contract, parent);
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that was not
        // found, which feeds the error message below.
        missingId: {
            id = R.id.IVWarning;
            ImageView IVWarning = ViewBindings.findChildViewById(parent, id);
            if (IVWarning == null) {
                break missingId;
            }

            id = R.id.TVTitle;
            TextView TVTitle = ViewBindings.findChildViewById(parent, id);
            if (TVTitle == null) {
                break missingId;
            }

            // The parent, not an inflated child, is stored as the root view.
            return new RejectContractBinding(parent, IVWarning, TVTitle);
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
