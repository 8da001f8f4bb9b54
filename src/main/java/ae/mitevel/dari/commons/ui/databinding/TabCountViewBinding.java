/*
 * Holds a tab view's root, its count and title texts, an options icon and a state view; getRoot
 * returns the root as it was passed in.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TabCountViewBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final TextView countTV;
    @NonNull
    public final ImageView optionsIcon;
    @NonNull
    public final View stateView;
    @NonNull
    public final TextView titleTV;

    /**
     * The argument order is root, count, icon, state view, title; countTV and titleTV share a
     * type, so swapped arguments still compile.
     */
    public TabCountViewBinding(@NonNull View rootView, @NonNull TextView countTV, @NonNull ImageView optionsIcon, @NonNull View stateView, @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.countTV = countTV;
        this.optionsIcon = optionsIcon;
        this.stateView = stateView;
        this.titleTV = titleTV;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
