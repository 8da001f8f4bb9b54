/*
 * Binds the all-selected-properties layout so the toolbar back button calls dismiss on the view
 * model. The view model setter stores the value and sets bit 0x1, but only the full-rebind bit 0x2
 * causes view work, which is attaching the back callback. The click handler reads mViewModel when
 * it fires, so a view model set after binding still receives clicks.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentSelectedPropertiesAllBindingImpl extends FragmentSelectedPropertiesAllBinding implements ae.mitevel.dari.commons.views.generated.callback.OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 are found by id. Slots 0 and 1, the root and the toolbar, are found by
        // layout tag, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ae.mitevel.dari.commons.views.R.id.propertiesRV, 2);
        sViewsWithIds.put(2131363471, 3);
    }
    /**
     * The single callback carries source id 1, so the click handler does not branch on the id.
     */
    public final OnClickListener mCallback45;

    public FragmentSelectedPropertiesAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentSelectedPropertiesAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback45 = new ae.mitevel.dari.commons.views.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Accepts only id 45; any other id returns false, and a value of another type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.AllSelectedPropertiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the bit under the lock shared with executeBindings, then notifies listeners and
     * schedules a rebind.
     */
    public final void setViewModel(@Nullable ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.AllSelectedPropertiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Calls dismiss directly instead of posting an event, and skips the call when no view model is
     * set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.AllSelectedPropertiesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dismiss();
        }
    }

    /**
     * Copies and clears the bits under the lock. A full rebind (0x2) is the only case that touches
     * a view.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback45);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
