/*
 * Holds a layout whose only view is a ConstraintLayout, exposed both as rootView, which getRoot
 * returns, and as rootLayout; the caller supplies both through the constructor.
 */
package ae.mitevel.dari.features.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NoResultsPlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public NoResultsPlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
