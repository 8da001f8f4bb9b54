/*
 * Drives the contract-signing confirmation dialog. The submit button is enabled only while both
 * confirm checkboxes are checked, and the close and submit clicks become events on the view model.
 * Each checkbox has an inverse listener that sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then re-reads both checked states and updates the button. A full pass,
 * bit 0x8, also attaches those listeners and the click callbacks. A new view model only sets 0x1;
 * that bit is outside the 0xe mask, so the button state is left as it is.
 */
package ae.mitevel.dari.features.application.review.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.approval.confirmapprovaldialog.ConfirmContractDialogEvent;
import ae.mitevel.dari.features.application.review.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SignContractConfirmDialogBindingImpl extends SignContractConfirmDialogBinding implements OnClickListener.Listener {

    // views that have an id but no binding expression, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The array has 11 slots. Slots 3, 4, 8, 9 and 10 reach the parent as the title,
        // service-type and three checkbox fields, while 5, 6 and 7 are located but not kept.
        sViewsWithIds.put(R.id.TVTitle, 3);
        sViewsWithIds.put(R.id.TVServiceType, 4);
        sViewsWithIds.put(2131362974, 5);
        sViewsWithIds.put(2131362097, 6);
        sViewsWithIds.put(2131362981, 7);
        sViewsWithIds.put(R.id.CBConfirm, 8);
        sViewsWithIds.put(R.id.CBConfirm2, 9);
        sViewsWithIds.put(R.id.lowIncomePledge, 10);
    }
    public SignContractConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private SignContractConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            );
        this.IVCLose.setTag(null);
        this.bottomView.setTag(null);
        this.btnSubmit.setTag(null);
        // register this binding on the root view
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback7 = new ae.mitevel.dari.features.application.review.generated.callback.OnClickListener(this, 1);
        mCallback8 = new ae.mitevel.dari.features.application.review.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0xe and the 0x8 tests, so the first pass computes the
                // button state and attaches every listener.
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

    /**
     * This only marks 0x1. executeBindings never tests that bit, so the view model is read only at
     * click time.
     */
    public void setViewModel(@Nullable ae.mitevel.dari.features.application.approval.confirmapprovaldialog.AcceptContractConfirmDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change reported here is ignored because no LiveData or observable field is
        // registered; checkbox changes arrive through the inverse listeners below.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean CBConfirmCheckedCBConfirm2CheckedCBConfirmChecked = false;
        boolean CBConfirmChecked = false;
        boolean CBConfirm2Checked = false;



        // Mask 0xe is 0x2, 0x4 and 0x8. Example: checking CBConfirm sets 0x4, and 0x4 & 0xe = 4.
        // With CBConfirm2 unchecked this gives true && false = false, and the button stays
        // disabled.
        if ((dirtyFlags & 0xeL) != 0) {


                // read CBConfirm.isChecked()
                CBConfirmChecked = this.CBConfirm.isChecked();
                // read CBConfirm2.isChecked()
                CBConfirm2Checked = this.CBConfirm2.isChecked();


                // read CBConfirm.isChecked() && CBConfirm2.isChecked()
                CBConfirmCheckedCBConfirm2CheckedCBConfirmChecked = ((CBConfirmChecked) && (CBConfirm2Checked));
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // The state is read from the widgets themselves, so the button always follows both
            // boxes even if only one of them changed.
            this.btnSubmit.setEnabled(CBConfirmCheckedCBConfirm2CheckedCBConfirmChecked);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The null means no plain OnCheckedChangeListener is attached. Only the inverse
            // listener runs on a checked change, setting its bit and requesting a rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.CBConfirm, null, CBConfirmandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.CBConfirm2, null, CBConfirm2androidCheckedAttrChanged);
            this.IVCLose.setOnClickListener(mCallback7);
            this.btnSubmit.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.mitevel.dari.features.application.approval.confirmapprovaldialog.AcceptContractConfirmDialogViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // With no view model set, the click does nothing. Otherwise the Dismiss
                    // singleton is posted to the view model's _event.
                    viewModel._event.setValue(ConfirmContractDialogEvent.Dismiss.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ae.mitevel.dari.features.application.approval.confirmapprovaldialog.AcceptContractConfirmDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Submit is posted without checking the boxes again; enabling the button is
                    // the only thing that requires both checks.
                    viewModel._event.setValue(ConfirmContractDialogEvent.Submit.INSTANCE);
                }
                break;
            }
        }
    }
    /**
     * The lock is the outer binding, the same monitor executeBindings uses, so the bit cannot be
     * lost while the mask is being snapshotted.
     */
    public final androidx.databinding.InverseBindingListener CBConfirmandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // CBConfirm's checked state changed: mark it dirty and rebind
            synchronized(SignContractConfirmDialogBindingImpl.this) {
                mDirtyFlags |= 0x4L;
            }
            requestRebind();
        }
    };
    public final androidx.databinding.InverseBindingListener CBConfirm2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // CBConfirm2's checked state changed: mark it dirty and rebind
            synchronized(SignContractConfirmDialogBindingImpl.this) {
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback8;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): CBConfirm2 checked
        flag 2 (0x4L): CBConfirm checked
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 45 is the binding id of viewModel
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.application.approval.confirmapprovaldialog.AcceptContractConfirmDialogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
