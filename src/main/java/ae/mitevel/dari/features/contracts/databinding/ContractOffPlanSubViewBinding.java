/*
 * Typed handle for the off-plan sub-view layout, exposing buyer name title and value, plot address
 * title and value, and project name value text views. A concrete subclass assigns them once
 * through the constructor. Either inflate method inflates the layout and returns its binding, and
 * callers then write text into these fields.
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

public abstract class ContractOffPlanSubViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVBuyerNameTitle;
    @NonNull
    public final AppCompatTextView TVBuyerNameValue;
    @NonNull
    public final AppCompatTextView TvPlotAddressTitle;
    @NonNull
    public final AppCompatTextView TvPlotAddressValue;
    @NonNull
    public final AppCompatTextView TvProjectNameValue;

    /**
     * Parameter order is buyer title, buyer value, plot title, plot value, project name; a
     * mismatched order would swap labels and values. The 0 means no fields are observed.
     */
    public ContractOffPlanSubViewBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        super(obj, view, 0);
        this.TVBuyerNameTitle = appCompatTextView;
        this.TVBuyerNameValue = appCompatTextView2;
        this.TvPlotAddressTitle = appCompatTextView3;
        this.TvPlotAddressValue = appCompatTextView4;
        this.TvProjectNameValue = appCompatTextView5;
    }

    @NonNull

    public static ContractOffPlanSubViewBinding inflate(@NonNull LayoutInflater inflater) {

        // With no parent and no attaching, the caller must add the returned root view to a
        // container.
        return inflate(inflater, null, false);

    }


    @NonNull
    public static ContractOffPlanSubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Any component set through DataBindingUtil is passed along here.
      return ViewDataBinding.inflateInternal(inflater, R.layout.contract_off_plan_sub_view, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
