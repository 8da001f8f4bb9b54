/*
 * Inflates shimmer_layout into a required parent and exposes its rootLinearLayout, with the parent
 * serving as the root view. inflate throws a NullPointerException naming rootLinearLayout if the
 * layout does not provide it.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerLayoutBinding implements ViewBinding {
    public final LinearLayout rootLinearLayout;
    public final View rootView;

    /**
     * Public, so a binding can also be built from views obtained elsewhere, without the lookup
     * that inflate performs.
     */
    public ShimmerLayoutBinding(View rootView, LinearLayout rootLinearLayout) {
        this.rootView = rootView;
        this.rootLinearLayout = rootLinearLayout;
    }

    public static ShimmerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent is what lets the lookup below find the layout's views among parent's
        // children.
        inflater.inflate(R.layout.shimmer_layout, parent);
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(parent, R.id.rootLinearLayout);
        if (linearLayout == null) {
            String missingId = parent.getResources().getResourceName(R.id.rootLinearLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ShimmerLayoutBinding(parent, linearLayout);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
