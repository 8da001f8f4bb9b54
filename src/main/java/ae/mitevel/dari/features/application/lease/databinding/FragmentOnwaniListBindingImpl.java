/*
 * Binds the Onwani list layout, whose only binding work is to keep the submit button disabled.
 * invalidateAll sets dirty bit 0x1, and executeBindings clears the flags under the lock and, when
 * that bit was set, calls the enabled adapter with false. No variable or field change in this
 * class sets that bit, so only invalidateAll does.
 */
package ae.mitevel.dari.features.application.lease.databinding;

import ae.mitevel.dari.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentOnwaniListBindingImpl extends FragmentOnwaniListBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and RecyclerView are found by id into slots 2 and 3, while the root and
        // button in slots 0 and 1 are found by tag.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.onwaniAddressRecyclerView, 3);
    }

    /**
     * Starts at -1 so the binding reports pending work until invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1;

    public FragmentOnwaniListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentOnwaniListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[2]);
        this.BtnSubmit.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 1, so the first executeBindings disables
        // BtnSubmit; a later call with flags 0 leaves it alone, so enabling the button elsewhere
        // holds until the next invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt.enabled(this.BtnSubmit, false);
        }
    }
}
