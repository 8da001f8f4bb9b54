/*
 * Binds a layout whose root is itself the MaterialButton: mapBindings fills a single slot, slot 0,
 * and that entry becomes btnAction. No variables exist, so executeBindings only clears the dirty
 * flags and setVariable rejects every id.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ContractButtonBindingImpl extends ContractButtonBinding {
    public ContractButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, (MaterialButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        // Clears the tag the library read while mapping, here on the button that is also the root.
        this.btnAction.setTag(null);

        this.setRootTag(root);

        // Replaces the all-ones start value with 0x1 and queues a bind, which only resets the
        // flags to zero.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized(this) {
                this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                this.mDirtyFlags = 0x1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (this.mDirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id, telling callers this layout has no variables.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
