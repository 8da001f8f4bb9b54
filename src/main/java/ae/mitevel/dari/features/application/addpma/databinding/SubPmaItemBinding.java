/*
 * Declares the contract number, first party and second party text views of a sub-PMA list item and
 * inflates its layout with the default binding component.
 */
package ae.mitevel.dari.features.application.addpma.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

public abstract class SubPmaItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contractNumberTV;

  @NonNull
  public final TextView firstPartyTV;

  @NonNull
  public final TextView secondPartyTV;

  public SubPmaItemBinding(Object _bindingComponent, View _root,
      TextView contractNumberTV, TextView firstPartyTV, TextView secondPartyTV) {
    super(_bindingComponent, _root, 0);
    this.contractNumberTV = contractNumberTV;
    this.firstPartyTV = firstPartyTV;
    this.secondPartyTV = secondPartyTV;
  }

  @NonNull
  public static SubPmaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout parameters, and with attachToRoot true the inflated view is also
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sub_pma_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
