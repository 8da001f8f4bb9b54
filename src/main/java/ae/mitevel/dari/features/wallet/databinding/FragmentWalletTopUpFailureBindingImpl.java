/*
 * Binds the top-up failure screen's layout to its view model, and the only behaviour it binds is
 * the done button's click. Construction maps the layout into an 8-slot array, clears the bound
 * views' tags, creates the click callback and calls invalidateAll, which queues a rebind.
 * executeBindings then takes and clears the dirty bits and attaches the callback. A click goes
 * through _internalCallbackOnClick, which posts a dismiss event to whichever view model is set at
 * that moment. The dirty bits are shared by the setters, hasPendingBindings and executeBindings,
 * and every access to them holds the binding's own monitor.
 */
package ae.mitevel.dari.features.wallet.databinding;

import ae.mitevel.dari.features.wallet.R;
import ae.mitevel.dari.features.wallet.generated.callback.OnClickListener;
import ae.mitevel.dari.features.wallet.topup.failure.WalletTopUpFailureEvent;
import ae.mitevel.dari.features.wallet.topup.failure.WalletTopUpFailureViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentWalletTopUpFailureBindingImpl extends FragmentWalletTopUpFailureBinding implements OnClickListener.Listener {

    /**
     * Gives slots 2 to 7 of the bindings array to views found by layout id, while slots 0 and 1
     * hold the root layout and the done button.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation, and the constructor's call to
     * invalidateAll replaces the starting -1 with 2.
     */
    public long mDirtyFlags = -1L;
    public final OnClickListener mCallback3;

    public FragmentWalletTopUpFailureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentWalletTopUpFailureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[1]);
        BtnDone.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // Source id 1 is the only callback here, which is why _internalCallbackOnClick does not
        // look at its id.
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.failureLogoIV, 4);
        sViewsWithIds.put(R.id.failureMessage, 5);
        sViewsWithIds.put(R.id.failureTitle, 6);
        sViewsWithIds.put(R.id.separatorView, 7);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewModel((WalletTopUpFailureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable WalletTopUpFailureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Only bit 1 is set, and executeBindings never tests it; no rebinding is needed
            // because the click handler reads mViewModel at the moment of the click.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only a full invalidation (bit 2) attaches the listener, so it is set once after
        // construction and again after each invalidateAll.
        if ((dirtyFlags & 2L) != 0) {
            BtnDone.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        WalletTopUpFailureViewModel viewModel = this.mViewModel;
        // When no view model is set, the click is dropped without any effect.
        if (viewModel != null) {
            viewModel.get_event().postValue(WalletTopUpFailureEvent.Dismiss.INSTANCE);
        }
    }
}
