/*
 * Holds the views of a payment card row: a cardIcon image, TVCardScheme and TVLastDigitsAndExpiry
 * texts, a RadioButton, and a BtnMoreAction view with a Group named moreActionGroup, all under a
 * View root. The constructor stores them as given, and getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class PaymentCardItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Typed as a plain View, so any kind of view fits here; callers can set listeners on it, but
     * view-specific methods need a cast.
     */
    @NonNull
    public final View BtnMoreAction;

    @NonNull
    public final TextView TVCardScheme;

    @NonNull
    public final TextView TVLastDigitsAndExpiry;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final Group moreActionGroup;

    @NonNull
    public final RadioButton radioButton;

    /**
     * TVCardScheme and TVLastDigitsAndExpiry are both TextView, so only their position tells them
     * apart; TVCardScheme comes third, right after BtnMoreAction.
     */
    public PaymentCardItemBinding(@NonNull View rootView, @NonNull View BtnMoreAction, @NonNull TextView TVCardScheme, @NonNull TextView TVLastDigitsAndExpiry, @NonNull ImageView cardIcon, @NonNull Group moreActionGroup, @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.BtnMoreAction = BtnMoreAction;
        this.TVCardScheme = TVCardScheme;
        this.TVLastDigitsAndExpiry = TVLastDigitsAndExpiry;
        this.cardIcon = cardIcon;
        this.moreActionGroup = moreActionGroup;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
