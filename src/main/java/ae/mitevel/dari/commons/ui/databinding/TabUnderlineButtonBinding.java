/*
 * Holds the views of an underlined tab button: a notification text, a title icon, a title text and
 * an underline view. getRoot returns the root as it was passed in.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TabUnderlineButtonBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatTextView TVNotification;
    @NonNull
    public final ImageView titleIcon;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final View underLine;

    /**
     * TVNotification and titleTV are both text views, so the call site's positions alone decide
     * which is which; swapped arguments still compile.
     */
    public TabUnderlineButtonBinding(@NonNull View rootView, @NonNull AppCompatTextView TVNotification, @NonNull ImageView titleIcon, @NonNull TextView titleTV, @NonNull View underLine) {
        this.rootView = rootView;
        this.TVNotification = TVNotification;
        this.titleIcon = titleIcon;
        this.titleTV = titleTV;
        this.underLine = underLine;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
