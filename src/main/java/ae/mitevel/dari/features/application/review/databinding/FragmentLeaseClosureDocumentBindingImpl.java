/*
 * Binds the lease-closure document screen to a LeaseClosureViewModel. The constructor finds the
 * views through mapBindings, creates four click callbacks and calls invalidateAll, so the first
 * executeBindings pass runs every branch. The mDirtyFlags mask, guarded by synchronized(this),
 * records what changed: bit 0x1 when the observed applicationNumber LiveData emits, 0x2 when a
 * view model is set, and 0x4 for a full pass. executeBindings takes a snapshot of the mask and
 * clears it, shows the application-number group and text from the current value, and attaches
 * listeners only on a full pass. Clicks come back through _internalCallbackOnClick by source id
 * and go to the view model held at that moment.
 */
package ae.mitevel.dari.features.application.review.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.extensions.TextViewExtensionsKt;
import ae.mitevel.dari.features.application.approval.closuredocument.LeaseClosureEvent;
import ae.mitevel.dari.features.application.review.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentLeaseClosureDocumentBindingImpl extends FragmentLeaseClosureDocumentBinding implements OnClickListener.Listener {

    // views that have an id but no binding expression, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot in the 11-slot bindings array. Slots 8 and 10 reach
        // the parent constructor as the fields LinearLayout and the loading view; slots 6, 7 and 9
        // are located but no field is kept for them.
        sViewsWithIds.put(2131362490, 6);
        sViewsWithIds.put(2131362488, 7);
        sViewsWithIds.put(R.id.fieldsLL, 8);
        sViewsWithIds.put(2131362549, 9);
        sViewsWithIds.put(2131363471, 10);
    }
    public FragmentLeaseClosureDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slots 0 to 10. Slots 0 to 5 are the root and the views cast below,
        // and 6 to 10 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentLeaseClosureDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (ae.mitevel.dari.commons.views.loading.LoadingFullScreenView) bindings[10]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            );
        // Once a view is held in a field, its tag is reset to null; mapBindings has already
        // matched the views by then.
        this.applicationIdBG.setTag(null);
        this.applicationIdGroup.setTag(null);
        this.applicationNumberTV.setTag(null);
        this.btnCancelContract.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // register this binding on the root view
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new ae.mitevel.dari.features.application.review.generated.callback.OnClickListener(this, 3);
        mCallback4 = new ae.mitevel.dari.features.application.review.generated.callback.OnClickListener(this, 4);
        mCallback1 = new ae.mitevel.dari.features.application.review.generated.callback.OnClickListener(this, 1);
        mCallback2 = new ae.mitevel.dari.features.application.review.generated.callback.OnClickListener(this, 2);
        // This runs the full pass, so listeners get attached and the number gets read even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed because 0x4 alone passes both the 0x7 and
                // the 0x4 tests in executeBindings, and that covers any bits already pending.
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

    /**
     * A null view model is accepted. On the next pass the number is then null, so the group is
     * hidden and the text is cleared. Bit 0x2 falls inside the 0x7 mask, so the number is re-read
     * from the new model.
     */
    public void setViewModel(@Nullable ae.mitevel.dari.features.application.approval.closuredocument.LeaseClosureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the applicationNumber LiveData, registered by
        // updateLiveDataRegistration(0, ...) in executeBindings. No other local field is watched,
        // so any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelApplicationNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true reports that a rebind is needed, and bit 0x1 makes the next pass re-read the
     * value.
     */
    private boolean onChangeViewModelApplicationNumber(androidx.lifecycle.LiveData<java.lang.String> ViewModelApplicationNumber, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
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
        // The mask is copied and zeroed under the lock. Bits set while the bindings run are then
        // kept for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelApplicationNumberJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelApplicationNumber = null;
        boolean applicationIdGroupVisibleViewModelApplicationNumberJavaLangObjectNullJavaLangBooleanFalseJavaLangBooleanTrue = false;
        ae.mitevel.dari.features.application.approval.closuredocument.LeaseClosureViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits. Example: setViewModel leaves 0x2, and 0x2 & 0x7 = 2, so
        // the number is re-read; a lone 0x1 from a LiveData emission gives 1 and also runs this
        // block.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.applicationNumber
                    viewModelApplicationNumber = viewModel.applicationNumber;
                }
                // This call runs even when the LiveData is null, so slot 0 always tracks the
                // current view model's number rather than an earlier one.
                updateLiveDataRegistration(0, viewModelApplicationNumber);


                if (viewModelApplicationNumber != null) {
                    // read viewModel.applicationNumber.getValue()
                    viewModelApplicationNumberJavaLangObjectNull = viewModelApplicationNumber.getValue();
                }




                // read (viewModel.applicationNumber.getValue()) != (null)
                applicationIdGroupVisibleViewModelApplicationNumberJavaLangObjectNullJavaLangBooleanFalseJavaLangBooleanTrue = (viewModelApplicationNumberJavaLangObjectNull) != (null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.applicationIdGroup, applicationIdGroupVisibleViewModelApplicationNumberJavaLangObjectNullJavaLangBooleanFalseJavaLangBooleanTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applicationNumberTV, viewModelApplicationNumberJavaLangObjectNull);
        }
        // The callbacks are final, so listeners only need attaching on the full pass (0x4). Later
        // passes for 0x1 or 0x2 skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.applicationIdBG.setOnClickListener(mCallback3);
            this.btnCancelContract.setOnClickListener(mCallback4);
            // The toolbar has no plain click setters, so the action and back listeners go through
            // ToolbarBindingsKt helpers.
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnAction1ClickListener(this.toolbar, mCallback1);
            ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 3: {
                // This copies the number from the text view itself, so it works without a view
                // model.
                TextViewExtensionsKt.copyText(this.applicationNumberTV);
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.mitevel.dari.features.application.approval.closuredocument.LeaseClosureViewModel viewModel = mViewModel;



                // The view model is read once into a local, so the null check and the use see the
                // same object. With no view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The upload event carries the view model's current applicationId, read at
                    // click time rather than at bind time.
                    viewModel._event.setValue(new LeaseClosureEvent.UploadTerminateLeaseByCourtDocuments(viewModel.applicationId));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                ae.mitevel.dari.features.application.approval.closuredocument.LeaseClosureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The toolbar action (1) and back (2) both dismiss through the view model, and
                    // both are ignored when none is set.
                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ae.mitevel.dari.features.application.approval.closuredocument.LeaseClosureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;
    /* flag mapping
        flag 0 (0x1L): viewModel.applicationNumber
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 45 is the binding id of viewModel
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.application.approval.closuredocument.LeaseClosureViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
