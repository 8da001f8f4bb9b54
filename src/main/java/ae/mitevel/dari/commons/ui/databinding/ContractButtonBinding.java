/*
 * Base data binding for a layout with one MaterialButton, exposed as btnAction; it declares no
 * variables and passes zero observed local fields to ViewDataBinding.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ContractButtonBinding extends ViewDataBinding {
  public final MaterialButton btnAction;

  public ContractButtonBinding(Object _bindingComponent, View _root, MaterialButton btnAction) {
    super(_bindingComponent, _root, 0);
    this.btnAction = btnAction;
  }
}
