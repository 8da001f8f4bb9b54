/*
 * Holds the root ConstraintLayout of a layout that exposes no child views; getRoot returns that
 * same instance so callers can attach or display it.
 */
package ae.mitevel.dari.features.login.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetUaePassGeneralErrorBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public WidgetUaePassGeneralErrorBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public final View getRoot() {
        return this.rootView;
    }
}
