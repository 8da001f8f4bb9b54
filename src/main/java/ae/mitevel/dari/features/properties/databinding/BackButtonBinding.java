/*
 * Holds typed references to a back-button image and a title text view inside a ConstraintLayout
 * root. bind looks up each child by id and builds the holder, and getRoot hands the root back to
 * whoever inflates or attaches the layout.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.features.properties.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout with a back button and a title.
 */
public final class BackButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView IVBack;

    @NonNull
    public final TextView TVTitle;

    public BackButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView IVBack, @NonNull TextView TVTitle) {
        this.rootView = rootView;
        this.IVBack = IVBack;
        this.TVTitle = TVTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BackButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.IVBack;
            ImageView IVBack = ViewBindings.findChildViewById(rootView, id);
            if (IVBack == null) {
                break missingId;
            }

            id = R.id.TVTitle;
            TextView TVTitle = ViewBindings.findChildViewById(rootView, id);
            if (TVTitle == null) {
                break missingId;
            }

            return new BackButtonBinding((ConstraintLayout) rootView, IVBack, TVTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
