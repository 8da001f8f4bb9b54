/*
 * Keeps the views of a drop-down button: a title text, an arrow image and a container view,
 * alongside the root. The constructor assigns each final field once, and getRoot returns the root
 * for ViewBinding.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class WidgetButtonWithDropDownBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatImageView arrow;
    /**
     * Typed as plain View, so callers that need layout-specific methods must cast it.
     */
    @NonNull
    public final View container;
    @NonNull
    public final TextView titleTV;

    public WidgetButtonWithDropDownBinding(@NonNull View rootView,
            @NonNull AppCompatImageView arrow,
            @NonNull View container,
            @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.container = container;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
