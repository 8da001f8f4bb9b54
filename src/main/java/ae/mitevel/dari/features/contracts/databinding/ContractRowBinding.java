/*
 * Base binding for the contract row layout: it holds the row's card, its three text views, a sub
 * view container and a radio button, plus the Contract variable. The static inflate method builds
 * a concrete binding from the contract_row layout, and subclasses supply setItem, which decides
 * how a new contract is handled.
 */
package ae.mitevel.dari.features.contracts.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.ui.model.Contract;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public abstract class ContractRowBinding extends ViewDataBinding {
    public final AppCompatTextView TVContractDetails;
    public final AppCompatTextView TVContractID;
    public final AppCompatTextView TVContractStatus;
    public final MaterialCardView contractCard;
    public final FrameLayout contractSubView;
    public final AppCompatRadioButton radioButton;
    /**
     * Contract shown by this row; it stays null until setItem stores one, and getItem returns it
     * as is.
     */
    public Contract mItem;

    public ContractRowBinding(Object bindingComponent, View root, AppCompatTextView tVContractDetails, AppCompatTextView tVContractID, AppCompatTextView tVContractStatus, MaterialCardView contractCard2, FrameLayout contractSubView2, AppCompatRadioButton radioButton2) {
        // The zero tells the base binding that this layout observes no fields, so no observable is
        // ever registered for change callbacks.
        super(bindingComponent, root, 0);
        this.TVContractDetails = tVContractDetails;
        this.TVContractID = tVContractID;
        this.TVContractStatus = tVContractStatus;
        this.contractCard = contractCard2;
        this.contractSubView = contractSubView2;
        this.radioButton = radioButton2;
    }

    @Nullable
    public Contract getItem() {
        return mItem;
    }

    public abstract void setItem(Contract contract);

    @NonNull
    public static ContractRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Delegates to the data binding runtime with the default component; attachToRoot decides
      // whether the inflated row is added to root, which may be null.
      return ViewDataBinding.inflateInternal(inflater, R.layout.contract_row, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
