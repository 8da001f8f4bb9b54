/*
 * Holds direct references to a property row's root view, its title and value text views, and a
 * text view named removeBtn. The constructor sets each one once, and getRoot returns the stored
 * root to satisfy ViewBinding.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationPropertyItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView removeBtn;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final TextView valueTV;

    public WidgetApplicationPropertyItemBinding(@NonNull View rootView,
            @NonNull TextView removeBtn,
            @NonNull TextView titleTV,
            @NonNull TextView valueTV) {
        this.rootView = rootView;
        this.removeBtn = removeBtn;
        this.titleTV = titleTV;
        this.valueTV = valueTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
