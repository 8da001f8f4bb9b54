package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of an input field that can show title, unit, description, inline error or
 * success text, a state icon, a password toggle and a fetch button.
 */
public final class InputFieldWithStatesBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final Group descGroup;

    @NonNull
    public final AppCompatTextView descTV;

    @NonNull
    public final EditText edit;

    @NonNull
    public final ButtonWithLoadingAnimation fetchButton;

    @NonNull
    public final View fetchDivider;

    @NonNull
    public final LinearLayout fieldsLL;

    @NonNull
    public final TextView inlineErrorTV;

    @NonNull
    public final TextView inlineSuccessTV;

    @NonNull
    public final AppCompatImageView showPasswordIV;

    @NonNull
    public final ImageView stateIconIV;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final Group unitGroup;

    @NonNull
    public final TextView unitTV;

    public InputFieldWithStatesBinding(@NonNull View rootView, @NonNull MaterialCardView card,
        @NonNull Group descGroup, @NonNull AppCompatTextView descTV, @NonNull EditText edit,
        @NonNull ButtonWithLoadingAnimation fetchButton, @NonNull View fetchDivider,
        @NonNull LinearLayout fieldsLL, @NonNull TextView inlineErrorTV,
        @NonNull TextView inlineSuccessTV, @NonNull AppCompatImageView showPasswordIV,
        @NonNull ImageView stateIconIV, @NonNull TextView titleTV, @NonNull Group unitGroup,
        @NonNull TextView unitTV) {
        this.rootView = rootView;
        this.card = card;
        this.descGroup = descGroup;
        this.descTV = descTV;
        this.edit = edit;
        this.fetchButton = fetchButton;
        this.fetchDivider = fetchDivider;
        this.fieldsLL = fieldsLL;
        this.inlineErrorTV = inlineErrorTV;
        this.inlineSuccessTV = inlineSuccessTV;
        this.showPasswordIV = showPasswordIV;
        this.stateIconIV = stateIconIV;
        this.titleTV = titleTV;
        this.unitGroup = unitGroup;
        this.unitTV = unitTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same instance passed to the constructor.
        return rootView;
    }
}
