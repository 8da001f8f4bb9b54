package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Wallet row with an available-funds text, a selection radio button and a top-up control.
 */
public final class PaymentWalletItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView TVAvailableFunds;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final AppCompatTextView topUpBtn;

  /**
   * topUpBtn is a text view, not a Button, so its click handling has to be set on that view
   * directly.
   */
  public PaymentWalletItemBinding(@NonNull View rootView, @NonNull TextView TVAvailableFunds,
      @NonNull RadioButton radioButton, @NonNull AppCompatTextView topUpBtn) {
    this.rootView = rootView;
    this.TVAvailableFunds = TVAvailableFunds;
    this.radioButton = radioButton;
    this.topUpBtn = topUpBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
