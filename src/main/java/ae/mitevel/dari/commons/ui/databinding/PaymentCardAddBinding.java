/*
 * Abstract data-binding type for R.layout.payment_card_add that exposes no view fields; inflate
 * creates it through ViewDataBinding.inflateInternal.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentCardAddBinding extends ViewDataBinding {
  /**
   * Reorders its own arguments into the superclass order: component, root, then local field count.
   */
  public PaymentCardAddBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PaymentCardAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so with true the inflated view is added to root straight
    // away; the null means no DataBindingComponent is supplied.
    return ViewDataBinding.<PaymentCardAddBinding>inflateInternal(inflater, R.layout.payment_card_add, root, attachToRoot, null);
  }
}
