/*
 * View binding for a popup layout whose root is a CardView holding a RecyclerView of options.
 * inflate builds the layout detached, finds the list by id and wraps both, so a missing list fails
 * with the list's resource name.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPopupWindowBinding implements ViewBinding {
    public final CardView rootView;
    

    public final RecyclerView optionsRV;
    private TabPopupWindowBinding(CardView rootView, RecyclerView optionsRV) {
        this.rootView = rootView;
        this.optionsRV = optionsRV;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller owns placing the CardView in a
        // window or view.
        View root = inflater.inflate(R.layout.tab_popup_window, null, false);
        
        int id;
        missingId: {
            id = R.id.optionsRV;
            RecyclerView optionsRV = ViewBindings.findChildViewById(root, id);
            if (optionsRV == null) {
                break missingId;
            }

            // The root must be a CardView; any other root type throws ClassCastException here.
            return new TabPopupWindowBinding((CardView) root, optionsRV);
        }
        // With no parent, the failing id is resolved through the inflated root's resources.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
