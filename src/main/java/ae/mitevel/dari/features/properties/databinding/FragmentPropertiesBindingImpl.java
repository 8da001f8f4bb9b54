/*
 * Binds the properties list screen to a PropertiesListViewModel and to the showLoading and
 * showEmpty flags. Setters and LiveData change callbacks set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears those bits, recomputes
 * only the values whose inputs are marked, and pushes them into the views. The visibility of the
 * list, shimmer, empty view, tabs, info view and selection group comes from loading, empty, login
 * and selection-mode state taken together. Three click listeners funnel through
 * _internalCallbackOnClick, which turns taps into events posted on the view model.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.core.local.entity.filter.FilterItemExtKt;
import ae.mitevel.dari.core.local.entity.property.PropertySystemType;
import ae.mitevel.dari.core.local.entity.property.PropertyType;
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants;
import ae.mitevel.dari.features.properties.BR;
import ae.mitevel.dari.features.properties.generated.callback.OnClickListener;
import ae.mitevel.dari.features.properties.list.PropertiesListEvent;
import ae.mitevel.dari.features.properties.list.PropertiesListViewModel;
import ae.mitevel.dari.features.properties.list.SelectedProperties;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.SavedStateHandle;

import java.util.ArrayList;

public class FragmentPropertiesBindingImpl extends FragmentPropertiesBinding implements ae.mitevel.dari.features.properties.generated.callback.OnClickListener.Listener {

    /**
     * Views with no bound expression are found by id; each maps to its fixed slot in the 14-entry
     * array that mapBindings fills, here slots 9 to 13.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ae.mitevel.dari.features.properties.R.id.pagedTabs, 9);
        sViewsWithIds.put(ae.mitevel.dari.features.properties.R.id.bottomSheet, 10);
        sViewsWithIds.put(ae.mitevel.dari.features.properties.R.id.buttonsLayout, 11);
        sViewsWithIds.put(ae.mitevel.dari.features.properties.R.id.space, 12);
        sViewsWithIds.put(ae.mitevel.dari.features.properties.R.id.topDivider, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView6;
    // listeners
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback3;

    public FragmentPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns one entry per slot, 14 in all, which
        // the private constructor casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (ae.mitevel.dari.commons.views.emptyscreen.EmptyView) bindings[7]
            , (ae.mitevel.dari.commons.views.application.HintView) bindings[2]
            , (ae.mitevel.dari.commons.views.tabs.CustomTabLayout) bindings[3]
            , (ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper) bindings[8]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            , (android.view.View) bindings[13]
            );
        // The tags on bound views only serve to place them in the array, so they are cleared once
        // mapping is done; slot 0 is the root ConstraintLayout, cleared the same way.
        this.BtnNext.setTag(null);
        this.RVProperties.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.emptyView.setTag(null);
        this.infoView.setTag(null);
        this.mainTabs.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.shimmer.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ae.mitevel.dari.features.properties.generated.callback.OnClickListener(this, 2);
        // The ids 2, 3 and 1 given to these listeners are the cases _internalCallbackOnClick
        // switches on: 2 for the next button, 3 for the empty view's contact-us action and 1 for
        // the toolbar's first action, as wired in the 0x40 block of executeBindings.
        mCallback5 = new ae.mitevel.dari.features.properties.generated.callback.OnClickListener(this, 3);
        mCallback3 = new ae.mitevel.dari.features.properties.generated.callback.OnClickListener(this, 1);
        // Runs last so that every field above is assigned before the first full pass is scheduled.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x40 into the flags; each mask over the stored bits (below 0x80) in
     * executeBindings includes 0x40, so the next pass recomputes every value and reattaches the
     * click listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit, including the full-rebind bit, is still waiting for
     * executeBindings to clear it.
     */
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
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was not taken; a value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showLoading == variableId) {
            setShowLoading((java.lang.Boolean) variable);
        }
        else if (BR.showEmpty == variableId) {
            setShowEmpty((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ae.mitevel.dari.features.properties.list.PropertiesListViewModel) variable);
        }
        else if (BR.isSelectionMode == variableId) {
            setIsSelectionMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag, marks bit 0x4 and schedules a rebind; in the next pass this refreshes the
     * shimmer and, through masks 0x4c and 0x6c, the list and selection-group visibility that
     * depend on !showLoading.
     */
    @Override
    public final void setShowLoading(@Nullable java.lang.Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x8; masks 0x48, 0x4c and 0x6c pick it up, so the empty view, list and
     * selection group are recomputed.
     */
    @Override
    public final void setShowEmpty(@Nullable java.lang.Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Marks 0x20; masks 0x60, 0x61, 0x62 and 0x6c contain it, so every value read from the view
     * model is reread and its LiveData fields are registered again where the pass reads them.
     */
    @Override
    public final void setViewModel(@Nullable ae.mitevel.dari.features.properties.list.PropertiesListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, and executeBindings
     * reads selection mode from the view model's isSelectionMode instead of this field.
     */
    @Override
    public final void setIsSelectionMode(@Nullable java.lang.Boolean IsSelectionMode) {
        this.mIsSelectionMode = IsSelectionMode;
    }

    /**
     * Local field ids 0 and 1 are the slots executeBindings passes to updateLiveDataRegistration
     * for isUserLoggedIn and selectedCount; returning true tells the caller a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUserLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks bit 0x2; any other field id leaves the flags untouched and
     * returns false.
     */
    private boolean onChangeViewModelSelectedCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSelectedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the login LiveData, using bit 0x1.
     */
    private boolean onChangeViewModelIsUserLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUserLoggedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLoading = mShowLoading;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedCount = null;
        java.lang.Boolean showEmpty = mShowEmpty;
        java.lang.String selectedCountLabel = null;
        java.lang.String buttonLabel = null;
        java.lang.String viewModelSelectedCountToString = null;
        boolean showLoadingBoolean = false;
        boolean showEmptyBoolean = false;
        boolean showEmptyInverse = false;
        PropertiesListViewModel viewModel = mViewModel;
        java.lang.Integer viewModelSelectedCountValue = null;
        boolean selectionModeInverse = false;
        boolean selectionModeNotBuilding = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUserLoggedIn = null;
        java.lang.Boolean viewModelIsUserLoggedInValue = null;
        boolean isUserLoggedIn = false;
        boolean isUserLoggedInInverse = false;
        boolean isMultiSelectionMode = false;
        boolean selectionModeNotBuildingNotEmpty = false;
        boolean showLoadingInverse = false;
        boolean showList = false;
        boolean showSelectionGroup = false;

        // Bits 0x80 and above exist only in this local copy: each condition below records the
        // branch it took, so later blocks read an input only when that branch needs it.
        if ((dirtyFlags & 0x44) != 0) {

            // read showLoading
            showLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
        }
        if ((dirtyFlags & 0x4c) != 0) {

            // read showEmpty
            showEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showEmpty);
            // read !showEmpty
            showEmptyInverse = !showEmptyBoolean;
            if ((dirtyFlags & 0x4c) != 0) {
                // 0x100 means showEmpty is false, so the list may show and !showLoading will be
                // needed; 0x80 means showEmpty is true.
                if (showEmptyInverse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x6f is the union of the four inner masks, so this outer test only skips work that none
        // of them would do.
        if ((dirtyFlags & 0x6f) != 0) {

                // With no view model, selection mode counts as false, so the tabs stay visible.
                if ((dirtyFlags & 0x60) != 0) {

                        // read !viewModel.isSelectionMode
                        selectionModeInverse = !((viewModel != null) ? viewModel.isSelectionMode() : false);
                }
                // True only with a view model in selection mode whose property-type filter is not
                // BUILDING; 0x4000 records true and 0x2000 false.
                if ((dirtyFlags & 0x6c) != 0) {

                        // read viewModel.isSelectionMode && property type filter != BUILDING
                        selectionModeNotBuilding = viewModel != null && viewModel.isSelectionMode()
                                && FilterItemExtKt.getValue(FilterConstants.Key.PROPERTY_TYPE, viewModel.getFilters()) != PropertyType.BUILDING;
                        if ((dirtyFlags & 0x6c) != 0) {
                            if (selectionModeNotBuilding) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                }
                // A missing view model or a null LiveData value unboxes to false, so the user is
                // treated as logged out.
                if ((dirtyFlags & 0x61) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isUserLoggedIn
                            viewModelIsUserLoggedIn = viewModel.isUserLoggedIn();
                        }
                    // Registers the LiveData in slot 0 so its changes reach onFieldChange; passing
                    // null when there is no view model replaces any earlier registration for that
                    // slot.
                    updateLiveDataRegistration(0, viewModelIsUserLoggedIn);


                    if (viewModelIsUserLoggedIn != null) {
                        // read viewModel.isUserLoggedIn.getValue()
                        viewModelIsUserLoggedInValue = viewModelIsUserLoggedIn.getValue();
                    }


                    // read safeUnbox(viewModel.isUserLoggedIn.getValue())
                    isUserLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUserLoggedInValue);
                    // read !safeUnbox(viewModel.isUserLoggedIn.getValue())
                    isUserLoggedInInverse = !isUserLoggedIn;
                }
                // Mask 0x62 contains all of 0x60, so isMultiSelectionMode is always set before the
                // 0x60 view updates use it; 0x400 records multi-selection and 0x200 single
                // selection.
                if ((dirtyFlags & 0x62) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isMultiSelectionMode
                            isMultiSelectionMode = viewModel.isMultiSelectionMode();
                        }
                    if ((dirtyFlags & 0x62) != 0) {
                        if (isMultiSelectionMode) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
        }
        // When only the view model changed (0x20), the 0x4c block above is skipped, so showEmpty
        // is read here whenever the selection group might show; the branch bit is still recorded
        // only if 0x4c is set.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read showEmpty
                showEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showEmpty);
                // read !showEmpty
                showEmptyInverse = !showEmptyBoolean;
            if ((dirtyFlags & 0x4c) != 0) {
                if (showEmptyInverse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The selected count is read and observed in slot 1 only on the multi-selection branch,
        // since single selection never shows it.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedCount
                    viewModelSelectedCount = viewModel.getSelectedCount();
                }
            updateLiveDataRegistration(1, viewModelSelectedCount);


            if (viewModelSelectedCount != null) {
                // read viewModel.selectedCount.getValue()
                viewModelSelectedCountValue = viewModelSelectedCount.getValue();
            }


            if (viewModelSelectedCountValue != null) {
                // read viewModel.selectedCount.getValue().toString()
                viewModelSelectedCountToString = viewModelSelectedCountValue.toString();
            }
            // Example: a count of 3 is formatted into pins_next_with_selected_count as the text 3.
            selectedCountLabel = this.BtnNext.getResources().getString(R.string.pins_next_with_selected_count, viewModelSelectedCountToString);
        }
        // Multi-selection shows the counted label; single selection shows the plain
        // pins_properties_next label.
        if ((dirtyFlags & 0x62) != 0) {

                // read viewModel.isMultiSelectionMode ? selected count label : next label
                buttonLabel = isMultiSelectionMode ? selectedCountLabel : this.BtnNext.getResources().getString(R.string.pins_properties_next);
        }
        // 0x1000 records that the selection group may show and so needs !showLoading; 0x800
        // records that it stays hidden.
        if ((dirtyFlags & 0x6cL) != 0) {

            // read selectionModeNotBuilding && !showEmpty
            selectionModeNotBuildingNotEmpty = selectionModeNotBuilding ? showEmptyInverse : false;
            if((dirtyFlags & 0x6c) != 0) {
                if(selectionModeNotBuildingNotEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // showLoading is reread only when a branch that uses !showLoading was taken (0x100 or
        // 0x1000); otherwise showLoadingInverse keeps false, which both results below would give
        // anyway.
        if ((dirtyFlags & 0x1100L) != 0) {

            // read !showLoading
            showLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
            showLoadingInverse = !showLoadingBoolean;
        }
        // Example: showEmpty false and showLoading true give false, so the list hides while the
        // shimmer shows; showEmpty false and showLoading false give true.
        if ((dirtyFlags & 0x4cL) != 0) {

            // read !showEmpty ? !showLoading : false
            showList = showEmptyInverse ? showLoadingInverse : false;
        }
        // The selection group (mboundView6) shows only in selection mode, with a non-BUILDING type
        // filter, a non-empty result and no loading in progress.
        if ((dirtyFlags & 0x6cL) != 0) {

            // read selectionModeNotBuildingNotEmpty ? !showLoading : false
            showSelectionGroup = selectionModeNotBuildingNotEmpty ? showLoadingInverse : false;
        }
        // The click listeners never change, so they are set only on a full rebind (0x40).
        if ((dirtyFlags & 0x40) != 0) {

            this.BtnNext.setOnClickListener(mCallback4);
            this.emptyView.setOnContactUsClicked(mCallback5);
            ToolbarBindingsKt.setOnAction1ClickListener(this.toolbar, mCallback3);
        }
        if ((dirtyFlags & 0x62) != 0) {

            TextViewBindingAdapter.setText(this.BtnNext, buttonLabel);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            ViewBindingsKt.setVisible(this.RVProperties, showList);
        }
        // The empty view follows showEmpty alone, independent of showLoading.
        if ((dirtyFlags & 0x48) != 0) {

            ViewBindingsKt.setVisible(this.emptyView, showEmptyBoolean);
        }
        // Logged-out users get the empty view's proceed button and logged-in users its info group;
        // exactly one of the two is marked visible.
        if ((dirtyFlags & 0x61) != 0) {

            ViewBindingsKt.setVisible(this.emptyView.getBinding().BtnProceed, isUserLoggedInInverse);
            ViewBindingsKt.setVisible(this.emptyView.getBinding().infoViewGroup, isUserLoggedIn);
        }
        // The info view appears only in multi-selection, and the tabs only outside selection mode.
        if ((dirtyFlags & 0x60) != 0) {

            ViewBindingsKt.setVisible(this.infoView, isMultiSelectionMode);
            ViewBindingsKt.setVisible(this.mainTabs, selectionModeInverse);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            ViewBindingsKt.setVisible(this.mboundView6, showSelectionGroup);
        }
        if ((dirtyFlags & 0x44) != 0) {

            ViewBindingsKt.setVisible(this.shimmer, showLoadingBoolean);
        }
    }
    // callback impls
    private void _internalCallbackOnClick0(int sourceId) {
        // viewModel
        ae.mitevel.dari.features.properties.list.PropertiesListViewModel viewModel = mViewModel;
        // viewModel != null
        if (viewModel != null) {
            // A missing property system type falls back to ELMS for the analytics call only; the
            // OpenFilters event carries the current filters either way.
            PropertySystemType propertySystemType = (PropertySystemType) viewModel.get_propertySystemType().getValue();
            if (propertySystemType == null) {
                propertySystemType = PropertySystemType.ELMS;
            }
            // LiveData.setValue must run on the main thread, which holds for click callbacks.
            viewModel.get_event().setValue(new PropertiesListEvent.OpenFilters(viewModel.getFilters()));
            viewModel.getAnalytics().openFilterFullScreen(propertySystemType);
        }
    }
    /**
     * Confirms the selection. With nothing selected it does nothing; otherwise it hands a
     * SelectedProperties under the key selected_properties to the previous saved state handle,
     * when there is one, then posts Dismiss.
     */
    private void _internalCallbackOnClick1(int sourceId) {
        // viewModel
        ae.mitevel.dari.features.properties.list.PropertiesListViewModel viewModel = mViewModel;
        // viewModel != null
        if (viewModel != null) {
            // viewModel.selectedProperties
            ArrayList viewModelSelectedProperties = viewModel.getSelectedProperties();
            // viewModel.selectedProperties.isNotEmpty()
            if (!viewModelSelectedProperties.isEmpty()) {
                // savedStateHandle
                SavedStateHandle viewModelPrevSavedStateHandle = viewModel.getPrevSavedStateHandle();
                // Without a previous handle the selection is not handed back, but Dismiss is still
                // posted.
                if (viewModelPrevSavedStateHandle != null) {
                    // SelectedProperties(viewModel.selectedProperties, viewModel.selectedPropertySystemType)
                    viewModelPrevSavedStateHandle.set("selected_properties",
                            new SelectedProperties(viewModelSelectedProperties, viewModel.getSelectedPropertySystemType()));
                }
                viewModel.get_event().setValue(PropertiesListEvent.Dismiss.INSTANCE);
            }
        }
    }
    /**
     * Handles the contact-us tap from the empty view; it is ignored while no view model is set.
     */
    private void _internalCallbackOnClick2(int sourceId) {
        // viewModel
        ae.mitevel.dari.features.properties.list.PropertiesListViewModel viewModel = mViewModel;
        // viewModel != null
        if (viewModel != null) {
            viewModel.get_event().setValue(PropertiesListEvent.OpenContactUs.INSTANCE);
        }
    }

    /**
     * Source ids other than 1, 2 and 3 fall through the switch and do nothing; each case shifts
     * the id down by one to pick its handler.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick0(sourceId);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId);
                break;
            }
            case 3: {
                _internalCallbackOnClick2(sourceId);
                break;
            }
        }
    }
    // dirty flag: 0x1 isUserLoggedIn, 0x2 selectedCount, 0x4 showLoading, 0x8 showEmpty, 0x20 viewModel, 0x40 rebind all
    public long mDirtyFlags = -1L;
}
