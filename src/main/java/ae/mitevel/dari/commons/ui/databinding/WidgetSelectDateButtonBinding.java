/*
 * Holds the views of a date-selection button: a MaterialCardView, a date icon and date text, a
 * title, a description text with its ConstraintLayout Group, and an inline error text. The
 * constructor assigns each final field once, and getRoot returns the stored root for ViewBinding.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class WidgetSelectDateButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ImageView dateIcon;
    @NonNull
    public final TextView dateTV;
    /**
     * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
     * references at once.
     */
    @NonNull
    public final Group descGroup;
    @NonNull
    public final AppCompatTextView descTV;
    @NonNull
    public final TextView inlineErrorTV;
    @NonNull
    public final TextView titleTV;

    /**
     * Arguments follow the field order. Several of them are TextViews, so swapping two still
     * compiles.
     */
    public WidgetSelectDateButtonBinding(@NonNull View rootView,
            @NonNull MaterialCardView card, @NonNull ImageView dateIcon,
            @NonNull TextView dateTV, @NonNull Group descGroup,
            @NonNull AppCompatTextView descTV, @NonNull TextView inlineErrorTV,
            @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.card = card;
        this.dateIcon = dateIcon;
        this.dateTV = dateTV;
        this.descGroup = descGroup;
        this.descTV = descTV;
        this.inlineErrorTV = inlineErrorTV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
