/*
 * Base binding for the remove-card dialog layout. It exposes a button, the close view, the card
 * view and the dialog's view model, and the subclass implements setViewModel and attaches the
 * clicks.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.commons.views.payment.PaymentCardView;
import ae.mitevel.dari.features.payment.dialog.removecard.RemoveCardViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRemoveCardBinding extends ViewDataBinding {
  /**
   * In the subclass, a click on this button posts the RemoveCard event.
   */
  @NonNull
  public final AppCompatButton BtnPay;

  @NonNull
  public final View closeBtn;

  @Bindable
  public RemoveCardViewModel mViewModel;

  @NonNull
  public final PaymentCardView selectedCardView;

  public DialogRemoveCardBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnPay, View closeBtn, PaymentCardView selectedCardView) {
    // The layout has no observable fields, so the count is 0.
    super(_bindingComponent, _root, 0);
    this.BtnPay = BtnPay;
    this.closeBtn = closeBtn;
    this.selectedCardView = selectedCardView;
  }

  @Nullable
  public RemoveCardViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable RemoveCardViewModel viewModel);
}
