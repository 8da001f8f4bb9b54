/*
 * Binds a fragment layout made of a toolbar, a report list and a full-screen loading view to a
 * ProjectProgressHistoryViewModel, and sends the toolbar's back button to the view model's
 * dismiss. The constructor maps the view tree into a five-slot array, hands the typed views to the
 * base class, tags the root with this binding and creates the single click callback before
 * invalidating. Changes are recorded as bits in mDirtyFlags under the object lock. executeBindings
 * takes and clears those bits, and only the invalidation bit attaches the back listener. Clicks
 * read mViewModel when they happen, so a view model set after binding is still used.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.directory.generated.callback.OnClickListener;
import ae.mitevel.dari.features.directory.projects.details.progress.ProjectProgressHistoryViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentProjectProgressReportsBindingImpl extends FragmentProjectProgressReportsBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots in the array filled by mapBindings; slots 0 and 1 are not listed here
     * and are read by the constructor as the root layout and the toolbar.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364072, 2);
        sViewsWithIds.put(R.id.reportsRV, 3);
        sViewsWithIds.put(R.id.fullScreenLoading, 4);
    }
    /**
     * The one click callback, built with source id 1 and reused by every rebind that attaches the
     * back listener.
     */
    public final OnClickListener mCallback17;

    public FragmentProjectProgressReportsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the array size, one slot for each index from 0 to 4 that the private constructor
        // reads; a smaller count would make those reads fail with ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentProjectProgressReportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: the loading view from slot 4, the toolbar
        // from slot 1, the root, the list from slot 3, then the component.
        super((LoadingFullScreenView) bindings[4]
            , (Toolbar) bindings[1]
            , root
            , (RecyclerView) bindings[3]
            , bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Resets the tags on the root layout and the toolbar to null once both have been mapped.
        this.toolbar.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Has to be set before invalidateAll, because the rebind that call schedules passes this
        // callback to the toolbar.
        mCallback17 = new OnClickListener(this, 1);
        // Leaves only the invalidation bit set, so the first executeBindings attaches the back
        // listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the all-ones start value and any pending 0x1.
                // For example, flags of 0x1 become 0x2, and nothing is lost because
                // executeBindings does no work for 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass that ends in executeBindings; it does not bind at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setViewModel, even though
            // executeBindings does nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 45 is accepted, and any other id returns false. The cast throws
        // ClassCastException for an object of another type, but null passes through.
        if (45 == variableId) {
            setViewModel((ProjectProgressHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ProjectProgressHistoryViewModel ViewModel) {
        // Null is allowed, and a null view model makes back clicks do nothing.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 45 changed.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set while this pass runs are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Acts only on 0x2. A pass started only by setViewModel (0x1) skips this, which works
        // because the click handler reads mViewModel itself.
        if ((dirtyFlags & 0x2L) != 0) {
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback17);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Reads the field once, so the null check and the dismiss call use the same reference.
        ProjectProgressHistoryViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked, since this binding creates only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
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
