/*
 * Concrete binding for the add-card layout. sViewsWithIds assigns four child ids to slots 1 to 4
 * for mapBindings, and the constructor tags the root and marks everything dirty. A single
 * mDirtyFlags field tracks whether a rebind is pending. The layout has no variables or
 * expressions, so executeBindings only clears that flag.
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

public class PaymentCardAddBindingImpl extends PaymentCardAddBinding {

    /**
     * Maps child ids to slots 1 to 4; slot 0 is reserved for the root, which the constructor casts
     * to ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardIcon, 1);
        sViewsWithIds.put(R.id.ImgNext, 2);
        sViewsWithIds.put(R.id.BtnNext, 3);
        sViewsWithIds.put(R.id.TVTitle, 4);
    }

    public PaymentCardAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root at 0 plus the four table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PaymentCardAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are registered and
        // onFieldChange has nothing to handle.
        super(0, root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding under R.id.dataBinding so the binding can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag and requests a rebind, so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any non-zero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind schedules executeBindings instead of
        // running it directly.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state; with no expressions, there are no views to
            // update.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
