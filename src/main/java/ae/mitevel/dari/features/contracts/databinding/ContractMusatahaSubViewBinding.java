/*
 * Typed handle for the musataha sub-view layout, holding an annual rent title view, an annual rent
 * value view and a first party name value view. A concrete subclass fills the three fields through
 * the constructor. The inflate methods inflate the layout and return its binding.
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

public abstract class ContractMusatahaSubViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TvAnnualRentTitle;
    @NonNull
    public final AppCompatTextView TvAnnualRentValue;
    @NonNull
    public final AppCompatTextView TvFirstPartyNameValue;

    /**
     * Parameter order is rent title, rent value, first party name; the subclass must keep this
     * order. The 0 tells the base class that no fields are observed.
     */
    public ContractMusatahaSubViewBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, 0);
        this.TvAnnualRentTitle = appCompatTextView;
        this.TvAnnualRentValue = appCompatTextView2;
        this.TvFirstPartyNameValue = appCompatTextView3;
    }

    @NonNull

    public static ContractMusatahaSubViewBinding inflate(@NonNull LayoutInflater inflater) {

        // Passes no parent and does not attach, so the caller places the returned root view
        // itself.
        return inflate(inflater, null, false);

    }


    @NonNull
    public static ContractMusatahaSubViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.contract_musataha_sub_view, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
