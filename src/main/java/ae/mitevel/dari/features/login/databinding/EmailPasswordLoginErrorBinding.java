/*
 * Holds the two views of a login error layout, its root ConstraintLayout and its message TextView,
 * and getRoot returns the root so the host can place the whole block.
 */
package ae.mitevel.dari.features.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmailPasswordLoginErrorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView TVMsg;

    public EmailPasswordLoginErrorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView TVMsg
    ) {
        this.rootView = rootView;
        this.TVMsg = TVMsg;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
