/*
 * Binds the building-details property selection screen to its view model, a building and a loading
 * flag. Setters and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, derives values only for the groups
 * whose bits are set, and writes only the views those groups feed. The selected count and the
 * total count are observed as LiveData at local field ids 0 and 1. Clicks on the toolbar and the
 * next button arrive as numbered callbacks that become view model calls or events.
 */
package ae.mitevel.dari.features.application.addpma.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.model.BuildingDetails;
import ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.addpma.generated.callback.ButtonWithLoadingAnimationClickListener;
import ae.mitevel.dari.features.application.addpma.generated.callback.OnClickListener;
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.PropertySelectionBuildingDetailsEvent;
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.PropertySelectionBuildingDetailsViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentPropertySelectionBuildingDetailsBindingImpl extends FragmentPropertySelectionBuildingDetailsBinding implements OnClickListener.Listener, ButtonWithLoadingAnimationClickListener.Listener {

    /**
     * Maps the resource ids of views that carry no binding expression to their slot in the
     * bindings array; slots 1 to 9 are filled from the layout's own tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags: 0x1 selectedCount, 0x2 totalPropertiesCount, 0x4 showLoading, 0x8 building,
    // 0x10 viewModel, 0x20 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Group at slot 9, held here because the base class has no field for it; it is shown only when
     * the screen is editable and not loading.
     */
    public final Group mboundView9;
    /**
     * Click relays carrying source ids 1 (toolbar back), 3 (next button) and 2 (toolbar action),
     * each forwarding to this binding's callback methods.
     */
    public final OnClickListener mCallback6;
    public final ButtonWithLoadingAnimationClickListener mCallback8;
    public final OnClickListener mCallback7;

    static {
        sViewsWithIds.put(2131364418, 10);
        sViewsWithIds.put(2131363067, 11);
        sViewsWithIds.put(R.id.buildingImg, 12);
        sViewsWithIds.put(2131364139, 13);
        sViewsWithIds.put(2131364702, 14);
        sViewsWithIds.put(2131364617, 15);
        sViewsWithIds.put(2131364141, 16);
        sViewsWithIds.put(2131364140, 17);
        sViewsWithIds.put(2131364143, 18);
        sViewsWithIds.put(2131364619, 19);
        sViewsWithIds.put(R.id.totalCountTV, 20);
        sViewsWithIds.put(R.id.selectUnselectAllBtn, 21);
        sViewsWithIds.put(R.id.selectUnselectAll, 22);
        sViewsWithIds.put(2131362799, 23);
        sViewsWithIds.put(2131362863, 24);
        sViewsWithIds.put(R.id.touchInterceptorView, 25);
    }

    public FragmentPropertySelectionBuildingDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view once and fills a 26-slot array, one entry for each slot index from 0
        // to 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private FragmentPropertySelectionBuildingDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the base class its typed views; these casts throw ClassCastException if a view
        // type in the layout changes.
        super(bindingComponent, root
            , (ButtonWithLoadingAnimation) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (LoadingFullScreenView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (TextView) bindings[22]
            , (ImageView) bindings[21]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[20]
            , (View) bindings[25]
            , (RecyclerView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views.
        this.BtnNext.setTag(null);
        this.biuldingNumTV.setTag(null);
        this.biuldingRegNumTV.setTag(null);
        this.consSelectAll.setTag(null);
        this.fullScreenLoadingView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView9 = (Group) bindings[9];
        this.mboundView9.setTag(null);
        this.propertyUsageTV.setTag(null);
        this.toolbar.setTag(null);
        this.unitsRV.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        mCallback6 = new OnClickListener(this, 1);
        mCallback8 = new ButtonWithLoadingAnimationClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 2);
        // Replaces the initial -1 flags with the full-rebind bit 0x20 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags together, so a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads each variable once; setter calls made after this point only affect the next pass.
        Boolean showLoading = mShowLoading;
        BuildingDetails building = mBuilding;
        PropertySelectionBuildingDetailsViewModel viewModel = mViewModel;
        boolean showLoadingUnboxed;
        boolean notLoading;
        boolean unitsVisible;
        // 0x24 is showLoading or full rebind. safeUnbox turns null into false, so a null flag
        // hides the loading view and shows the list.
        if ((dirtyFlags & 0x24L) != 0L) {
            showLoadingUnboxed = ViewDataBinding.safeUnbox(showLoading);
            notLoading = !showLoadingUnboxed;
            unitsVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading));
        } else {
            showLoadingUnboxed = false;
            notLoading = false;
            unitsVisible = false;
        }
        String buildingRegistrationNumber;
        String buildingName;
        String propertyUsage;
        // A null building leaves all three texts null, which clears those views.
        if ((dirtyFlags & 0x28L) != 0L && building != null) {
            buildingRegistrationNumber = building.getBuildingRegistrationNumber();
            buildingName = building.getBuildingName();
            propertyUsage = building.getPropertyUsage();
        } else {
            propertyUsage = null;
            buildingRegistrationNumber = null;
            buildingName = null;
        }
        boolean noProperties;
        // later reused as the "select all" invisibility flag
        boolean viewOnly;
        boolean editable;
        String nextText;
        boolean nextEnabled;
        // 0x37 covers every flag except building; the inner checks narrow it down for each derived
        // value.
        if ((dirtyFlags & 0x37L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData selectedCount;
                if (viewModel != null) {
                    selectedCount = viewModel.getSelectedCount();
                } else {
                    selectedCount = null;
                }
                // Re-registers local field 0 on the current LiveData, so swapping the view model
                // moves the observer; a null LiveData drops it.
                updateLiveDataRegistration(0, selectedCount);
                Integer selectedValue;
                if (selectedCount != null) {
                    selectedValue = (Integer) selectedCount.getValue();
                } else {
                    selectedValue = null;
                }
                // A null count unboxes to 0, so Next stays disabled until at least one property is
                // selected; a value of 3 gives an enabled button and the text argument "3".
                int selectedCountUnboxed = ViewDataBinding.safeUnbox(selectedValue);
                String selectedText = selectedValue != null ? selectedValue.toString() : null;
                nextEnabled = selectedCountUnboxed > 0;
                nextText = BtnNext.getResources().getString(R.string.pins_next_with_selected_count, selectedText);
            } else {
                nextText = null;
                nextEnabled = false;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData totalPropertiesCount;
                if (viewModel != null) {
                    totalPropertiesCount = viewModel.getTotalPropertiesCount();
                } else {
                    totalPropertiesCount = null;
                }
                updateLiveDataRegistration(1, totalPropertiesCount);
                // A null or zero total counts as no properties.
                noProperties = ViewDataBinding.safeUnbox(totalPropertiesCount != null
                        ? (Integer) totalPropertiesCount.getValue() : null) <= 0;
                // 0x80 (no properties) and 0x40 (has properties) are pass-local bits used further
                // down; they never reach mDirtyFlags.
                if (noProperties) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            } else {
                noProperties = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                if (viewModel != null) {
                    // A null view model counts as editable.
                    viewOnly = viewModel.getViewOnly();
                } else {
                    viewOnly = false;
                }
                editable = !viewOnly;
                // Pass-local 0x200 (editable) and 0x100 (view only) record which branch the group
                // visibility needs.
                if (editable) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            } else {
                viewOnly = false;
                editable = false;
            }
        } else {
            nextText = null;
            noProperties = false;
            nextEnabled = false;
            viewOnly = false;
            editable = false;
        }
        // When only the view model changed, the 0x24 block did not run, so the loading state is
        // read again here for the group visibility.
        if ((dirtyFlags & 0x200L) != 0L) {
            showLoadingUnboxed = ViewDataBinding.safeUnbox(showLoading);
            notLoading = !showLoadingUnboxed;
        }
        // With properties present, the select-all row follows the view-only mode, read fresh
        // because the 0x34 block may have been skipped.
        if ((dirtyFlags & 0x40L) != 0L && viewModel != null) {
            viewOnly = viewModel.getViewOnly();
        }
        // Select-all is hidden when the total is zero or the screen is view-only: a total of 0
        // makes it invisible, and a total of 5 with viewOnly false makes it visible.
        long totalCountDirty = dirtyFlags & 0x32L;
        if (totalCountDirty != 0L) {
            if (noProperties) {
                viewOnly = true;
            }
        } else {
            // consSelectAll is written only when the total bits are set, so this value does not
            // reach any view.
            viewOnly = false;
        }
        long viewOnlyDirty = dirtyFlags & 0x34L;
        // With viewOnly false and showLoading false the group is visible; showLoading true or a
        // view-only screen hides it.
        boolean groupVisible = viewOnlyDirty != 0L ? editable ? notLoading : false : false;

        if ((dirtyFlags & 0x31L) != 0L) {
            ButtonWithLoadingAnimationBindingsKt.enabled(this.BtnNext, nextEnabled);
            ButtonWithLoadingAnimationBindingsKt.setText(this.BtnNext, nextText);
        }
        // Listeners are attached only on a full rebind; the callbacks read mViewModel at click
        // time, so a new view model needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0L) {
            ButtonWithLoadingAnimationBindingsKt.onClick(this.BtnNext, mCallback8);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback6);
            ToolbarBindingsKt.setOnAction1ClickListener(this.toolbar, mCallback7);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.biuldingNumTV, buildingName);
            TextViewBindingAdapter.setText(this.biuldingRegNumTV, buildingRegistrationNumber);
            TextViewBindingAdapter.setText(this.propertyUsageTV, propertyUsage);
        }
        if (totalCountDirty != 0L) {
            ViewBindingsKt.setInvisible(this.consSelectAll, viewOnly);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            ViewBindingsKt.setVisible(this.fullScreenLoadingView, showLoadingUnboxed);
            ViewBindingsKt.setVisible(this.unitsRV, unitsVisible);
        }
        if (viewOnlyDirty != 0L) {
            ViewBindingsKt.setVisible(this.mboundView9, groupVisible);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR ids: 35 showLoading, 2 building, 45 viewModel
        if (35 == variableId) {
            setShowLoading((Boolean) variable);
        } else if (2 == variableId) {
            setBuilding((BuildingDetails) variable);
        } else if (45 == variableId) {
            setViewModel((PropertySelectionBuildingDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setShowLoading(Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void setBuilding(BuildingDetails Building) {
        this.mBuilding = Building;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(PropertySelectionBuildingDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    // source 3: next button
    @Override
    public final void _internalCallbackOnClick1(int sourceId) {
        // A click with no view model set does nothing; otherwise ValidateProperties carries the
        // current selection through the view model's event LiveData, whose setValue must run on
        // the main thread.
        PropertySelectionBuildingDetailsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.get_event().setValue(new PropertySelectionBuildingDetailsEvent.ValidateProperties(viewModel.getSelectedProperties()));
        }
    }

    // source 1: toolbar back, source 2: toolbar filter action
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Source ids other than 1 and 2 do nothing, and a null view model also turns the click
        // into a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                PropertySelectionBuildingDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The request carries the view model's current unit filters.
                    viewModel.get_event().setValue(new PropertySelectionBuildingDetailsEvent.OpenFilters(viewModel.getUnitFilters()));
                }
            }
        } else {
            PropertySelectionBuildingDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Back is handled by a direct view model call rather than by an event.
                viewModel.dismiss();
            }
        }
    }
}
