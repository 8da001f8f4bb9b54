/*
 * Typed handle for the PoA sub-view layout, exposing end date value, PoA type value, second party
 * name and start date value text views. A concrete subclass fills them once in the constructor.
 * Either inflate method inflates the layout and returns its binding for callers to fill.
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

public abstract class ContractPoaSubViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVEndDateValue;
    @NonNull
    public final AppCompatTextView TVPoATypeValue;
    @NonNull
    public final AppCompatTextView TVSecondPartyName;
    @NonNull
    public final AppCompatTextView TVStartDateValue;

    /**
     * Parameter order is end date, PoA type, second party, start date; a subclass passing another
     * order would mislabel values. The 0 means no fields are observed.
     */
    public ContractPoaSubViewBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(obj, view, 0);
        this.TVEndDateValue = appCompatTextView;
        this.TVPoATypeValue = appCompatTextView2;
        this.TVSecondPartyName = appCompatTextView3;
        this.TVStartDateValue = appCompatTextView4;
    }

    @NonNull

    public static ContractPoaSubViewBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates detached, so the caller must add the root view to a container.
        return inflate(inflater, null, false);

    }


    @NonNull
    public static ContractPoaSubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.contract_poa_sub_view, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
