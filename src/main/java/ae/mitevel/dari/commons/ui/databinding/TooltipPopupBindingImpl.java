/*
 * Concrete data binding for the tooltip popup. It declares no variables and observes no fields, so
 * setVariable and onFieldChange always return false, and the only state is a dirty flag that
 * invalidateAll raises and executeBindings clears. The constructor must run its steps in order:
 * map the views, store itself on the root, then invalidate.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TooltipPopupBindingImpl extends TooltipPopupBinding {
    /**
     * Zero means nothing is pending and any other value means a rebind is owed; reads and writes
     * happen under the instance lock.
     */
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TooltipPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one view slot, and slot 0 holds the tooltip text view that the base class
        // keeps.
        super(bindingComponent, root, (AppCompatTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Starts with every bit set, so hasPendingBindings is already true before invalidateAll
        // runs.
        this.mDirtyFlags = -1L;
        this.toolTipTV.setTag(null);
        // Attaches this binding to the root under the dataBinding tag id, so the binding can be
        // found from its root view.
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and asks for a rebind, which later reaches executeBindings and clears
        // the flag to 0.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
