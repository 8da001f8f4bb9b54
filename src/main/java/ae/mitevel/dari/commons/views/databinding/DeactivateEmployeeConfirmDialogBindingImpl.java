/*
 * Keeps the two date pickers of the deactivation dialog in step with the view model's toDate and
 * fromDate LiveData. setViewModel and the LiveData change callbacks set dirty bits.
 * executeBindings later reads those bits, re-registers observers on whichever LiveData the current
 * view model holds, and updates only the picker whose mask matches. The constructor invalidates
 * everything, so the first pass runs both branches.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeactivateEmployeeConfirmDialogBindingImpl extends DeactivateEmployeeConfirmDialogBinding  {

    /**
     * Slots 3 to 10 hold views that have ids but no binding expressions; slots 0 to 2 are the root
     * layout and the two pickers.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.TVTitle, 3);
        sViewsWithIds.put(R.id.TVConfirmMessage, 4);
        sViewsWithIds.put(R.id.deActivationDateCB, 5);
        sViewsWithIds.put(R.id.dateGroup, 6);
        sViewsWithIds.put(2131362887, 7);
        sViewsWithIds.put(2131363497, 8);
        sViewsWithIds.put(R.id.btnUpdateNow, 9);
        sViewsWithIds.put(R.id.btnCancel, 10);
    }

    public DeactivateEmployeeConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DeactivateEmployeeConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (ae.mitevel.dari.commons.views.date.SelectDateView) bindings[1]
            , (ae.mitevel.dari.commons.views.date.SelectDateView) bindings[2]
            );
        // Clears the tags of the pickers and the root layout once mapBindings has placed them in
        // their slots.
        this.deactivationFromDate.setTag(null);
        this.deactivationToDate.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // tags the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Needed so the pickers get a first value even if no view model or LiveData event ever
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both 0xd and 0xe, so an invalidate refreshes both pickers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 45 is accepted; any other id returns false.
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.commons.views.dialog.deactivateemployee.DeactivateEmployeeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ae.mitevel.dari.commons.views.dialog.deactivateemployee.DeactivateEmployeeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model refreshes both pickers and moves both
            // observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for toDate, 1 for
        // fromDate.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeViewModelFromDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToDate(androidx.lifecycle.LiveData<java.util.Date> ViewModelToDate, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true asks the base class
        // for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFromDate(androidx.lifecycle.LiveData<java.util.Date> ViewModelFromDate, int fieldId) {
        // Same rule as for toDate, but this sets the from bit 0x2, which only the 0xe mask
        // contains.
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
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the flags under the lock, so changes during the pass set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.Date> viewModelToDate = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelFromDate = null;
        ae.mitevel.dari.commons.views.dialog.deactivateemployee.DeactivateEmployeeViewModel viewModel = mViewModel;
        java.util.Date viewModelToDateGet = null;
        java.util.Date viewModelFromDateGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so a change to fromDate alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toDate
                        viewModelToDate = viewModel.toDate;
                    }
                    // This runs even when the value is null, which removes the observer from an
                    // earlier view model's LiveData.
                    updateLiveDataRegistration(0, viewModelToDate);


                    // A null LiveData, or one with no value yet, leaves the date null.
                    if (viewModelToDate != null) {
                        // read viewModel.toDate.get()
                        viewModelToDateGet = viewModelToDate.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8; for example, flags of 0x1 from a toDate change fail this mask,
            // so fromDate is not read.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fromDate
                        viewModelFromDate = viewModel.fromDate;
                    }
                    updateLiveDataRegistration(1, viewModelFromDate);


                    if (viewModelFromDate != null) {
                        // read viewModel.fromDate.get()
                        viewModelFromDateGet = viewModelFromDate.getValue();
                    }
            }
        }
        // The pickers are written separately, so a single LiveData change touches only its own
        // picker.
        if ((dirtyFlags & 0xeL) != 0) {

            // A null date is passed straight to the picker; the shown code does not decide how an
            // empty date is displayed.
            this.deactivationFromDate.setSelectedDate(viewModelFromDateGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.deactivationToDate.setSelectedDate(viewModelToDateGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toDate
        flag 1 (0x2L): viewModel.fromDate
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
