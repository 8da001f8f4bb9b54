/*
 * Wraps a root view and a LinearLayout for a shimmer layout, and getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShimmerLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final LinearLayout rootLinearLayout;

    /**
     * Both references are stored as given; nothing here requires the two arguments to be different
     * views.
     */
    public ShimmerLayoutBinding(View rootView, LinearLayout linearLayout) {
        this.rootView = rootView;
        this.rootLinearLayout = linearLayout;
    }
}
