/*
 * Concrete binding for the radio-button row. A static table maps view ids to slots in the array
 * that ViewDataBinding.mapBindings fills, and the private constructor casts those slots into the
 * typed fields of ItemRadioButtonBinding. It then tags the root with this binding. A single long,
 * mDirtyFlags, records pending work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. The layout declares no variables or
 * observed fields, so clearing that flag is all a bind does.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRadioButtonBindingImpl extends ItemRadioButtonBinding {

    /**
     * Each entry maps a view id to its slot in the array that mapBindings fills; the constructor
     * reads slot 0 as the root ConstraintLayout, so the entries start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.radioButton, 2);
        sViewsWithIds.put(R.id.radioButtonDisable, 3);
        sViewsWithIds.put(R.id.WarningGroup, 4);
        sViewsWithIds.put(2131361936, 5);
        sViewsWithIds.put(R.id.TVWarning, 6);
    }

    public ItemRadioButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root slot plus the six table entries at indexes 1 to 6, so
        // every index in the table fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemRadioButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match sViewsWithIds (6 TVWarning, 4 WarningGroup, 1 container, 2
        // radioButton, 3 radioButtonDisable); a mismatch yields either a ClassCastException or the
        // wrong view in a field.
        super(bindingComponent, root, (TextView) bindings[6], (Group) bindings[4]
            , (ConstraintLayout) bindings[1], (AppCompatRadioButton) bindings[2]
            , (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the binding can be retrieved
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, so that the first executeBindings pass
        // runs and clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locks on this because hasPendingBindings and executeBindings read and write the same
        // flag under this monitor.
        synchronized(this) {
                // Bit 0 is the only flag used, since there are no variables; while it is set,
                // hasPendingBindings returns true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind schedules executeBindings rather than
        // running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones value the field starts
            // with.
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
        // Returns false for every field because the constructor registered zero observable fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag: the layout has no expressions, so there is no view state to
            // update, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
