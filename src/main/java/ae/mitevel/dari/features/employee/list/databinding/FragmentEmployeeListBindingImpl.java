/*
 * Binds the employee list screen's views to the showLoading and showEmpty flags and to an
 * EmployeesViewModel. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then copies and clears the bits and updates only the views whose inputs
 * changed. The view model's totalCount LiveData is observed through slot 0, so a new count sets
 * its own bit and triggers a rebind. The toolbar's back button goes through mCallback1, which
 * posts a Dismiss event on the view model.
 */
package ae.mitevel.dari.features.employee.list.databinding;

import ae.mitevel.dari.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEmployeeListBindingImpl extends FragmentEmployeeListBinding implements ae.mitevel.dari.features.employee.list.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id rather than by tag and go into binding slots 5 to 8. Slot 8
        // becomes RVEmployees and slot 5 the search view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(2131364248, 6);
        sViewsWithIds.put(2131363690, 7);
        sViewsWithIds.put(R.id.RVEmployees, 8);
    }
    @Nullable
    public final ae.mitevel.dari.features.employee.list.generated.callback.OnClickListener mCallback1;

    public FragmentEmployeeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array. Slots 0 to 4 hold the root and the tagged views; slots
        // 5 to 8 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentEmployeeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (ae.mitevel.dari.commons.views.emptyscreen.EmptyView) bindings[4]
            , (ae.mitevel.dari.commons.views.loading.LoadingFullScreenView) bindings[3]
            , (ae.mitevel.dari.commons.views.searchview.SearchView) bindings[5]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            );
        // The mapped views' tags are cleared now that each view is held directly in a field.
        this.TVTotalResult.setTag(null);
        this.emptyView.setTag(null);
        this.fullScreenLoadingView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so that the first binding pass can attach it to the
        // toolbar. _internalCallbackOnClick ignores the id, since this is the only callback.
        mCallback1 = new ae.mitevel.dari.features.employee.list.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces a full pass, because every mask tested in executeBindings
                // (0x12, 0x16, 0x19, 0x14 and 0x10) includes that bit. It also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ids are the ones passed to notifyPropertyChanged by the setters
        if (35 == variableId) {
            setShowLoading((Boolean) variable);
        }
        else if (34 == variableId) {
            setShowEmpty((Boolean) variable);
        }
        else if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.employee.list.EmployeesViewModel) variable);
        }
        else {
            // Unknown ids return false. A known id given a value of the wrong type throws
            // ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowLoading(@Nullable java.lang.Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            // Bit 0x2 reaches the loader's visibility (mask 0x12) and the total-result visibility
            // (mask 0x16), but not the empty view (mask 0x14).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setShowEmpty(@Nullable java.lang.Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ae.mitevel.dari.features.employee.list.EmployeesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the totalCount LiveData registered in executeBindings. No other slot
                // exists, so any other id reports no change.
                return onChangeViewModelTotalCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTotalCount, int fieldId) {
        // 0 is the id for any property change
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports the change, and the base class then schedules a rebind. Bit
            // 0x1 is set only in mask 0x19, so only the count block runs again.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and gets its own later pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLoading = mShowLoading;
        java.lang.Boolean showEmpty = mShowEmpty;
        ae.mitevel.dari.features.employee.list.EmployeesViewModel viewModel = mViewModel;
        java.lang.String viewModelTotalCountGetValueTVTotalResultAndroidStringTotalResultViewModelTotalCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTotalCount = null;
        java.lang.Integer viewModelTotalCountGetValue = null;
        boolean showEmptyBoolean0 = false;
        boolean showLoadingBoolean = false;
        boolean showLoadingBoolean0 = false;
        boolean showEmptyBoolean = false;

        // safeUnbox turns a null Boolean into false, so an unset flag counts as not loading.
        if ((dirtyFlags & 0x12L) != 0) {
            // read showLoading
            showLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // read showEmpty
            showEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showEmpty);
            // read !showEmpty
            showEmptyBoolean0 = !(showEmptyBoolean);
            // The bits 0x20 and 0x40 record which branch of !showEmpty applies. 0x40, meaning the
            // list is not empty, makes the block below read showLoading even when only showEmpty
            // changed and the 0x12 block was skipped.
            if((dirtyFlags & 0x16L) != 0) {
                if(showEmptyBoolean0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Runs when the view model is replaced (0x8), its count changes (0x1) or on a full pass
        // (0x10). A count of 12 becomes the string 12 as the format argument; a null LiveData or a
        // null value unboxes to 0.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.totalCount
            viewModelTotalCount = null;
            if (viewModel != null) {
                viewModelTotalCount = viewModel.getTotalCount();
            }
            // Points observer slot 0 at the current LiveData, or at none when the view model is
            // null, so a replaced view model's count is no longer watched.
            updateLiveDataRegistration(0, viewModelTotalCount);
            // viewModel.totalCount.getValue()
            viewModelTotalCountGetValue = viewModelTotalCount != null ? viewModelTotalCount.getValue() : null;
            // read the total result text for Integer.toString(viewModel.totalCount.getValue())
            viewModelTotalCountGetValueTVTotalResultAndroidStringTotalResultViewModelTotalCountGetValue = this.TVTotalResult.getResources().getString(
                R.string.pins_total_results, java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalCountGetValue)));
        }
        // Runs only when the list is not empty. For example, with showEmpty false and showLoading
        // true, !showLoading is false, so the total-result text stays hidden.
        if((dirtyFlags & 0x40L) != 0) {
            // read showLoading
            showLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
            // read !showLoading
            showLoadingBoolean0 = !(showLoadingBoolean);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Visible only when showEmpty and showLoading both unbox to false. When showEmpty is
            // true, the inner test short-circuits to false.
            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.TVTotalResult, (((dirtyFlags & 0x16L) != 0) ? ((showEmptyBoolean0)?(showLoadingBoolean0):(false)) : false));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The text is reset only when the count input changed, not when only visibility
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TVTotalResult, viewModelTotalCountGetValueTVTotalResultAndroidStringTotalResultViewModelTotalCountGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.emptyView, showEmptyBoolean);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.fullScreenLoadingView, showLoadingBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The back-button listener is attached only on a full pass, which happens at
            // construction and after each invalidateAll.
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId) {
        boolean viewModelJavaLangObjectNull = false;
        ae.mitevel.dari.features.employee.list.EmployeesViewModel viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a back click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel._event.setValue(ae.mitevel.dari.features.employee.list.EmployeesEvent.Dismiss.INSTANCE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTotalCount()
        flag 1 (0x2L): showLoading
        flag 2 (0x4L): showEmpty
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !showEmpty is false
        flag 6 (0x40L): !showEmpty is true
    flag mapping end*/
}
