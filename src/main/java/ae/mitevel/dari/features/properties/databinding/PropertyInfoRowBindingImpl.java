/*
 * Binds the info row layout without any variables. The constructor maps two views by ID, registers
 * this binding on the root view and marks it dirty. executeBindings only clears that flag.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.properties.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PropertyInfoRowBindingImpl extends PropertyInfoRowBinding {
    /**
     * Puts the title in slot 1 and the description in slot 2, with slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362166, 1);
        sparseIntArray.put(R.id.TVDesc, 2);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public PropertyInfoRowBindingImpl(@Nullable DataBindingComponent obj, @NonNull View view) {
        // Asks for 3 slots: the root plus the two ID-mapped text views.
        this(obj, view, ViewDataBinding.mapBindings(obj, view, 3, null, sViewsWithIds));
    }

    private PropertyInfoRowBindingImpl(DataBindingComponent obj, View view, Object[] objArr) {
        // Swaps the slot order to match the superclass: slot 2, the description, goes first and
        // slot 1, the title, goes second.
        super(obj, view, (TextView) objArr[2], (TextView) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Sets the dirty bit so the first frame runs a binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable ID as unhandled, since the layout declares none.
        return false;
    }
}
