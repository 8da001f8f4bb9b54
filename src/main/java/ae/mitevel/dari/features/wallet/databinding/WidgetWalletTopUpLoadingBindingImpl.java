/*
 * Shows a processing message on the top-up loading widget, built from the TopUpLoading state's
 * currency and amount. setLoadingScreenData stores the state, marks it dirty and requests a
 * rebind. executeBindings later takes and clears the dirty bits and writes the formatted title.
 * The widget has no click handling and observes no fields, so the title changes only through the
 * setter or invalidateAll.
 */
package ae.mitevel.dari.features.wallet.databinding;

import ae.mitevel.dari.commons.ui.extensions.DoubleExtensionsKt;
import ae.mitevel.dari.features.wallet.R;
import ae.mitevel.dari.features.wallet.topup.WalletTopUpViewState;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WidgetWalletTopUpLoadingBindingImpl extends WidgetWalletTopUpLoadingBinding {

    /**
     * Gives slots 2 to 4 of the 5-slot bindings array to views found by layout id, while slot 0 is
     * the root and slot 1 the title.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks new loading data and bit 2 a full invalidation; invalidateAll replaces the
     * starting -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public WidgetWalletTopUpLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WidgetWalletTopUpLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        TVTitle.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingLogoIV, 2);
        sViewsWithIds.put(R.id.loadingContainer, 3);
        sViewsWithIds.put(R.id.loadingMessage_tv, 4);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the same id the setter passes to notifyPropertyChanged, and any other id returns
        // false.
        if (24 == variableId) {
            setLoadingScreenData((WalletTopUpViewState.TopUpLoading) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLoadingScreenData(@Nullable WalletTopUpViewState.TopUpLoading LoadingScreenData) {
        this.mLoadingScreenData = LoadingScreenData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WalletTopUpViewState.TopUpLoading loadingScreenData = this.mLoadingScreenData;
        double amount = 0.0;
        String currency = null;
        String label = null;
        // Mask 3 covers both bits, so any pending change rebuilds the title; for example,
        // setLoadingScreenData alone leaves the flags at 1, and 1 & 3 is nonzero.
        if ((dirtyFlags & 3L) != 0) {
            // A null state still produces a title, formatted from a null currency and an amount of
            // 0.0.
            if (loadingScreenData != null) {
                currency = loadingScreenData.getCurrency();
                amount = loadingScreenData.getAmount();
            }
            label = TVTitle.getResources().getString(R.string.lbl_top_up_processing, currency, DoubleExtensionsKt.formatCurrency(amount));
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.TVTitle, label);
        }
    }
}
