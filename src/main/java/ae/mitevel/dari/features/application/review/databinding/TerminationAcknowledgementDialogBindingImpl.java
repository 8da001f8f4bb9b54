/*
 * Drives the termination acknowledgement dialog. The submit button is enabled exactly when the
 * single confirm checkbox is checked. The close and submit clicks post Dismiss and Submit events
 * to the view model. The checkbox's inverse listener sets bit 0x2 and requests a rebind, and
 * executeBindings then copies the checked state to the button. A full pass, 0x4, also attaches
 * listeners. Setting a view model marks 0x1, which falls outside every mask tested, so the view
 * model is consulted only when a click happens.
 */
package ae.mitevel.dari.features.application.review.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementEvent;
import ae.mitevel.dari.features.application.review.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TerminationAcknowledgementDialogBindingImpl extends TerminationAcknowledgementDialogBinding implements OnClickListener.Listener {

    // views that have an id but no binding expression, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The array has 12 slots. Slots 5, 7, 8 and 10 reach the parent as the title, header,
        // message and checkbox fields, while 3, 4, 6, 9 and 11 are located but not kept.
        sViewsWithIds.put(2131363493, 3);
        sViewsWithIds.put(2131363495, 4);
        sViewsWithIds.put(R.id.TVTitle, 5);
        sViewsWithIds.put(2131362976, 6);
        sViewsWithIds.put(2131362094, 7);
        sViewsWithIds.put(R.id.TVMessage, 8);
        sViewsWithIds.put(2131362977, 9);
        sViewsWithIds.put(R.id.CBConfirm, 10);
        sViewsWithIds.put(2131362978, 11);
    }
    public TerminationAcknowledgementDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: 0 to 2 for the root, close image and submit button, and 3 to 11
        // for the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private TerminationAcknowledgementDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.IVCLose.setTag(null);
        this.btnSubmit.setTag(null);
        this.topView.setTag(null);
        // register this binding on the root view
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback14 = new ae.mitevel.dari.features.application.review.generated.callback.OnClickListener(this, 2);
        mCallback13 = new ae.mitevel.dari.features.application.review.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x6 and 0x4 tests, so the first pass sets the button state
                // and attaches listeners.
                mDirtyFlags = 0x4L;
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

    public void setViewModel(@Nullable ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new view model causes no view
            // update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean CBConfirmChecked = false;



        // Mask 0x6 is the checkbox bit 0x2 plus the full pass 0x4. Example: a check sets 0x2, and
        // 0x2 & 0x6 = 2, so the state is read; a lone 0x1 gives 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {

                // read CBConfirm.isChecked()
                CBConfirmChecked = this.CBConfirm.isChecked();
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse listener is attached before the button state is applied; the state
            // itself was read above, so this order does not change the result.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.CBConfirm, null, CBConfirmandroidCheckedAttrChanged);
            this.IVCLose.setOnClickListener(mCallback13);
            this.btnSubmit.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The enabled state mirrors the checkbox at pass time, so unchecking the box disables
            // submit again.
            this.btnSubmit.setEnabled(CBConfirmChecked);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Submit is posted only when a view model is set at click time; otherwise the
                    // click is ignored.
                    viewModel._event.setValue(TerminateContractAcknowledgementEvent.Submit.INSTANCE);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The close image dismisses through the view model's event rather than closing
                    // the dialog directly, so nothing happens without a view model.
                    viewModel._event.setValue(TerminateContractAcknowledgementEvent.Dismiss.INSTANCE);
                }
                break;
            }
        }
    }
    public final androidx.databinding.InverseBindingListener CBConfirmandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // CBConfirm's checked state changed: mark it dirty and rebind
            synchronized(TerminationAcknowledgementDialogBindingImpl.this) {
                // Sharing the binding's monitor keeps this bit from racing the snapshot and clear
                // in executeBindings.
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final OnClickListener mCallback14;
    public final OnClickListener mCallback13;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): CBConfirm checked
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 45 is the binding id of viewModel
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
