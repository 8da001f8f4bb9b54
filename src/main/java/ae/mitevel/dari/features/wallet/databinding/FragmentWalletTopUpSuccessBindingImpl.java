/*
 * Fills the top-up success screen from a TopUpConfirmation and routes the done button to the view
 * model. Each setter stores its value, ORs in its own dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits and refreshes only the views whose inputs
 * changed. The title is formatted from the confirmation's currency and amount, the transaction id
 * is shown as given, and a click on the done button posts a dismiss event to the current view
 * model.
 */
package ae.mitevel.dari.features.wallet.databinding;

import ae.mitevel.dari.commons.ui.extensions.DoubleExtensionsKt;
import ae.mitevel.dari.core.local.entity.TopUpConfirmation;
import ae.mitevel.dari.features.wallet.R;
import ae.mitevel.dari.features.wallet.generated.callback.OnClickListener;
import ae.mitevel.dari.features.wallet.topup.success.WalletTopUpSuccessEvent;
import ae.mitevel.dari.features.wallet.topup.success.WalletTopUpSuccessViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentWalletTopUpSuccessBindingImpl extends FragmentWalletTopUpSuccessBinding implements OnClickListener.Listener {

    /**
     * Gives slots 4 to 16 to views found by layout id, while slots 0 to 3 are the root, title,
     * transaction id and done button; slot 9, the successMessage_tv view, is what the base class
     * receives as TVAmount.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new confirmation, bit 2 a new view model and bit 4 a full invalidation;
     * invalidateAll replaces the starting -1 with 4.
     */
    public long mDirtyFlags = -1L;
    public final OnClickListener mCallback6;

    public FragmentWalletTopUpSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentWalletTopUpSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[3], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[2]);
        BtnDone.setTag((Object) null);
        TVTitle.setTag((Object) null);
        TVTransactionID.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.successLogoIV, 6);
        sViewsWithIds.put(R.id.successDate, 7);
        sViewsWithIds.put(R.id.successTime, 8);
        sViewsWithIds.put(R.id.successMessage_tv, 9);
        sViewsWithIds.put(R.id.TVFee, 10);
        sViewsWithIds.put(R.id.TVFeeTitle, 11);
        sViewsWithIds.put(R.id.topUpGroup, 12);
        sViewsWithIds.put(R.id.TVDS, 13);
        sViewsWithIds.put(R.id.TVTotalAmountTitle, 14);
        sViewsWithIds.put(R.id.TVTotalAmount, 15);
        sViewsWithIds.put(R.id.separatorView, 16);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 7 and 45 match the ids the setters pass to notifyPropertyChanged, and any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (7 == variableId) {
            setConfirmation((TopUpConfirmation) variable);
        } else if (45 == variableId) {
            setViewModel((WalletTopUpSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setConfirmation(@Nullable TopUpConfirmation Confirmation) {
        this.mConfirmation = Confirmation;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable WalletTopUpSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // executeBindings never tests bit 2, because the click handler reads mViewModel at
            // click time, so a new view model takes effect without rebinding.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String transactionId = null;
        double amount = 0.0;
        TopUpConfirmation confirmation = this.mConfirmation;
        String label = null;
        String currency = null;
        // Mask 5 means either a new confirmation (1) or a full invalidation (4). For example,
        // after setConfirmation alone the flags are 1: 1 & 5 is nonzero, so the texts refresh,
        // while 1 & 4 is zero, so the listener is left alone.
        if ((dirtyFlags & 5L) != 0) {
            // With a null confirmation the title is still built, from a null currency and an
            // amount of 0.0, and the transaction id text is set to null.
            if (confirmation != null) {
                transactionId = confirmation.getTransactionId();
                currency = confirmation.getCurrency();
                amount = confirmation.getAmount();
            }
            // The string resource takes the currency first and the formatted amount second as its
            // format arguments.
            label = TVTitle.getResources().getString(R.string.lbl_succees_top_up, currency, DoubleExtensionsKt.formatCurrency(amount));
        }
        if ((dirtyFlags & 4L) != 0) {
            BtnDone.setOnClickListener(this.mCallback6);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.TVTitle, label);
            TextViewBindingAdapter.setText(this.TVTransactionID, transactionId);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        WalletTopUpSuccessViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.get_event().postValue(WalletTopUpSuccessEvent.Dismiss.INSTANCE);
        }
    }
}
