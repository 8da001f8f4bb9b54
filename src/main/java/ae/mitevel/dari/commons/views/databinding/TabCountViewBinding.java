/*
 * View binding for a tab header with a count, inflated into the caller's container. inflate
 * attaches the layout to parent, then checks five ids in order: countTV, optionsIcon, stateView,
 * stateViewPadding, titleTV. It stores four of them with parent as the root. The first id that
 * cannot be found ends the lookup and is named in a NullPointerException.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabCountViewBinding implements ViewBinding {
    public final View rootView;
    

    public final TextView countTV;
    

    public final ImageView optionsIcon;
    

    public final View stateView;
    

    public final TextView titleTV;
    private TabCountViewBinding(View parent, TextView countTV, ImageView optionsIcon, View stateView, TextView titleTV) {
        this.rootView = parent;
        this.countTV = countTV;
        this.optionsIcon = optionsIcon;
        this.stateView = stateView;
        this.titleTV = titleTV;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TabCountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent must be non-null because the layout is attached to it and every lookup searches
        // it.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // The views are added to parent rather than returned as a separate root, so getRoot is the
        // caller's container.
        inflater.inflate(R.layout.tab_count_view, parent);
        
        int id;
        // id tracks the current lookup, so after a break it names the first view that was not
        // found, for example id/stateView if countTV and optionsIcon exist but stateView does not.
        missingId: {
            id = R.id.countTV;
            TextView countTV = ViewBindings.findChildViewById(parent, id);
            if (countTV == null) {
                break missingId;
            }

            id = R.id.optionsIcon;
            ImageView optionsIcon = ViewBindings.findChildViewById(parent, id);
            if (optionsIcon == null) {
                break missingId;
            }

            id = R.id.stateView;
            View stateView = ViewBindings.findChildViewById(parent, id);
            if (stateView == null) {
                break missingId;
            }

            // stateViewPadding must be present too. A missing one fails inflate like any other
            // view, though the binding keeps no field for it.
            id = R.id.stateViewPadding;
            View stateViewPadding = ViewBindings.findChildViewById(parent, id);
            if (stateViewPadding == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(parent, id);
            if (titleTV == null) {
                break missingId;
            }

            return new TabCountViewBinding(parent, countTV, optionsIcon, stateView, titleTV);
        }
        // Resolves the failing id to its full resource name for the exception message.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
