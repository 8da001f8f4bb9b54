/*
 * Connects the unit action layout's views to the binding fields and keeps the rebind bookkeeping,
 * even though this binding accepts no variables and binds no values. The constructor maps six view
 * slots, tags the root with this binding and schedules one bind; executeBindings then only clears
 * mDirtyFlags, so hasPendingBindings turns false after that first pass.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.features.properties.BR;
import androidx.annotation.Nullable;
import ae.mitevel.dari.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class UnitActionViewBindingImpl extends UnitActionViewBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.actionContainer, 1);
        sViewsWithIds.put(R.id.btnRenewContract, 2);
        sViewsWithIds.put(R.id.btnModifyContract, 3);
        sViewsWithIds.put(R.id.btnTerminateContract, 4);
        sViewsWithIds.put(R.id.btnDownloadContract, 5);
    }

    public UnitActionViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the outer layout, which is not in the id table; slots 1 to 5 follow the table
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UnitActionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from the slot numbers:
        // actionContainer 1, download 5, modify 3, renew 2, terminate 4, outer layout 0; keep the
        // two in step when editing.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (MaterialButton) bindings[5], (MaterialButton) bindings[3], (MaterialButton) bindings[2], (MaterialButton) bindings[4], (ConstraintLayout) bindings[0]);
        this.layoutActionAndDownload.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so every setVariable call reports false.
        return false;
    }
}
