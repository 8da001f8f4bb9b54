/*
 * Binds the property list selection screen's views to five variables (isViewOnly, showLoading,
 * showEmpty, isUnitSelectionMode, viewModel) and to the view model's selectedCount LiveData. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and recomputes only the view properties whose inputs changed, using
 * extra local bits to skip reads that a false condition makes irrelevant. The list shows only when
 * the screen is neither empty nor loading, the button group also needs editable unit selection
 * mode, and the next button follows the selected count. Toolbar back and action clicks come back
 * through _internalCallbackOnClick and act on the view model, while the included empty-state
 * binding is invalidated, rebound and given the lifecycle owner along with this one.
 */
package ae.mitevel.dari.features.application.addpma.databinding;

import ae.mitevel.dari.features.application.addpma.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click-listener interface so both toolbar callbacks dispatch into this object by a
 * numeric source id.
 */
public class FragmentPropertyListSelectionBindingImpl extends FragmentPropertyListSelectionBinding implements ae.mitevel.dari.features.application.addpma.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all; slot 0 is the root, and the included empty-state layout goes
        // to slot 6, which the constructor casts to WidgetEmptyPropertiesListBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"widget_empty_properties_list"},
            new int[] {6},
            new int[] {R.layout.widget_empty_properties_list});
        // Views located by id are placed in slots 7 to 9 of the same bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364418, 7);
        sViewsWithIds.put(2131363067, 8);
        sViewsWithIds.put(2131362863, 9);
    }
    /**
     * Root ConstraintLayout from slot 0, whose tag is cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener with source id 1, attached to the toolbar back button on the initial binding and
     * handled by case 1 of _internalCallbackOnClick.
     */
    @Nullable
    public final ae.mitevel.dari.features.application.addpma.generated.callback.OnClickListener mCallback4;
    /**
     * Listener with source id 2, attached to the first toolbar action on the initial binding and
     * handled by case 2 of _internalCallbackOnClick.
     */
    @Nullable
    public final ae.mitevel.dari.features.application.addpma.generated.callback.OnClickListener mCallback5;

    /**
     * Finds all ten views under root with mapBindings, using the include and id tables from the
     * static block, then passes the array to the private constructor.
     */
    public FragmentPropertyListSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPropertyListSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor: 3 next button, 2 recycler view, 4
        // button group, 6 empty view, 5 loading view, 1 toolbar.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (ae.mitevel.dari.features.application.addpma.databinding.WidgetEmptyPropertiesListBinding) bindings[6]
            , (ae.mitevel.dari.commons.views.loading.LoadingFullScreenView) bindings[5]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, so they carry no tag once
        // bound.
        this.BtnNext.setTag(null);
        this.RVProperties.setTag(null);
        this.btnGroup.setTag(null);
        setContainedBinding(this.emptyView);
        this.fullScreenLoadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new ae.mitevel.dari.features.application.addpma.generated.callback.OnClickListener(this, 1);
        mCallback5 = new ae.mitevel.dari.features.application.addpma.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets every view and attaches the
        // toolbar listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the initial-binding bit, and every mask tested in executeBindings
                // includes it, so this one bit forces a full recompute; it also replaces the
                // all-ones starting value of the field.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too; its updates run at the end of executeBindings.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, in this binding or in the included view, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the binding variable id, which matches the id each setter passes to
        // notifyPropertyChanged; an unknown id returns false, and a value of the wrong type fails
        // with ClassCastException at the cast.
        boolean variableSet = true;
        // isViewOnly
        if (21 == variableId) {
            setIsViewOnly((java.lang.Boolean) variable);
        }
        // showLoading
        else if (35 == variableId) {
            setShowLoading((java.lang.Boolean) variable);
        }
        // showEmpty
        else if (34 == variableId) {
            setShowEmpty((java.lang.Boolean) variable);
        }
        // viewModel
        else if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionViewModel) variable);
        }
        // isUnitSelectionMode
        else if (20 == variableId) {
            setIsUnitSelectionMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the value, set its bit under the lock, notify
     * observers of the variable id, then schedule a rebind. isViewOnly (0x10) appears only in mask
     * 0xbc, so it affects only the button group.
     */
    public void setIsViewOnly(@Nullable java.lang.Boolean IsViewOnly) {
        this.mIsViewOnly = IsViewOnly;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * showLoading (0x4) lies in masks 0x84, 0x8c and 0xbc, so it drives the loading view, the list
     * and the button group.
     */
    public void setShowLoading(@Nullable java.lang.Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * showEmpty (0x8) lies in masks 0x8c and 0xbc, so it drives the list and the button group.
     */
    public void setShowEmpty(@Nullable java.lang.Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * A new view model (0x40) falls under mask 0xc2, so the next bind looks up selectedCount again
     * and re-registers it.
     */
    public void setViewModel(@Nullable ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * isUnitSelectionMode (0x20) matters only to the button group, and it is read only when
     * isViewOnly is false.
     */
    public void setIsUnitSelectionMode(@Nullable java.lang.Boolean IsUnitSelectionMode) {
        this.mIsUnitSelectionMode = IsUnitSelectionMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 1 is the slot that updateLiveDataRegistration uses for selectedCount, and 0
        // is the empty view; returning true reports that this binding became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((ae.mitevel.dari.features.application.addpma.databinding.WidgetEmptyPropertiesListBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(ae.mitevel.dari.features.application.addpma.databinding.WidgetEmptyPropertiesListBinding EmptyView, int fieldId) {
        // 0 = any field changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in none of the masks tested in executeBindings, so on its own it
                    // changes no view of this layout, though it still counts for
                    // hasPendingBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the observed selectedCount sets 0x2, which under mask 0xc2 refreshes the next
     * button's enabled state and text.
     */
    private boolean onChangeViewModelSelectedCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSelectedCount, int fieldId) {
        // 0 = any field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the dirty bits under the lock; a setter called while views are
            // being updated sets fresh bits for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so the whole pass works on one consistent set of
        // values.
        java.lang.Boolean showLoading = mShowLoading;
        java.lang.Boolean showEmpty = mShowEmpty;
        java.lang.Boolean isViewOnly = mIsViewOnly;
        java.lang.Integer viewModelSelectedCountGetValue = null;
        java.lang.String viewModelSelectedCountString = null;
        boolean viewModelSelectedCountPositive = false;
        boolean isViewOnlyBoolNot = false;
        java.lang.Boolean isUnitSelectionMode = mIsUnitSelectionMode;
        boolean showLoadingBoolean5 = false;
        boolean showLoadingBoolNot = false;
        boolean isUnitSelectionModeBoolean16 = false;
        boolean showEmptyBoolNot = false;
        boolean unitSelectionShowEmptyBoolNot = false;
        boolean rvPropertiesVisible = false;
        boolean btnGroupVisible = false;
        java.lang.String btnNextResourcesGetStringBtnNextViewAndroidStringBtnNextSelectedUnitsViewModelSelectedCountInt0 = null;
        ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedCount = null;
        int viewModelSelectedCountGetValueInt0 = 0;

        // Each mask is the input bits of an expression plus 0x80: 0x84 is showLoading; 0x8c is
        // showLoading and showEmpty; 0xbc adds isViewOnly and isUnitSelectionMode; 0xc2 is
        // viewModel and selectedCount. safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x84L) != 0) {
                // read showLoading
                showLoadingBoolean5 = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
        }
        // Records which way !showEmpty went in local bits, 0x800 for true and 0x400 for false, so
        // showLoading is read later only when the list could be shown.
        if ((dirtyFlags & 0x8cL) != 0) {
                // read !showEmpty
                showEmptyBoolNot = !androidx.databinding.ViewDataBinding.safeUnbox(showEmpty);
            if((dirtyFlags & 0x8cL) != 0) {
                if(showEmptyBoolNot) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Likewise 0x8000 marks an editable screen and 0x4000 a view-only one; isUnitSelectionMode
        // is read only under 0x8000.
        if ((dirtyFlags & 0xbcL) != 0) {
                // read !isViewOnly
                isViewOnlyBoolNot = !androidx.databinding.ViewDataBinding.safeUnbox(isViewOnly);
            if((dirtyFlags & 0xbcL) != 0) {
                if(isViewOnlyBoolNot) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Example: selectedCount holding 3 gives an enabled button with text formatted from
        // R.string.btnNext and 3. A null view model, LiveData or value unboxes to 0, giving a
        // disabled button formatted with 0.
        if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedCount
                    viewModelSelectedCount = viewModel.getSelectedCount();
                }
            // Registers the current LiveData in local field slot 1, so its updates reach
            // onFieldChange case 1.
            updateLiveDataRegistration(1, viewModelSelectedCount);

            if (viewModelSelectedCount != null) {
                // read viewModel.selectedCount.getValue()
                viewModelSelectedCountGetValue = viewModelSelectedCount.getValue();
            }

            // read ViewModelSelectedCount.getValue()
            viewModelSelectedCountGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedCountGetValue);
            if (viewModelSelectedCountGetValue != null) {
                // read ViewModelSelectedCount.getValue().toString()
                viewModelSelectedCountString = viewModelSelectedCountGetValue.toString();
            }
            // read ViewModelSelectedCount.getValue() > 0
            viewModelSelectedCountPositive = (viewModelSelectedCountGetValueInt0) > (0);
            // read BtnNext.getResources().getString(R.string.btnNext, ViewModelSelectedCount.getValue())
            btnNextResourcesGetStringBtnNextViewAndroidStringBtnNextSelectedUnitsViewModelSelectedCountInt0 = BtnNext.getResources().getString(R.string.btnNext, viewModelSelectedCountGetValueInt0);
        }
        // Read only when 0x8000 says isViewOnly is false; otherwise the value stays false.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read isUnitSelectionMode
                isUnitSelectionModeBoolean16 = androidx.databinding.ViewDataBinding.safeUnbox(isUnitSelectionMode);
        }
        // 0x200 or 0x100 records whether unit selection mode is active on an editable screen.
        if((dirtyFlags & 0xbcL) != 0) {
                    // read (!isViewOnly) ? isUnitSelectionMode : false
                    isUnitSelectionModeBoolean16 = isViewOnlyBoolNot ? isUnitSelectionModeBoolean16 : false;
            if((dirtyFlags & 0xbcL) != 0) {
                if(isUnitSelectionModeBoolean16) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            isUnitSelectionModeBoolean16 = false;
        }
        // showEmpty is read again because, when only isViewOnly or isUnitSelectionMode changed,
        // the earlier 0x8c block was skipped and showEmptyBoolNot is still false.
        if((dirtyFlags & 0x200L) != 0) {
                // read !showEmpty
                showEmptyBoolNot = !androidx.databinding.ViewDataBinding.safeUnbox(showEmpty);
            if((dirtyFlags & 0x8cL) != 0) {
                if(showEmptyBoolNot) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x2000 means the button group could show, pending the loading check.
        if((dirtyFlags & 0xbcL) != 0) {
                    // read ((!isViewOnly) ? isUnitSelectionMode : false) ? (!showEmpty) : false
                    unitSelectionShowEmptyBoolNot = isUnitSelectionModeBoolean16 ? showEmptyBoolNot : false;
            if((dirtyFlags & 0xbcL) != 0) {
                if(unitSelectionShowEmptyBoolNot) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // showLoading is needed only if the list (0x800) or the button group (0x2000) could be
        // visible; otherwise showLoadingBoolNot stays false and both results are false anyway.
        if ((dirtyFlags & 0x2800L) != 0) {
                    // read showLoading
                    showLoadingBoolean5 = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
                    // read !showLoading
                    showLoadingBoolNot = !(showLoadingBoolean5);
        }
        // Example: showEmpty false and showLoading false give a visible list; either one true
        // hides it.
        if((dirtyFlags & 0x8cL) != 0) {
                    // read (!showEmpty) ? (!showLoading) : false
                    rvPropertiesVisible = showEmptyBoolNot ? showLoadingBoolNot : false;
        }
        // The group needs !isViewOnly, isUnitSelectionMode, !showEmpty and !showLoading all true,
        // with null counted as false. For example, isViewOnly null, unit mode true and the other
        // two false shows it.
        if((dirtyFlags & 0xbcL) != 0) {
                    // read (((!isViewOnly) ? isUnitSelectionMode : false) ? (!showEmpty) : false) ? (!showLoading) : false
                    btnGroupVisible = unitSelectionShowEmptyBoolNot ? showLoadingBoolNot : false;
        }
        // View updates come after all values are computed, each guarded by its inputs' mask so
        // unchanged views are not touched.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.BtnNext.setEnabled(viewModelSelectedCountPositive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.BtnNext, btnNextResourcesGetStringBtnNextViewAndroidStringBtnNextSelectedUnitsViewModelSelectedCountInt0);
        }
        if((dirtyFlags & 0x8cL) != 0) {
            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.RVProperties, rvPropertiesVisible);
        }
        if((dirtyFlags & 0xbcL) != 0) {
            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.btnGroup, btnGroupVisible);
        }
        if((dirtyFlags & 0x84L) != 0) {
            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.fullScreenLoadingView, showLoadingBoolean5);
        }
        // Listeners are attached only on the initial binding because the callback objects never
        // change.
        if ((dirtyFlags & 0x80L) != 0) {
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback4);
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnAction1ClickListener(this.toolbar, mCallback5);
        }
        // Then runs the included empty-state binding's own pending updates.
        executeBindingsOn(emptyView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Source id 1 is the toolbar back button and 2 the first toolbar action; with no view
        // model set, either click does nothing.
        switch(sourceId) {
            case 1: {
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitAndDismiss(viewModel.getSelectedProperties());
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Posts an OpenFilters event carrying the current filters and false; setValue
                    // requires the main thread, where click callbacks run.
                    viewModel.get_event().setValue(new ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionEvent.OpenFilters(viewModel.getFilters(), false));
                }
                break;
            }
        }
    }
    // dirty flag
    /* 0x1: emptyView, 0x2: viewModel.selectedCount, 0x4: showLoading, 0x8: showEmpty,
       0x10: isViewOnly, 0x20: isUnitSelectionMode, 0x40: viewModel, 0x80: initial binding */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
