/*
 * Typed handle for the lease sub-view layout, exposing four text views for end date, start date,
 * tenant name and unit number values. A concrete subclass sets the fields once in the constructor.
 * Callers get an instance through either inflate method, which inflates the layout and returns the
 * binding tied to it.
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

public abstract class ContractLeaseSubViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVEndDateValue;
    @NonNull
    public final AppCompatTextView TVStartDateValue;
    @NonNull
    public final AppCompatTextView TVTenantNameValue;
    @NonNull
    public final AppCompatTextView TVUnitNumberValue;

    /**
     * Parameter order is end date, start date, tenant name, unit number; swapping two would put
     * each value under the other label. The 0 tells the base class that no fields are observed.
     */
    public ContractLeaseSubViewBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(obj, view, 0);
        this.TVEndDateValue = appCompatTextView;
        this.TVStartDateValue = appCompatTextView2;
        this.TVTenantNameValue = appCompatTextView3;
        this.TVUnitNumberValue = appCompatTextView4;
    }

    @NonNull

    public static ContractLeaseSubViewBinding inflate(@NonNull LayoutInflater inflater) {

        // There is no parent and no attaching, so the caller must add the returned root view to a
        // container itself.
        return inflate(inflater, null, false);

    }


    @NonNull
    public static ContractLeaseSubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.contract_lease_sub_view, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
