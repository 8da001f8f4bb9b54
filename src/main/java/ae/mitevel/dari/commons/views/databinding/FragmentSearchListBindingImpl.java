/*
 * Binds the search list layout so the toolbar back button posts a Dismiss event to the search list
 * view model. A view model set through setVariable or setViewModel is stored and flagged. However,
 * only the full-rebind bit causes view work, which is attaching the back button callback. The
 * click handler reads the current view model when it fires.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;
import ae.mitevel.dari.commons.views.search.SearchTaskEvent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentSearchListBindingImpl extends FragmentSearchListBinding implements ae.mitevel.dari.commons.views.generated.callback.OnClickListener.Listener {

    /**
     * Slots 2 and 3 are found by id. Slots 0 and 1 are the root and the toolbar, whose layout tags
     * the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ae.mitevel.dari.commons.views.R.id.searchView, 2);
        sViewsWithIds.put(ae.mitevel.dari.commons.views.R.id.BtnSearch, 3);
    }
    /**
     * Created once with source id 1. _internalCallbackOnClick does not check the id, since this is
     * the only callback.
     */
    public final OnClickListener mCallback11;

    public FragmentSearchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentSearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (ae.mitevel.dari.commons.views.searchview.SearchView) bindings[2]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback11 = new ae.mitevel.dari.commons.views.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x2 marks a full rebind; the view model uses 0x1.
     */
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
     * Only id 45 is accepted, and it goes to setViewModel; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.commons.views.search.SearchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock shared with executeBindings, then notifies listeners and
     * schedules a rebind.
     */
    public final void setViewModel(@Nullable ae.mitevel.dari.commons.views.search.SearchListViewModel ViewModel) {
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
     * Does nothing when no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        ae.mitevel.dari.commons.views.search.SearchListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // postValue hands the value to the main thread instead of delivering it at once.
            viewModel._event.postValue(SearchTaskEvent.Dismiss.INSTANCE);
        }
    }

    /**
     * Copies and clears the dirty bits under the lock. The view model bit 0x1 matches no mask, so
     * setting the view model alone leaves the views as they are.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback11);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
