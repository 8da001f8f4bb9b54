/*
 * Binds the filters layout, which has no variables. The constructor collects views by id with
 * mapBindings, exposes four of them through the parent type and marks the binding dirty. Because
 * there are no expressions, setVariable rejects every id and executeBindings only clears the dirty
 * flags, so a rebind touches no view.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentFiltersBindingImpl extends FragmentFiltersBinding {

    /**
     * Six id entries fill slots 1 to 6 of the bindings array. Slots 3 and 4 are keyed by raw
     * resource ids; they are found but not exposed as fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.RVFilters, 2);
        sViewsWithIds.put(2131362863, 3);
        sViewsWithIds.put(2131362865, 4);
        sViewsWithIds.put(R.id.clearAllBtn, 5);
        sViewsWithIds.put(R.id.BtnSearch, 6);
    }

    // Field states
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total: slot 0 is the root ConstraintLayout and slots 1 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[6]
            , (RecyclerView) bindings[2]
            , (AppCompatButton) bindings[5]
            , (Toolbar) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // registers this binding on the root view
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One 0x1 bit is enough for invalidation, because hasPendingBindings only tests
                // whether the flags are non-zero.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // There are no cases, so every id falls to default and returns false.
        switch(variableId) {
        default:
        variableSet = false;
    }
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
