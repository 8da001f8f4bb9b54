/*
 * Holds the views of a time-selection button: a card, a title, a text view named dateTV, a
 * description text with its Group, and an inline error text. Each is a final field set once by the
 * constructor, and getRoot returns the stored root for ViewBinding.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class WidgetSelectTimeButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView dateTV;
    /**
     * Setting this Group's visibility applies it to every view the Group references in the layout.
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
     * Unlike the date button binding, there is no icon argument, so dateTV comes directly after
     * card.
     */
    public WidgetSelectTimeButtonBinding(@NonNull View rootView,
            @NonNull MaterialCardView card, @NonNull TextView dateTV,
            @NonNull Group descGroup, @NonNull AppCompatTextView descTV,
            @NonNull TextView inlineErrorTV, @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.card = card;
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
