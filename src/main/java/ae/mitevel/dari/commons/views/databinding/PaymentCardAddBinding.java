/*
 * Abstract data-binding base for the add-payment-card layout, telling the superclass it observes
 * zero fields.
 */
package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentCardAddBinding extends ViewDataBinding {
  protected PaymentCardAddBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
