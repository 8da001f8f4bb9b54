/*
 * Concrete binding for the bottom-sheet popup layout. The public constructor asks mapBindings to
 * collect the root and two id-marked views into a three-slot array, and the private constructor
 * passes slots 1 and 2 to the base fields. The layout binds no variables, so mDirtyFlags only
 * records whether a binding pass is still pending. invalidateAll sets it and schedules a pass,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SingleChoiceBottomSheetPopupWindowBindingImpl extends SingleChoiceBottomSheetPopupWindowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * bgView lands in 1 and optionsRV in 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a binding pass is pending. The constructor's call to invalidateAll replaces
     * the initial -1 with 1 before anything can query it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bgView, 1);
        sViewsWithIds.put(R.id.optionsRV, 2);
    }


    public SingleChoiceBottomSheetPopupWindowBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Three slots: the root plus the two views listed in sViewsWithIds. sIncludes is null, so
        // no included layouts are mapped.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SingleChoiceBottomSheetPopupWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        super(bindingComponent, root, (View) objArray[1], (RecyclerView) objArray[2]);
        ((ConstraintLayout) objArray[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, so the binding can be looked
        // up again from the view.
        root.setTag(R.id.dataBinding, this);
        // The first pass is requested here, so hasPendingBindings reports true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock as the read in hasPendingBindings and the reset in
            // executeBindings, so every thread sees a consistent flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so no id is accepted and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work is clearing the flag. After this, hasPendingBindings returns false
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }

}
