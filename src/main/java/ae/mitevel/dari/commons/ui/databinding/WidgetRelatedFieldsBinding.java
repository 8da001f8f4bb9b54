/*
 * Holds a related-fields section: its root, a title TextView and a LinearLayout container for the
 * fields, all set once by the constructor. getRoot returns the root as ViewBinding requires.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetRelatedFieldsBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    /**
     * A LinearLayout, so children added to it stack along its orientation.
     */
    @NonNull
    public final LinearLayout fieldsLL;
    @NonNull
    public final TextView titleTV;

    public WidgetRelatedFieldsBinding(@NonNull View rootView, @NonNull LinearLayout fieldsLL,
            @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.fieldsLL = fieldsLL;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
