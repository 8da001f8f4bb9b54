/*
 * Binds the selected building details layout, which declares no variables or expressions, so its
 * work happens in the constructor. The views are mapped into a five-slot array, the header include
 * is wrapped in its own binding, and the binding registers itself on the root view.
 * executeBindings only clears the dirty bits.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.databinding.WidgetAddedBuildingsItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentSelectedBuildingsDetailsBindingImpl extends FragmentSelectedBuildingsDetailsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are found by view id; slot 3 is located but not passed to the base class.
        sViewsWithIds.put(ae.mitevel.dari.commons.views.R.id.buildingHeader, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(2131363513, 3);
        sViewsWithIds.put(ae.mitevel.dari.commons.views.R.id.unitsRV, 4);
    }

    public FragmentSelectedBuildingsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentSelectedBuildingsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header slot is wrapped with WidgetAddedBuildingsItemBinding.bind only if that view
        // was found. Otherwise the base class receives null for buildingHeader.
        super(bindingComponent, root
            , bindings[1] != null ? WidgetAddedBuildingsItemBinding.bind((android.view.View) bindings[1]) : null
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 so hasPendingBindings reports true until the empty rebind runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
