/*
 * Declares the success screen's binding contract: four views exposed from the layout and two
 * bindable variables, the view model and the top-up confirmation. The getters return the stored
 * fields directly, while subclasses implement the setters so that storing a value also schedules a
 * rebind.
 */
package ae.mitevel.dari.features.wallet.databinding;

import ae.mitevel.dari.core.local.entity.TopUpConfirmation;
import ae.mitevel.dari.features.wallet.topup.success.WalletTopUpSuccessViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWalletTopUpSuccessBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton BtnDone;
    @NonNull
    public final TextView TVAmount;
    @NonNull
    public final TextView TVTitle;
    @NonNull
    public final TextView TVTransactionID;
    @Bindable
    public WalletTopUpSuccessViewModel mViewModel;
    @Bindable
    public TopUpConfirmation mConfirmation;

    public FragmentWalletTopUpSuccessBinding(Object _bindingComponent, View _root, AppCompatButton BtnDone, TextView TVAmount, TextView TVTitle, TextView TVTransactionID) {
        // Passes zero observed local fields, so a change inside the view model or the confirmation
        // does not trigger a rebind by itself; only the setters do.
        super(_bindingComponent, _root, 0);
        this.BtnDone = BtnDone;
        this.TVAmount = TVAmount;
        this.TVTitle = TVTitle;
        this.TVTransactionID = TVTransactionID;
    }

    @Nullable
    public WalletTopUpSuccessViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable WalletTopUpSuccessViewModel ViewModel);

    @Nullable
    public TopUpConfirmation getConfirmation() {
        return mConfirmation;
    }

    public abstract void setConfirmation(@Nullable TopUpConfirmation Confirmation);
}
