/*
 * Typed handle for the mortgage sub-view layout, exposing five text views: contract amount,
 * mortgage type, end date, mortgage bank and start date values. A concrete subclass assigns them
 * once through the constructor. Each inflate method inflates the layout and returns its binding,
 * so callers set text on these fields directly.
 */
package ae.mitevel.dari.features.contracts.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

public abstract class ContractMortgageSubViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVContractAmountValue;
    @NonNull
    public final AppCompatTextView TVContractMortgageTypeValue;
    @NonNull
    public final AppCompatTextView TVEndDateValue;
    @NonNull
    public final AppCompatTextView TVMortgageBankValue;
    @NonNull
    public final AppCompatTextView TVStartDateValue;

    /**
     * Parameter order is amount, mortgage type, end date, bank, start date, and the subclass must
     * pass views in exactly this order. The 0 means that no fields are observed.
     */
    public ContractMortgageSubViewBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        super(obj, view, 0);
        this.TVContractAmountValue = appCompatTextView;
        this.TVContractMortgageTypeValue = appCompatTextView2;
        this.TVEndDateValue = appCompatTextView3;
        this.TVMortgageBankValue = appCompatTextView4;
        this.TVStartDateValue = appCompatTextView5;
    }

    @NonNull

    public static ContractMortgageSubViewBinding inflate(@NonNull LayoutInflater inflater) {

        // With a null root and no attaching, the returned root view is detached until the caller
        // adds it to a container.
        return inflate(inflater, null, false);

    }


    @NonNull
    public static ContractMortgageSubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Uses the default component, so any component set through DataBindingUtil applies here as
      // well.
      return ViewDataBinding.inflateInternal(inflater, R.layout.contract_mortgage_sub_view, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
