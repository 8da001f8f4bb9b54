/*
 * Concrete binding for the guest service row with no bound variables. It maps the layout once,
 * clears the root layout's binding tag, registers itself on the root view and marks one pending
 * pass, which executeBindings only clears.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.commons.ui.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowHomeServiceGuestBindingImpl extends RowHomeServiceGuestBinding {
    /**
     * Gives the title and description views slots 1 and 2 of the 3-entry array; slot 0 is the
     * tagged ConstraintLayout, the only slot the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        sparseIntArray.put(R.id.tvServiceDesc, 2);
    }

    public RowHomeServiceGuestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout before initialising the base binding.
    private RowHomeServiceGuestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields first and the component last to match the parent's reordered
        // constructor.
        super(0, root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Sets the single dirty bit so hasPendingBindings reports true until the next executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Rejects every variable id and returns false without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
