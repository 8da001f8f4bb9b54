/*
 * Binds the all-selected-properties layout to its views and wires the toolbar's back button to the
 * view model's dismiss action. The constructor maps the layout's views into a four-slot array,
 * passes them to the base class, registers itself on the root and schedules a first bind. Rebinds
 * run through mDirtyFlags: invalidateAll sets bit 2, which makes executeBindings attach the click
 * callback, while setViewModel sets only bit 1, because the callback reads the current model when
 * the click happens.
 */
package ae.mitevel.dari.features.application.lease.databinding;

import ae.mitevel.dari.features.application.lease.BR;
import androidx.annotation.Nullable;
import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.lease.generated.callback.OnClickListener;
import ae.mitevel.dari.features.application.lease.multipleunits.AllSelectedPropertiesViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSelectedPropertiesAllBindingImpl extends FragmentSelectedPropertiesAllBinding implements OnClickListener.Listener {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ae.mitevel.dari.features.application.lease.generated.callback.OnClickListener mCallback1;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.propertiesRV, 2);
        sViewsWithIds.put(R.id.fullScreenLoadingView, 3);
    }

    public FragmentSelectedPropertiesAllBindingImpl(DataBindingComponent bindingComponent, View root) {
        // In the four slots, 0 is the root layout, 1 is the toolbar, and 2 and 3 are the ids put
        // in sViewsWithIds above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSelectedPropertiesAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LoadingFullScreenView) bindings[3], (RecyclerView) bindings[2], (Toolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags on the root layout and the toolbar; the root then gets this
        // binding under R.id.dataBinding so the binding can be found from the view.
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        AllSelectedPropertiesViewModel viewModel = this.mViewModel;
        // Reading the field once means the null check and the call use the same instance even if
        // setViewModel runs in between; with no model the click does nothing.
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dismiss();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 is tested, so a setViewModel call alone does not re-attach the listener;
        // after invalidateAll the flags are 2, 2 & 2 is not 0, and the listener is set.
        if ((dirtyFlags & 2) != 0) {
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback1);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(AllSelectedPropertiesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AllSelectedPropertiesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
