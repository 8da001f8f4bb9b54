/*
 * Binds the selected-PMA-buildings layout. A showLoading flag drives the loading overlay's
 * visibility, and the toolbar back button calls dismiss on the current view model. Setters record
 * the value, set a dirty bit under this object's lock and request a rebind; executeBindings later
 * applies only the parts whose bits are set. The view model is read only when the back button is
 * clicked, so replacing it needs no view update.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentApplicationSelectedPmaBuildingsBindingImpl extends FragmentApplicationSelectedPmaBuildingsBinding implements ae.mitevel.dari.commons.views.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the list needs an id lookup; root, toolbar and loading view (slots 0–2) are matched
        // by layout tags.
        sViewsWithIds.put(ae.mitevel.dari.commons.views.R.id.propertyVR, 3);
    }
    @Nullable
    public final ae.mitevel.dari.commons.views.generated.callback.OnClickListener mCallback7;

    public FragmentApplicationSelectedPmaBuildingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, for indexes 0–3 as used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentApplicationSelectedPmaBuildingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ae.mitevel.dari.commons.views.loading.LoadingFullScreenView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            );
        this.loadingView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The id 1 is not checked by _internalCallbackOnClick, which has a single action.
        mCallback7 = new ae.mitevel.dari.commons.views.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks (0x5 and 0x4), so the first pass sets both the
                // visibility and the back listener.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 and 45 are the ids that the setters below report through notifyPropertyChanged;
        // unknown ids return false.
        if (35 == variableId) {
            setShowLoading((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setViewModel((ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.SelectedPMABuildingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setShowLoading(@Nullable java.lang.Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public final void setViewModel(@Nullable ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.SelectedPMABuildingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, so a new view model changes no views. It
            // still makes hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLoading = mShowLoading;
        boolean showLoadingBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset showLoading hides the
            // overlay.
            showLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
        }
        // For example, setShowLoading(true) sets 0x1. Since 0x1 & 0x5 is nonzero, visibility is
        // updated; since 0x1 & 0x4 is 0, the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.loadingView, showLoadingBoolean);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback7);
        }
    }
    public final void _internalCallbackOnClick(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings.SelectedPMABuildingsViewModel viewModel = mViewModel;



        // A click before a view model is set, or after it is cleared, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dismiss();
        }
    }
    /**
     * Bit 0x1 is showLoading, 0x2 is viewModel and 0x4 is a full rebind. The constructor's
     * invalidateAll replaces this initial value.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
