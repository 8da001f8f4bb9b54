/*
 * Data binding for the single-choice bottom sheet, which binds no variables. It maps the root
 * ConstraintLayout to slot 0 and the options RecyclerView to slot 1, tags the root with itself and
 * schedules one binding pass. mDirtyFlags only records whether that pass has run; executeBindings
 * clears it and writes nothing to the views.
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

public class SingleChoiceBottomSheetBindingImpl extends SingleChoiceBottomSheetBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optionsRV, 1);
    }
    public long mDirtyFlags = -1L;

    public SingleChoiceBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: the root, plus the one id registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SingleChoiceBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending, and 0x1 is the only bit used.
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // nothing is bound; just clear the pending state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected with false.
        return false;
    }
}
