/*
 * View binding for a footer layout whose root is a ConstraintLayout holding one TextView. inflate
 * builds the layout without attaching it, finds textTv by id and wraps both. If textTv is absent,
 * it throws with that id's resource name.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextFooterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    

    public final TextView textTv;
    private TextFooterBinding(ConstraintLayout rootView, TextView textTv) {
        this.rootView = rootView;
        this.textTv = textTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent only supplies layout params since attachToRoot is false. It may be null, and the
        // caller must add the footer itself.
        View root = inflater.inflate(R.layout.text_footer, parent, false);
        
        int id;
        missingId: {
            id = R.id.textTv;
            TextView textTv = ViewBindings.findChildViewById(root, id);
            if (textTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException.
            return new TextFooterBinding((ConstraintLayout) root, textTv);
        }
        // With the layout unattached, the failing id's name is resolved through the inflated
        // root's resources.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
