/*
 * Declares the typed fields for the contract_button data-binding layout, with the concrete wiring
 * done by its Impl subclass. inflate hands the work to the data-binding library, which builds the
 * subclass through its generated mapper.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ContractButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAction;

  protected ContractButtonBinding(Object _bindingComponent, View _root, MaterialButton btnAction) {
    // The last argument 0 tells ViewDataBinding that this layout observes no local fields.
    super(_bindingComponent, _root, 0);
    this.btnAction = btnAction;
  }

  @NonNull
  public static ContractButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false and no binding component is given; the cast is needed because
    // inflateInternal returns a general ViewDataBinding.
    return (ContractButtonBinding)ViewDataBinding.<ContractButtonBinding>inflateInternal(inflater, R.layout.contract_button, parent, false, null);
  }
}
