/*
 * Binds one row of an add-occupant list. The position sets the header text, whether the remove
 * button shows, and which entry of the model's occupantsDataWrapperList supplies the eid text. A
 * full rebind sets the fixed labels and the remove click listener. Setting position or viewModel
 * marks its own dirty bit and requests a rebind, and executeBindings recomputes only what those
 * bits reach. Tapping remove posts OccupantRemoved with the row's position to the model's event.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.InputFieldLabels;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.dropdown.DropdownView;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantData;
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantEvent;
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantViewModel;
import ae.mitevel.dari.features.application.base.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

public class ItemOccupantBindingImpl extends ItemOccupantBinding implements OnClickListener.Listener {

    // ids of views without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Four views are found by id in slots 6 to 9. The root and slots 1 to 5 carry binding
        // tags.
        sViewsWithIds.put(2131363515, 6);
        sViewsWithIds.put(R.id.occupantRadioGroup, 7);
        sViewsWithIds.put(R.id.tenantIsTheOccupant, 8);
        sViewsWithIds.put(R.id.other, 9);
    }
    // 0x1: position, 0x2: viewModel, 0x4: full rebind
    public long mDirtyFlags = -1L;
    public final OnClickListener mCallback1;

    public ItemOccupantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ItemOccupantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialTextView) bindings[1]
            , (InputFieldWithStates) bindings[3]
            , (InputFieldWithStates) bindings[4]
            , (RadioGroup) bindings[7]
            , (DropdownView) bindings[5]
            , (AppCompatRadioButton) bindings[9]
            , (AppCompatImageView) bindings[2]
            , (AppCompatRadioButton) bindings[8]
            );
        this.OccupantHeader.setTag(null);
        this.eid.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.occupantName.setTag(null);
        this.occupantRelation.setTag(null);
        this.removeOccupantButton.setTag(null);
        // marks the root view as owned by this binding
        root.setTag(R.id.dataBinding, this);
        // The callback is built before invalidateAll, so the first full bind attaches it to the
        // remove button.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Masks 0x7 and 0x5 both include 0x4, so this one bit refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 reaches the header, the remove-button visibility and the eid text, but not
            // the fixed labels.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable AddOccupantViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes only the eid text, because the header and visibility use mask 0x5.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String occupantHeaderText = null;
        // Fields are copied to locals so one pass works with a single consistent position and
        // model.
        Integer position = mPosition;
        int positionSafeUnboxInt = 0;
        boolean visibleRemoveOccupantButtonBooleanFalse = false;
        String eidViewModelOccupantsDataWrapperListGetOccupantPositionEid = null;
        AddOccupantData viewModelOccupantsDataWrapperListGetPositionSafeUnboxPosition = null;
        AddOccupantViewModel viewModel = mViewModel;

        // Mask 0x7 matches any bit. The lookup below runs on both position and model changes
        // because the eid depends on both.
        if ((dirtyFlags & 0x7L) != 0) {
                // read position, null as 0
                positionSafeUnboxInt = ViewDataBinding.safeUnbox(position);

                if((dirtyFlags & 0x5L) != 0) {
                    // the first occupant cannot be removed
                    visibleRemoveOccupantButtonBooleanFalse = (positionSafeUnboxInt) > (0);
                    // The header shows a one-based number. Position 0 passes "1" and hides the
                    // remove button; position 2 passes "3" and shows it.
                    occupantHeaderText = this.OccupantHeader.getResources().getString(R.string.pins_occupant_header, Integer.toString(positionSafeUnboxInt + 1));
                }

                    if (viewModel != null) {
                        // read viewModel.occupantsDataWrapperList.get(position)
                        viewModelOccupantsDataWrapperListGetPositionSafeUnboxPosition = (AddOccupantData) viewModel.occupantsDataWrapperList.get(positionSafeUnboxInt);
                    }
                // A missing model or entry leaves the eid text null. That null is still written
                // below, so the field receives null rather than keeping the previous row's value.
                if (viewModelOccupantsDataWrapperListGetPositionSafeUnboxPosition != null) {
                    // read viewModel.occupantsDataWrapperList.get(position).eid
                    eidViewModelOccupantsDataWrapperListGetOccupantPositionEid = viewModelOccupantsDataWrapperListGetPositionSafeUnboxPosition.eid;
                }
            }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.OccupantHeader, occupantHeaderText);
            ViewBindingsKt.setVisible(this.removeOccupantButton, visibleRemoveOccupantButtonBooleanFalse);
        }
        // The labels and the click listener depend on no bound variable, so they are applied only
        // on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            InputFieldLabels.setTitle(this.eid, R.string.dispute_emirates_id_number);
            InputFieldLabels.setHint(this.eid, R.string.login_eid_hint);
            InputFieldLabels.setTitle(this.occupantName, R.string.pins_occupant_name_title);
            InputFieldLabels.setHint(this.occupantName, R.string.pins_occupant_name_hint);
            this.occupantRelation.setTitle(this.occupantRelation.getResources().getString(R.string.pins_occupant_relation_title));
            this.removeOccupantButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The eid text is written for any dirty bit, matching the 0x7 read branch.
            this.eid.setText(eidViewModelOccupantsDataWrapperListGetOccupantPositionEid);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        Integer position = mPosition;
        AddOccupantViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            int positionIntValue = position;
            // The index reported is the position held when the click happens, so a row rebound to
            // another position reports its new index.
            viewModel._event.setValue(new AddOccupantEvent.OccupantRemoved(positionIntValue));
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 27 is the binding id of position, 45 is the binding id of viewModel
        if (27 == variableId) {
            setPosition((Integer) variable);
        } else if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.application.base.addoccupant.AddOccupantViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
