/*
 * Binds the broker registration screen to BrokerRegistrationViewModel. The constructor maps the
 * layout's views, builds four click callbacks and calls invalidateAll. Changes to the state
 * StateFlow, which is watched through field slot 0, and calls to setViewModel or invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, reads one snapshot of the UI state and derives the enabled and visible flags from it.
 * Clicks are handled in _internalCallbackOnClick, keyed by the source id each callback was built
 * with.
 */
package ae.mitevel.dari.features.application.professional.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.core.remote.Result;
import ae.mitevel.dari.features.application.brokerregisterations.BrokerRegistrationUiState;
import ae.mitevel.dari.features.application.brokerregisterations.BrokerRegistrationViewModel;
import ae.mitevel.dari.features.application.brokerregisterations.ScreenFields;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentBrokerRegisterationBindingImpl extends FragmentBrokerRegisterationBinding implements ae.mitevel.dari.features.application.professional.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 10 to 16 of the 17-slot array that mapBindings fills; slots 0 to
        // 9 are found through the views' layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ae.mitevel.dari.features.application.professional.R.id.toolbar, 10);
        sViewsWithIds.put(ae.mitevel.dari.features.application.professional.R.id.ApplicationIdBG, 11);
        sViewsWithIds.put(ae.mitevel.dari.features.application.professional.R.id.ApplicationId, 12);
        sViewsWithIds.put(2131364475, 13);
        sViewsWithIds.put(ae.mitevel.dari.features.application.professional.R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.descTV, 15);
        sViewsWithIds.put(2131362863, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView3;
    // variables
    public long mDirtyFlags = -1L;
    // OnClickListener
    public final ae.mitevel.dari.features.application.professional.generated.callback.OnClickListener mCallback6;
    /**
     * Source ids: mCallback3 is 1, mCallback4 is 2, mCallback5 is 3 and mCallback6 is 4. The ids,
     * not the field names, select the case in _internalCallbackOnClick.
     */
    public final ae.mitevel.dari.features.application.professional.generated.callback.OnClickListener mCallback4;
    public final ae.mitevel.dari.features.application.professional.generated.callback.OnClickListener mCallback5;
    public final ae.mitevel.dari.features.application.professional.generated.callback.OnClickListener mCallback3;

    /**
     * The 17 must cover the highest slot used, 16; a smaller array would leave those views
     * unmapped.
     */
    public FragmentBrokerRegisterationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    /**
     * The casts follow slot numbers, not field order; for example, slot 1 becomes applicationIdBG
     * and slot 9 becomes BtnSubmit. A changed layout must keep these indices in step.
     */
    private FragmentBrokerRegisterationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (ae.mitevel.dari.commons.views.loading.LoadingFullScreenView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // These views were located through their layout tags, so the tags are cleared once each
        // view has been stored.
        this.BtnSubmit.setTag(null);
        this.applicationIdBG.setTag(null);
        this.applicationIdTV.setTag(null);
        this.btnDownload.setTag(null);
        this.btnDownloadPaymentReceipt.setTag(null);
        this.documentsRV.setTag(null);
        this.fullScreenLoader.setTag(null);
        this.headerView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 is a Group with no field in the superclass, so only this class holds it;
        // executeBindings shows it together with headerView.
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback6 = new ae.mitevel.dari.features.application.professional.generated.callback.OnClickListener(this, 4);
        mCallback4 = new ae.mitevel.dari.features.application.professional.generated.callback.OnClickListener(this, 2);
        mCallback5 = new ae.mitevel.dari.features.application.professional.generated.callback.OnClickListener(this, 3);
        mCallback3 = new ae.mitevel.dari.features.application.professional.generated.callback.OnClickListener(this, 1);
        // Called last, after the callbacks exist, because the first executeBindings attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any earlier bits are replaced; 0x4 lies inside the
                // 0x7 mask, so every value is rebound and the 0x4 branch attaches the listeners.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, from setViewModel, a state change or invalidateAll, until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 45 leaves the binding unchanged and returns false, so the caller can
        // tell the variable was not taken.
        boolean variableSet = true;
        // 45 is the BR id of viewModel
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.application.brokerregisterations.BrokerRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ae.mitevel.dari.features.application.brokerregisterations.BrokerRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model, so executeBindings reads getState again and moves the
            // StateFlow registration to the new flow.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the viewModel property (BR id 45) changed; this
        // runs outside the lock, after the dirty bit is set.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered through updateStateFlowRegistration in
        // executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<ae.mitevel.dari.features.application.brokerregisterations.BrokerRegistrationUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<ae.mitevel.dari.features.application.brokerregisterations.BrokerRegistrationUiState> ViewModelState, int fieldId) {
        // 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks a new StateFlow value; returning true lets the library
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrokerRegistrationViewModel viewModel = mViewModel;
        BrokerRegistrationUiState viewModelStateGetValue = null;
        boolean viewModelStateIsFetching = false;
        boolean viewModelStateIsScreenActionEnabled = false;
        boolean viewModelStateIsFetchingNot = false;
        boolean viewModelStateIsDownloadingNot = false;
        boolean viewModelStateDocumentErrorsJavaLangObjectNull = false;
        java.lang.String viewModelStateScreenFieldsApplicationNumber = null;
        boolean viewModelStateDocumentErrorsIsEmptyNot = false;
        Result.Error viewModelStateError = null;
        boolean viewModelStateErrorJavaLangObjectNull = false;
        boolean notFetchingAndNotDownloading = false;
        boolean screenActionEnabledAndNotDownloading = false;
        boolean notDownloadingAndErrorNull = false;
        boolean downloadErrorJavaLangObjectNull = false;
        boolean paymentReceiptEnabled = false;
        boolean downloadEnabled = false;

        // Any of the three causes, 0x1, 0x2 or 0x4, recomputes every derived value, because each
        // one comes from the same state snapshot.
        if ((dirtyFlags & 0x7L) != 0) {
                StateFlow<BrokerRegistrationUiState> viewModelState = null;
                boolean viewModelStateIsDownloading = false;
                ScreenFields viewModelStateScreenFields = null;
                List<?> viewModelStateDocumentErrors = null;

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Runs even when viewModelState is null, so field slot 0 always follows the
                // current model's flow and onFieldChange hears about new values.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // With no model or no state value, every flag stays false. Later steps therefore
                // treat the screen as not fetching and not downloading, with no screen action and
                // no errors.
                if (viewModelStateGetValue != null) {
                    // read viewModel.state.getValue().isFetching
                    viewModelStateIsFetching = viewModelStateGetValue.isFetching();
                    // read viewModel.state.getValue().isDownloading
                    viewModelStateIsDownloading = viewModelStateGetValue.isDownloading();
                    // read viewModel.state.getValue().screenFields
                    viewModelStateScreenFields = viewModelStateGetValue.getScreenFields();
                    // read viewModel.state.getValue().isScreenActionEnabled
                    viewModelStateIsScreenActionEnabled = viewModelStateGetValue.isScreenActionEnabled();
                    // read viewModel.state.getValue().documentErrors
                    viewModelStateDocumentErrors = viewModelStateGetValue.getDocumentErrors();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStateIsScreenActionEnabled) {
                        // Bits from 0x8 upward exist only in the local dirtyFlags copy and record
                        // which branch a value took; 0x10 and 0x1000 decide below whether the
                        // error is read.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read !viewModel.state.getValue().isFetching
                viewModelStateIsFetchingNot = !viewModelStateIsFetching;
                // read !viewModel.state.getValue().isDownloading
                viewModelStateIsDownloadingNot = !viewModelStateIsDownloading;
                // read viewModel.state.getValue().documentErrors == null
                viewModelStateDocumentErrorsJavaLangObjectNull = (viewModelStateDocumentErrors) == (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStateIsFetchingNot) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStateIsDownloadingNot) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                if (viewModelStateScreenFields != null) {
                    // read viewModel.state.getValue().screenFields.applicationNumber
                    viewModelStateScreenFieldsApplicationNumber = viewModelStateScreenFields.getApplicationNumber();
                }
                // read !(documentErrors != null && documentErrors.isEmpty())
                viewModelStateDocumentErrorsIsEmptyNot = !(viewModelStateDocumentErrors != null ? viewModelStateDocumentErrors.isEmpty() : false);
        }
        // The error is read only when not downloading. While downloading, errorNull stays false,
        // so both download buttons are disabled either way.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModelStateGetValue != null) {
                    // read viewModel.state.getValue().error
                    viewModelStateError = viewModelStateGetValue.getError();
                }


                // read viewModel.state.getValue().error == null
                viewModelStateErrorJavaLangObjectNull = (viewModelStateError) == (null);
        }

        // Example: isFetching=false and isDownloading=false make notFetchingAndNotDownloading
        // true, so BtnSubmit is enabled even when isScreenActionEnabled is false.
        if ((dirtyFlags & 0x7L) != 0) {

                // read !isFetching && !isDownloading
                notFetchingAndNotDownloading = (viewModelStateIsFetchingNot) && (viewModelStateIsDownloadingNot);
                // read isScreenActionEnabled && !isDownloading
                screenActionEnabledAndNotDownloading = (viewModelStateIsScreenActionEnabled) && (viewModelStateIsDownloadingNot);
            if ((dirtyFlags & 0x7L) != 0) {
                if (screenActionEnabledAndNotDownloading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read !isDownloading && error == null
                notDownloadingAndErrorNull = (viewModelStateIsDownloadingNot) && (viewModelStateErrorJavaLangObjectNull);
            if ((dirtyFlags & 0x7L) != 0) {
                if (notDownloadingAndErrorNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // This starts from the value computed under 0x1000. When 0x10 is set, 0x1000 is also set,
        // because both need isDownloading false, so the error read below gives the same result.
        downloadErrorJavaLangObjectNull = viewModelStateErrorJavaLangObjectNull;
        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModelStateGetValue != null) {
                    // read viewModel.state.getValue().error
                    viewModelStateError = viewModelStateGetValue.getError();
                }
                downloadErrorJavaLangObjectNull = (viewModelStateError) == (null);
        }
        // Example: with no model, isDownloadingNot is true and errorNull is true, since the error
        // is read as null. documentErrors is null too, so paymentReceiptEnabled becomes true,
        // while downloadEnabled stays false because isScreenActionEnabled is false.
        if ((dirtyFlags & 0x7L) != 0) {
                // read !isDownloading && error == null && documentErrors == null
                paymentReceiptEnabled = (notDownloadingAndErrorNull) && (viewModelStateDocumentErrorsJavaLangObjectNull);
                // read isScreenActionEnabled && !isDownloading && error == null
                downloadEnabled = (screenActionEnabledAndNotDownloading) && (downloadErrorJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.BtnSubmit.setEnabled(notFetchingAndNotDownloading);
            // Shows applicationNumber from screenFields, or null when the state or screenFields is
            // missing; case 1 of the click handler copies this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applicationIdTV, viewModelStateScreenFieldsApplicationNumber);
            this.btnDownload.setEnabled(downloadEnabled);
            // The payment receipt button is shown only when documentErrors is null, and enabled
            // when the error is also null and no download is running.
            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.btnDownloadPaymentReceipt, viewModelStateDocumentErrorsJavaLangObjectNull);
            this.btnDownloadPaymentReceipt.setEnabled(paymentReceiptEnabled);
            // Example: documentErrors null gives !(false), so the list is visible; a non-empty
            // list is visible; only an empty list hides it.
            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.documentsRV, viewModelStateDocumentErrorsIsEmptyNot);
            // The full-screen loader and the header views use opposite visibility, so exactly one
            // side shows for any value of isFetching.
            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.fullScreenLoader, viewModelStateIsFetching);
            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.headerView, viewModelStateIsFetchingNot);
            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.mboundView3, viewModelStateIsFetchingNot);
        }
        // Bit 0x4 is set only by invalidateAll, so listeners are attached on that pass and not
        // again on state or model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.BtnSubmit.setOnClickListener(mCallback6);
            this.applicationIdBG.setOnClickListener(mCallback3);
            this.btnDownload.setOnClickListener(mCallback4);
            this.btnDownloadPaymentReceipt.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Routing follows the listeners set in executeBindings: 1 is applicationIdBG, 2 is
        // btnDownload, 3 is btnDownloadPaymentReceipt and 4 is BtnSubmit.
        switch(sourceId) {
            case 1: {
                // Works on the view alone and needs no model, so it runs even before setViewModel
                // has been called.
                ae.mitevel.dari.commons.ui.extensions.TextViewExtensionsKt.copyText(this.applicationIdTV);
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                BrokerRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // With no model set, the click does nothing, for each of cases 2, 3 and 4.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.screenAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                BrokerRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDownloadPaymentReceipt();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                BrokerRegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToApplicationsScreen();
                }
                break;
            }
        }
    }

}
