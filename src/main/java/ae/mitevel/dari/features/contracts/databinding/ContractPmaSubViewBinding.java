/*
 * Typed handle for the PMA sub-view layout, exposing five text views: end date value, first party
 * name, PMA type value, second party name and start date value. A concrete subclass sets them once
 * through the constructor. The inflate methods inflate the layout and return its binding, and
 * callers set text on these fields directly.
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

public abstract class ContractPmaSubViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVEndDateValue;
    @NonNull
    public final AppCompatTextView TVFirstPartyName;
    @NonNull
    public final AppCompatTextView TVPMATypeValue;
    @NonNull
    public final AppCompatTextView TVSecondPartyName;
    @NonNull
    public final AppCompatTextView TVStartDateValue;

    /**
     * Parameter order is end date, first party, PMA type, second party, start date, which is not
     * the on-screen order, so the subclass must match it exactly. The 0 means no fields are
     * observed.
     */
    public ContractPmaSubViewBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        super(obj, view, 0);
        this.TVEndDateValue = appCompatTextView;
        this.TVFirstPartyName = appCompatTextView2;
        this.TVPMATypeValue = appCompatTextView3;
        this.TVSecondPartyName = appCompatTextView4;
        this.TVStartDateValue = appCompatTextView5;
    }

    @NonNull

    public static ContractPmaSubViewBinding inflate(@NonNull LayoutInflater inflater) {

        // Does not attach to any parent; the caller adds the returned root view.
        return inflate(inflater, null, false);

    }


    @NonNull
    public static ContractPmaSubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Uses DataBindingUtil's default component for the new binding.
      return ViewDataBinding.inflateInternal(inflater, R.layout.contract_pma_sub_view, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
