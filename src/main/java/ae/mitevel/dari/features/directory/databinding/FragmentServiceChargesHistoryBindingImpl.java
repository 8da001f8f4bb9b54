/*
 * Connects the service charges history screen to a ChargesHistoryViewModel. The toolbar's back
 * button calls the view model's dismiss, while the charges list and the loading view are only
 * handed to the base class. Construction maps the views, tags the root with this binding, creates
 * the one click callback and then invalidates, so the first executeBindings attaches the back
 * listener. Pending work is kept in mDirtyFlags under the object lock. Bit 0x1 marks a new view
 * model and bit 0x2 a full invalidation, and only 0x2 leads to work.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.directory.generated.callback.OnClickListener;
import ae.mitevel.dari.features.directory.projects.details.servicecharge.ChargesHistoryViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentServiceChargesHistoryBindingImpl extends FragmentServiceChargesHistoryBinding implements OnClickListener.Listener {

    /**
     * Table from view id to array slot used by mapBindings; the root layout in slot 0 and the
     * toolbar in slot 1 are not listed.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364314, 2);
        sViewsWithIds.put(R.id.chargesRV, 3);
        sViewsWithIds.put(R.id.fullScreenLoading, 4);
    }
    /**
     * Back button callback with source id 1, kept in a field so every rebind attaches the same
     * instance.
     */
    public final OnClickListener mCallback25;

    public FragmentServiceChargesHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, indexes 0 to 4, which are exactly the ones the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentServiceChargesHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are taken by slot index and cast; if the layout has a view of another type at a
        // slot, this fails with ClassCastException.
        super((LoadingFullScreenView) bindings[4]
            , (Toolbar) bindings[1]
            , root
            , (RecyclerView) bindings[3]
            , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Both the root layout's tag and the toolbar's tag are set back to null after mapping.
        this.toolbar.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the scheduled rebind does not attach a null callback.
        mCallback25 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. If setViewModel left 0x1, the flags become 0x2,
                // which still causes the only work executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, for example 0x1 after setViewModel until the next
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 45 is routed, to setViewModel; the false result for any other id tells the
        // caller this layout has no such variable.
        if (45 == variableId) {
            setViewModel((ChargesHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ChargesHistoryViewModel ViewModel) {
        // The field is written before the dirty bit is set and the change is announced.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen inside one lock, so a bit set by another thread is either
            // handled now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on invalidation, because the click handler looks up the
        // current view model by itself.
        if ((dirtyFlags & 0x2L) != 0) {
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback25);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // One read of the field keeps the check and the dismiss call on the same object.
        ChargesHistoryViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a back click is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.dismiss();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
