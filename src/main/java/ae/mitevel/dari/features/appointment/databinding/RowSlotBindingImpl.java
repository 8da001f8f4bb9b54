/*
 * Connects a slot row to a Slot variable. Construction maps three views, passing index 2 as the
 * slot text and index 0 as the card, then invalidateAll sets bit 0x2 and requests a rebind.
 * setSlot only keeps the value and executeBindings only clears the flags, so no view is written
 * from the slot by this class.
 */
package ae.mitevel.dari.features.appointment.databinding;

import ae.mitevel.dari.core.remote.response.Slot;
import ae.mitevel.dari.features.appointment.BR;
import ae.mitevel.dari.features.appointment.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class RowSlotBindingImpl extends RowSlotBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numeric id is used as it stands and maps to index 1; that view is not passed on to
        // the superclass.
        sViewsWithIds.put(2131361897, 1);
        sViewsWithIds.put(R.id.TV_slot, 2);
    }
    public long mDirtyFlags = -1L;
    public RowSlotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RowSlotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cardView is taken from index 0 of the mapped array, and its tag is cleared on the next
        // line.
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (MaterialCardView) bindings[0]);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 keeps hasPendingBindings true until the requested pass runs
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other variable id returns false and leaves mSlot unchanged.
            if (BR.slot == variableId) {
                setSlot((Slot) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSlot(@Nullable Slot slot) {
        this.mSlot = slot;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
