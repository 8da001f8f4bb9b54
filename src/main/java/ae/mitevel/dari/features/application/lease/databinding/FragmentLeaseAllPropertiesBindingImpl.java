/*
 * Binds the all-properties lease layout to its view model through dirty flags. Bit 0x1 records a
 * new view model and bit 0x2 a full invalidation. executeBindings reads and clears the flags under
 * the lock and acts only on 0x2, where it installs a click listener on the toolbar's back button.
 * That listener is built once in the constructor with source id 1, and it reads mViewModel only
 * when clicked, calling dismiss, so replacing the view model needs no toolbar rebinding.
 */
package ae.mitevel.dari.features.application.lease.databinding;

import ae.mitevel.dari.features.application.lease.R;
import ae.mitevel.dari.features.application.lease.generated.callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentLeaseAllPropertiesBindingImpl extends FragmentLeaseAllPropertiesBinding implements ae.mitevel.dari.features.application.lease.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array; slots 0 and 1, the root and the toolbar,
        // are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.propertiesRV, 2);
        sViewsWithIds.put(R.id.fullScreenLoadingView, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final OnClickListener mCallback1;

    public FragmentLeaseAllPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots, indices 0 to 3, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentLeaseAllPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ae.mitevel.dari.commons.views.loading.LoadingFullScreenView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // Storing this binding on the root lets the library find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        // Only id 45 is handled; any other id returns false so the caller knows the variable does
        // not belong here.
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.application.lease.multipleunits.AllSelectedPropertiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ae.mitevel.dari.features.application.lease.multipleunits.AllSelectedPropertiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after invalidateAll the flags are 2, and a view model set before the rebind
            // makes them 3, so bit 0x2 still triggers the listener setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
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
        // Example: flags of 1 from setViewModel alone skip this branch, because the installed
        // listener already reads the current view model.
        if ((dirtyFlags & 0x2L) != 0) {

            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, (android.view.View.OnClickListener)mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ae.mitevel.dari.features.application.lease.multipleunits.AllSelectedPropertiesViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.dismiss();
        }
    }
}
