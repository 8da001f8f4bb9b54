/*
 * Base binding for the CVV dialog layout. It exposes the pay button, the CVV text field, the close
 * view, the card view and the dialog's view model, and leaves setViewModel to the concrete
 * subclass.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.commons.views.payment.PaymentCardView;
import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialogViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCvvBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton BtnPay;

  @NonNull
  public final AppCompatEditText ETCVV;

  @NonNull
  public final View closeBtn;

  /**
   * Held for the subclass's bindings and null until setViewModel is called.
   */
  @Bindable
  public CVVDialogViewModel mViewModel;

  @NonNull
  public final PaymentCardView selectedCardView;

  public DialogCvvBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnPay, AppCompatEditText ETCVV, View closeBtn,
      PaymentCardView selectedCardView) {
    // The 0 means this layout has no observable fields for the base class to track.
    super(_bindingComponent, _root, 0);
    this.BtnPay = BtnPay;
    this.ETCVV = ETCVV;
    this.closeBtn = closeBtn;
    this.selectedCardView = selectedCardView;
  }

  @Nullable
  public CVVDialogViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable CVVDialogViewModel viewModel);
}
