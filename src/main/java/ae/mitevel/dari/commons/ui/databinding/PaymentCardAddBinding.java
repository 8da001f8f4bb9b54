package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentCardAddBinding extends ViewDataBinding {
  /**
   * Takes the superclass arguments in a different order and passes them on reordered.
   */
  public PaymentCardAddBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
