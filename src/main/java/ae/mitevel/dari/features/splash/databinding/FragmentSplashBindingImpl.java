/*
 * Concrete splash binding for a layout whose root is a single ImageView with no ids and no
 * variables. mapBindings, given one slot and no id table, captures only the root. As with the
 * intro page, the dirty flag only records whether a binding pass is pending: invalidateAll sets it
 * to 1 and schedules a rebind, and executeBindings clears it.
 */
package ae.mitevel.dari.features.splash.databinding;

import ae.mitevel.dari.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSplashBindingImpl extends FragmentSplashBinding {
    public long mDirtyFlags;

    public FragmentSplashBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One slot for the root and no id table, since no child views are bound.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private FragmentSplashBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 0 observable fields; the component is passed as the last argument.
        super(0, view, dataBindingComponent);
        // -1 marks every bit dirty until invalidateAll sets the real initial state.
        this.mDirtyFlags = -1L;
        ((ImageView) objArr[0]).setTag(null);
        // Stores the binding on the root so DataBindingUtil.getBinding can find it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports true for any id without storing anything.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables in this layout.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields, so this never requests a rebind.
        return false;
    }
}
