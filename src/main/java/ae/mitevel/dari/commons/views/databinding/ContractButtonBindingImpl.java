/*
 * Concrete data binding for contract_button, a layout with no variables or expressions. A single
 * dirty flag tracks whether a rebind is pending: the constructor and invalidateAll set it and ask
 * for a rebind, and executeBindings clears it without touching any view.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class ContractButtonBindingImpl extends ContractButtonBinding {

    /**
     * Starts with all bits set, so the binding counts as pending before the constructor resets it
     * to the one flag in use.
     */
    private long mDirtyFlags = -1;

    public ContractButtonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of size 1, and slot 0 holds the root, which for this layout
        // is the MaterialButton itself.
        super(bindingComponent, root,
                (MaterialButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the view's plain tag, leaving the binding reference below as the only tag set
        // here.
        this.btnAction.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the library can find it again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected and false tells the caller nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
