/*
 * Concrete data binding for the tooltip popup window, with no variables and no observed fields. A
 * static id table tells mapBindings where to put the views it finds, and the constructor maps
 * three slots, clears the root layout's tag, stores itself on the root and invalidates. Dirty
 * state is one long guarded by the instance lock: invalidateAll sets it to 1, executeBindings
 * resets it to 0, and hasPendingBindings reports any nonzero value.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TooltipPopupWindowBindingImpl extends TooltipPopupWindowBinding {
    /**
     * Maps a view id to its slot in the array mapBindings returns; it is filled once in the static
     * block before any instance is built.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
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

    public TooltipPopupWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(0, root, bindingComponent);
        this.mDirtyFlags = -1L;
        // Three slots: slot 0 holds the root ConstraintLayout, and slots 1 and 2 come from the ids
        // in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        View mboundView1 = (View) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Resets the root layout's tag once mapping is done, so the view's tag no longer holds a
        // value set for the binding lookup.
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The flag starts at -1 and becomes 1 here, then a rebind is requested.
        invalidateAll();
    }

    static {
        // Puts the view with this id in slot 1 of the bindings array.
        sViewsWithIds.put(2131362538, 1);
        // Puts optionsRV in slot 2 of the bindings array, which the constructor casts to
        // RecyclerView.
        sViewsWithIds.put(R.id.optionsRV, 2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
