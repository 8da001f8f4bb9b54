/*
 * Inflates the property owner layout and holds its owner image, its owner name text and its root
 * ConstraintLayout. inflate looks up each required child by id and throws as soon as one is
 * absent, so a constructed binding has non-null views.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PropertyDetailsOwnerViewBinding implements ViewBinding {
    public final ImageView IVOwner;

    public final TextView TVOwnerName;

    private final ConstraintLayout rootView;

    private PropertyDetailsOwnerViewBinding(ConstraintLayout rootView, ImageView IVOwner, TextView TVOwnerName) {
        this.rootView = rootView;
        this.IVOwner = IVOwner;
        this.TVOwnerName = TVOwnerName;
    }

    public static PropertyDetailsOwnerViewBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated layout itself is returned, not
        // attached to anything; the caller adds it to a container.
        View rootView = inflater.inflate(R.layout.property_details_owner_view, null, false);
        int id = R.id.IVOwner;
        ImageView IVOwner = (ImageView) ViewBindings.findChildViewById(rootView, R.id.IVOwner);
        if (IVOwner == null) {
            // The message includes the full resource name of the missing id, looked up through the
            // root's resources.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            int id1 = R.id.TVOwnerName;
            TextView TVOwnerName = (TextView) ViewBindings.findChildViewById(rootView, R.id.TVOwnerName);
            if (TVOwnerName == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id1)));
            } else {
                // The cast expects the layout's root element to be a ConstraintLayout; any other
                // root type throws ClassCastException.
                return new PropertyDetailsOwnerViewBinding((ConstraintLayout) rootView, IVOwner, TVOwnerName);
            }
        }
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
