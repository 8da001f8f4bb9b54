/*
 * Base binding for the card-selection dialog layout. It exposes the card list, the close view and
 * the dialog's view model, and the concrete subclass implements setViewModel and the click wiring.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.features.payment.dialog.cardselection.PaymentCardSelectionViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogCardSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RVCards;

  @NonNull
  public final View closeBtn;

  /**
   * Null until setViewModel is called; the subclass drops close clicks while it is null.
   */
  @Bindable
  public PaymentCardSelectionViewModel mViewModel;

  public DialogCardSelectionBinding(Object _bindingComponent, View _root,
      RecyclerView RVCards, View closeBtn) {
    // No observable fields are tracked, so 0 is passed as the local field count.
    super(_bindingComponent, _root, 0);
    this.RVCards = RVCards;
    this.closeBtn = closeBtn;
  }

  @Nullable
  public PaymentCardSelectionViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable PaymentCardSelectionViewModel viewModel);
}
