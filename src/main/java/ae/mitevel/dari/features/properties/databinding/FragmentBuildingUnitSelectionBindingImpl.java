/*
 * Binds the unit-selection screen's three variables to view visibility and text. Each setter
 * stores its value, sets one dirty bit and requests a rebind. executeBindings takes and clears the
 * bits under the instance lock, derives booleans from the variables, and updates only the groups
 * of views whose bits are set. Beyond the variable bits, 0x8 marks the initial pass, and 0x10 or
 * 0x20 is added during a pass to record which branch of the loading flag applied.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.properties.BR;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.model.BuildingDetails;
import ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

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
import androidx.recyclerview.widget.RecyclerView;

public class FragmentBuildingUnitSelectionBindingImpl extends FragmentBuildingUnitSelectionBinding  {

    /**
     * Keys map to slots 10 to 27 of the bindings array. Slots 0 to 9 hold views located by their
     * layout tags, which the constructor clears after capturing the views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(2131364418, 11);
        sViewsWithIds.put(2131363067, 12);
        sViewsWithIds.put(R.id.buildingImg, 13);
        sViewsWithIds.put(2131364139, 14);
        sViewsWithIds.put(2131364702, 15);
        sViewsWithIds.put(2131364617, 16);
        sViewsWithIds.put(2131364141, 17);
        sViewsWithIds.put(2131364140, 18);
        sViewsWithIds.put(2131364143, 19);
        sViewsWithIds.put(2131364619, 20);
        sViewsWithIds.put(R.id.totalCountTV, 21);
        sViewsWithIds.put(R.id.selectUnselectAllBtn, 22);
        sViewsWithIds.put(R.id.selectUnselectAll, 23);
        sViewsWithIds.put(2131362529, 24);
        sViewsWithIds.put(2131362799, 25);
        sViewsWithIds.put(2131362863, 26);
        sViewsWithIds.put(R.id.touchInterceptorView, 27);
    }
    @NonNull
    public final Group mboundView9;

    public FragmentBuildingUnitSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indices 0 to 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private FragmentBuildingUnitSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ButtonWithLoadingAnimation) bindings[8]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[5]
            , (LoadingFullScreenView) bindings[7]
            , (View) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[23]
            , (ImageView) bindings[22]
            , (Toolbar) bindings[10]
            , (AppCompatTextView) bindings[21]
            , (View) bindings[27]
            , (RecyclerView) bindings[6]
            );
        this.BtnNext.setTag(null);
        this.biuldingNumTV.setTag(null);
        this.biuldingRegNumTV.setTag(null);
        this.consSelectAll.setTag(null);
        this.fullScreenLoadingView.setTag(null);
        this.listDivider.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // bindings[9] is a ConstraintLayout Group with no public field. Only executeBindings uses
        // it, to show or hide all the views it references together.
        this.mboundView9 = (Group) bindings[9];
        this.mboundView9.setTag(null);
        this.propertyUsageTV.setTag(null);
        this.unitsRV.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but 0x8 is part of every mask that executeBindings tests (0xb,
                // 0x9, 0xa, 0xc). The first pass therefore applies all views from null variables:
                // loader hidden, list shown, divider shown, select-all row and group hidden, and
                // texts cleared.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from the time a setter or invalidateAll sets a bit until executeBindings
                // clears them.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setShowLoading(@Nullable Boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setShowSelection(@Nullable Boolean ShowSelection) {
        this.mShowSelection = ShowSelection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public final void setBuilding(@Nullable BuildingDetails Building) {
        this.mBuilding = Building;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setter that runs during the pass sets fresh bits for
            // another pass.
            mDirtyFlags = 0;
        }
        Boolean showLoading = mShowLoading;
        Boolean showSelection = mShowSelection;
        BuildingDetails building = mBuilding;
        boolean showLoadingValue;
        boolean notShowLoadingValue;
        boolean unitsVisible;

        // 0xb is showLoading, showSelection and the initial bit. The branch taken is recorded in
        // dirtyFlags: 0x20 when loading is off and 0x10 when it is on.
        if ((dirtyFlags & 0xbL) != 0) {
            showLoadingValue = ViewDataBinding.safeUnbox(showLoading);
            notShowLoadingValue = !showLoadingValue;
            if ((dirtyFlags & 0xbL) != 0) {
                if (notShowLoadingValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The list is visible only when loading is off. The value is computed only when
            // showLoading or the initial bit is set. After a change to showSelection alone it
            // stays false, but the list is then left untouched, because its update needs 0x9.
            unitsVisible = (dirtyFlags & 0x9L) != 0
                    ? ViewDataBinding.safeUnbox(Boolean.valueOf(notShowLoadingValue)) : false;
        } else {
            showLoadingValue = false;
            unitsVisible = false;
            notShowLoadingValue = false;
        }

        boolean showSelectionValue;
        boolean notShowSelectionValue;
        // 0xa is showSelection plus the initial bit. The divider shows when selection is off, and
        // null counts as off.
        if ((dirtyFlags & 0xaL) != 0) {
            showSelectionValue = ViewDataBinding.safeUnbox(showSelection);
            notShowSelectionValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!showSelectionValue));
        } else {
            notShowSelectionValue = false;
            showSelectionValue = false;
        }

        String buildingRegistrationNumber;
        String buildingName;
        String propertyUsage;
        // Texts are read only when the building bit or the initial bit is set and building is not
        // null. Otherwise all three are null, so setting a null building clears the texts.
        if ((dirtyFlags & 0xcL) != 0 && building != null) {
            buildingRegistrationNumber = building.getBuildingRegistrationNumber();
            buildingName = building.getBuildingName();
            propertyUsage = building.getPropertyUsage();
        } else {
            buildingRegistrationNumber = null;
            propertyUsage = null;
            buildingName = null;
        }

        // When 0x20 was set (loading off), the select-all row follows showSelection, read again.
        // Otherwise it takes showSelectionValue, which is false unless 0xa was set. Example:
        // showLoading false and showSelection true give a visible row and a hidden divider.
        boolean selectAllVisible = (dirtyFlags & 0x20L) != 0
                ? ViewDataBinding.safeUnbox(showSelection) : showSelectionValue;
        // The Group shows only when loading is off and the select-all row is visible. Example:
        // showLoading false with showSelection true shows it, and showLoading true hides it
        // whatever showSelection is.
        boolean groupVisible = (dirtyFlags & 0xbL) != 0 ? notShowLoadingValue ? selectAllVisible : false : false;

        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on the pass after invalidateAll, because no setter sets 0x8.
            ButtonWithLoadingAnimationBindingsKt.setText(this.BtnNext, this.BtnNext.getResources().getString(R.string.pins_building_units_next));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.biuldingNumTV, buildingName);
            TextViewBindingAdapter.setText(this.biuldingRegNumTV, buildingRegistrationNumber);
            TextViewBindingAdapter.setText(this.propertyUsageTV, propertyUsage);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingsKt.setVisible(this.consSelectAll, selectAllVisible);
            ViewBindingsKt.setVisible(this.listDivider, notShowSelectionValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingsKt.setVisible(this.fullScreenLoadingView, showLoadingValue);
            ViewBindingsKt.setVisible(this.unitsRV, unitsVisible);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingsKt.setVisible(this.mboundView9, groupVisible);
        }
    }
    // dirty flags: 0x1L showLoading, 0x2L showSelection, 0x4L building,
    // 0x8L bindings without variables, 0x10L showLoading is true, 0x20L showLoading is false
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.showLoading == variableId) {
            setShowLoading((Boolean) variable);
        } else if (BR.showSelection == variableId) {
            setShowSelection((Boolean) variable);
        } else if (BR.building == variableId) {
            setBuilding((BuildingDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
