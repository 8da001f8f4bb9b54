/*
 * Holds the root ConstraintLayout of a layout together with its title and message TextViews, so
 * callers can set both texts; getRoot returns the root.
 */
package ae.mitevel.dari.features.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetOtpInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView TVMsg;
    public final TextView TVTitle;

    /**
     * Argument order matters here: the first TextView becomes TVMsg and the second becomes
     * TVTitle.
     */
    public WidgetOtpInfoBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.TVMsg = textView;
        this.TVTitle = textView2;
    }

    public final View getRoot() {
        return this.rootView;
    }
}
