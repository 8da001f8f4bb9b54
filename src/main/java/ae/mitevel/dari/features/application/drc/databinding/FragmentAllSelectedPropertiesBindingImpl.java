/*
 * Implements the all-selected-properties binding, which has only one dynamic binding: the toolbar
 * back button. The constructor maps 4 slots and creates one callback, then marks everything dirty.
 * executeBindings installs the back listener on a full rebind, and a back tap dismisses the view
 * model that is current at click time. setViewModel only stores the model and schedules a pass,
 * and mDirtyFlags is guarded by synchronizing on this.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.features.application.drc.BR;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.drc.R;
import ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.AllSelectedPropertiesViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentAllSelectedPropertiesBindingImpl extends FragmentAllSelectedPropertiesBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler and the loading view take slots 2 and 3, the toolbar slot 1 and the root
        // slot 0, which together give the count 4 passed to mapBindings.
        sViewsWithIds.put(R.id.propertiesRV, 2);
        sViewsWithIds.put(R.id.fullScreenLoadingView, 3);
    }

    // listeners
    public final OnClickListener mCallback1;

    /**
     * Starts with every bit set so bindings count as pending until the constructor's invalidateAll
     * sets the value to 2.
     */
    public long mDirtyFlags = -1L;

    public FragmentAllSelectedPropertiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAllSelectedPropertiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LoadingFullScreenView) (bindings[3]), (RecyclerView) (bindings[2]), (Toolbar) (bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The toolbar is the only child view that gets a listener, which is installed in
        // executeBindings.
        this.toolbar.setTag(null);
        // register this binding on the root view
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the flags to 2 so that the first pass installs the back-button listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of ORing it in, which drops bit 0x1; that is harmless because the
            // only block in executeBindings tests bit 0x2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so only setViewModel or invalidateAll schedule a rebind.
        return false;
    }

    @Override
    public final void setViewModel(AllSelectedPropertiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 45 and then requests a rebind, which leaves the views as they are
        // because no block tests bit 0x1.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The back listener is bound once; it does not need rebinding when the model changes,
        // because the click handler reads mViewModel at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.AllSelectedPropertiesViewModel viewModel = mViewModel;
        // sourceId is not checked because only one callback exists; without a view model the tap
        // does nothing.
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.dismiss()
            viewModel.dismiss();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the BR.viewModel id is accepted, and any other id returns false without changing
        // state.
        if (BR.viewModel == variableId) {
            setViewModel((AllSelectedPropertiesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
