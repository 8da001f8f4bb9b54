/*
 * Wraps a balance section layout made of the root ConstraintLayout returned by getRoot, a balance
 * text and a top-up button. The constructor takes the balance text before the button, the reverse
 * of the field order, so callers must follow the parameter list.
 */
package ae.mitevel.dari.features.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class WalletBalanceSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnTopUpWallet;
    @NonNull
    public final AppCompatTextView TVBalance;

    public WalletBalanceSectionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView TVBalance, @NonNull MaterialButton btnTopUpWallet) {
        this.rootView = rootView;
        this.TVBalance = TVBalance;
        this.btnTopUpWallet = btnTopUpWallet;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
