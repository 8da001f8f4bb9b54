/*
 * Base binding for the contract-accepted screen. It holds typed references to the views other code
 * uses and the bindable view model, and leaves setViewModel and the actual binding work to a
 * subclass. Each view field is final and set once in the constructor from the views the subclass
 * passes in.
 */
package ae.mitevel.dari.features.contractaccepted.databinding;

import ae.mitevel.dari.commons.views.application.SellAndPurchaceConfirmView;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.contractaccepted.ContractAcceptedViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContractAcceptedBinding extends ViewDataBinding {
    @Bindable
    public ContractAcceptedViewModel mViewModel;
    @NonNull
    public final AppCompatTextView TVPaidByValue;
    @NonNull
    public final AppCompatTextView TVTransactionFeePercentage;
    @NonNull
    public final AppCompatTextView TVTransationFeeValue;
    @NonNull
    public final AppCompatButton btnBookAppointment;
    @NonNull
    public final LoadingFullScreenView fullScreenLoadingView;
    @NonNull
    public final SellAndPurchaceConfirmView sellPurchace;
    @NonNull
    public final Toolbar toolbar;

    @Nullable
    public ContractAcceptedViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ContractAcceptedViewModel contractAcceptedViewModel);

    public FragmentContractAcceptedBinding(Object _bindingComponent, View _root, AppCompatTextView TVPaidByValue2, AppCompatTextView TVTransactionFeePercentage2, AppCompatTextView TVTransationFeeValue2, AppCompatButton btnBookAppointment2, LoadingFullScreenView fullScreenLoadingView2, SellAndPurchaceConfirmView sellPurchace2, Toolbar toolbar2) {
        // Passing 0 here means the binding tracks no observable fields, so the views rebind only
        // through explicit calls such as setViewModel and invalidateAll.
        super(_bindingComponent, _root, 0);
        this.TVPaidByValue = TVPaidByValue2;
        this.TVTransactionFeePercentage = TVTransactionFeePercentage2;
        this.TVTransationFeeValue = TVTransationFeeValue2;
        this.btnBookAppointment = btnBookAppointment2;
        this.fullScreenLoadingView = fullScreenLoadingView2;
        this.sellPurchace = sellPurchace2;
        this.toolbar = toolbar2;
    }
}
