/*
 * Binds the termination confirmation dialog layout to a ScreenTxt and a
 * TerminateContractConfirmDialogViewModel. Each setter records which input changed as a bit in
 * mDirtyFlags and requests a rebind. executeBindings later clears those bits and copies the
 * ScreenTxt strings into the title, the message and both buttons. It attaches click listeners only
 * on a full invalidation. Clicks on the close icon, the cancel button and the terminate button
 * arrive with source ids 1, 2 and 3, and become Dismiss or Submit events on the view model.
 */
package ae.mitevel.dari.features.application.review.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialog;
import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialogViewModel;
import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractDialogEvent;
import ae.mitevel.dari.features.application.review.generated.callback.OnClickListener;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TerminationApproveDialogBindingImpl extends TerminationApproveDialogBinding implements OnClickListener.Listener {

    /**
     * Click adapters keyed by source id: mCallback15 carries 1 for the close icon, mCallback16
     * carries 2 for cancel, and mCallback17 carries 3 for terminate. Each is built once and reused
     * on every rebind.
     */
    public final OnClickListener mCallback15;
    public final OnClickListener mCallback16;
    public final OnClickListener mCallback17;
    /**
     * Pending-change bits: 1 means screenTxt changed, 2 means viewModel changed, and 4 means
     * everything must be rebound. The setters, invalidateAll, hasPendingBindings and
     * executeBindings all touch it under the instance lock.
     */
    public long mDirtyFlags;

    public TerminationApproveDialogBindingImpl(
            @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects the layout's six views into an array. Index 0 is the root
        // ConstraintLayout, and indexes 1 to 5 are the views handed to the superclass below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private TerminationApproveDialogBindingImpl(
            final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[5]);
        this.mDirtyFlags = -1L;
        // Once mapBindings has used the tags on these views, they are cleared.
        this.IVCLose.setTag(null);
        this.TVConfirmMessage.setTag(null);
        this.TVTitle.setTag(null);
        this.btnCancel.setTag(null);
        this.btnTerminate.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag id under which the binding is stored on the root view
        root.setTag(R.id.dataBinding, this);
        // The listeners exist before invalidateAll, so the rebind it requests finds them ready to
        // attach.
        mCallback16 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 3);
        mCallback15 = new OnClickListener(this, 1);
        // invalidateAll replaces the all-ones value with bit 4, so the first executeBindings sets
        // both the texts and the click listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The view model is read at click time, so a click before setViewModel, or after it was
        // set to null, does nothing.
        TerminateContractConfirmDialogViewModel viewModel = mViewModel;
        TerminateContractDialogEvent.Dismiss dismiss = TerminateContractDialogEvent.Dismiss.INSTANCE;
        // Tapping the close icon gives id 1 and cancel gives id 2, and both post Dismiss. The
        // terminate button gives id 3 and posts Submit. Any other id is ignored.
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel._event.setValue(dismiss);
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel._event.setValue(dismiss);
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel._event.setValue(TerminateContractDialogEvent.Submit.INSTANCE);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so a setter that runs after this keeps
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // All four strings stay null unless ScreenTxt is dirty and non-null, so setting a null
        // ScreenTxt clears every text.
        String title, applyBtn, cancelBtn, desc = null;
        TerminateContractConfirmDialog.ScreenTxt screenTxt = mScreenTxt;
        if ((dirtyFlags & 5) != 0 && screenTxt != null) {
            title = screenTxt.title;
            applyBtn = screenTxt.applyBtn;
            cancelBtn = screenTxt.cancelBtn;
            desc = screenTxt.desc;
        } else {
            cancelBtn = null;
            title = null;
            applyBtn = null;
        }
        // Listeners are attached only under bit 4, because the callback objects never change after
        // construction.
        if ((4 & dirtyFlags) != 0) {
            this.IVCLose.setOnClickListener(mCallback15);
            this.btnCancel.setOnClickListener(mCallback16);
            this.btnTerminate.setOnClickListener(mCallback17);
        }
        // Mask 5 covers a ScreenTxt change or a full invalidation. For example, flags 1 after
        // setScreenTxt update the texts but skip the listeners, while flags 2 from setViewModel
        // alone touch no view.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.TVConfirmMessage, desc);
            TextViewBindingAdapter.setText(this.TVTitle, title);
            TextViewBindingAdapter.setText(this.btnCancel, cancelBtn);
            TextViewBindingAdapter.setText(this.btnTerminate, applyBtn);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because bit 4 alone makes executeBindings rewrite every
            // text and listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void setScreenTxt(
            final TerminateContractConfirmDialog.ScreenTxt screenTxt) {
        this.mScreenTxt = screenTxt;
        // The field is stored before the bit is set, so the next executeBindings reads the new
        // value. notifyPropertyChanged then reports id 33 to observers of this binding.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void setViewModel(final TerminateContractConfirmDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 33 is the binding id of screenTxt, 45 of viewModel
        if (33 == variableId) {
            setScreenTxt((TerminateContractConfirmDialog.ScreenTxt) variable);
        } else if (45 == variableId) {
            setViewModel((TerminateContractConfirmDialogViewModel) variable);
        } else {
            // Unknown ids return false so the caller knows this layout has no such variable.
            return false;
        }
        return true;
    }
}
