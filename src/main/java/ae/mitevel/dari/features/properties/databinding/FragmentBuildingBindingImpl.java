/*
 * Wires the building screen's views to its two variables. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * instance lock and updates only the views those bits cover. The loading flag switches between the
 * full-screen loader and the units list. The back and details clicks arrive through two numbered
 * OnClickListener callbacks and become events posted on the view model. The constructor ends with
 * invalidateAll so that the first pass attaches the click listeners.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.properties.BR;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.tabs.CustomTabLayout;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.core.local.entity.property.PropertySystemType;
import ae.mitevel.dari.core.local.entity.property.PropertyType;
import ae.mitevel.dari.features.properties.building.BuildingDetailsEvent;
import ae.mitevel.dari.features.properties.building.BuildingDetailsViewModel;
import ae.mitevel.dari.features.properties.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentBuildingBindingImpl extends FragmentBuildingBinding implements OnClickListener.Listener {

    /**
     * Maps each key id to the slot it takes in the bindings array built by mapBindings. Slots 0 to
     * 4 are not listed here; those views are located by their layout tags, which the constructor
     * clears after capturing the views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362478, 5);
        sViewsWithIds.put(2131364609, 6);
        sViewsWithIds.put(R.id.buildingTitleTV, 7);
        sViewsWithIds.put(R.id.locationTV, 8);
        sViewsWithIds.put(2131362550, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.subTabs, 11);
        sViewsWithIds.put(R.id.totalCountTV, 12);
    }
    @NonNull
    public final Toolbar mboundView1;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback6;

    public FragmentBuildingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one more than the highest index, 12, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentBuildingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[7]
            , (LoadingFullScreenView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (CustomTabLayout) bindings[11]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[3]
            );
        this.fullScreenLoadingView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.toDetailsBtn.setTag(null);
        this.unitsRV.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library find this
        // instance again from the view.
        root.setTag(R.id.dataBinding, this);
        // The numbers 2 and 1 are the sourceId values that _internalCallbackOnClick switches on: 2
        // is the details button and 1 is the toolbar back button.
        mCallback7 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the field's all-ones start value. 0x4
                // falls inside both masks that executeBindings tests (0x5 and 0x4), so the first
                // pass sets the loading visibility from a null flag (loader hidden, list shown)
                // and attaches both listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from the time a setter or invalidateAll sets a bit until executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable BuildingDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in neither mask that executeBindings tests, so a new view model
            // changes no views. The click handlers pick it up because they read mViewModel when a
            // click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no observed field changed; this binding registers
        // none.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during the pass
            // sets fresh bits, which cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showLoading = mShowLoading;
        boolean showLoadingValue;
        boolean notShowLoadingValue;

        // 0x5 is the showLoading bit plus the initial bit, and a null showLoading unboxes to
        // false. Example: showLoading true shows the loader and hides the list; false or null does
        // the reverse.
        if ((dirtyFlags & 0x5L) != 0) {
            showLoadingValue = ViewDataBinding.safeUnbox(showLoading);
            notShowLoadingValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!showLoadingValue));
        } else {
            showLoadingValue = false;
            notShowLoadingValue = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setVisible(this.fullScreenLoadingView, showLoadingValue);
            ViewBindingsKt.setVisible(this.unitsRV, notShowLoadingValue);
        }
        // Only invalidateAll sets 0x4, so the listeners are attached on that pass and not after
        // each setter.
        if ((dirtyFlags & 0x4L) != 0) {
            ToolbarBindingsKt.setOnBackBtnClickListener(this.mboundView1, this.mCallback6);
            this.toDetailsBtn.setOnClickListener(this.mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Both cases read mViewModel at click time and ignore the click while it is null. Case 2
        // posts an OpenPropertyDetails event built from the view model's property id and system
        // type, with type BUILDING. Case 1 posts Dismiss.
        switch(sourceId) {
            case 2: {
                BuildingDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    PropertyType type = PropertyType.BUILDING;
                    long propertyId = viewModel.getPropertyId();
                    PropertySystemType propertySystemType = viewModel.getPropertySystemType();
                    BuildingDetailsEvent.OpenPropertyDetails details =
                            new BuildingDetailsEvent.OpenPropertyDetails(propertyId, propertySystemType, type);
                    viewModel.get_event().setValue(details);
                }
                break;
            }
            case 1: {
                BuildingDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.get_event().setValue(BuildingDetailsEvent.Dismiss.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L showLoading, 0x2L viewModel, 0x4L bindings without variables
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BuildingDetailsViewModel) variable);
        } else if (BR.showLoading == variableId) {
            setShowLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
