/*
 * Connects the application details screen layout to ApplicationDetailsViewModel: it shows or hides
 * each action button from the view model's LiveData booleans, and turns toolbar and button clicks
 * into ApplicationDetailsEvent values posted to the view model's _event. Changes flow through a
 * bitmask in mDirtyFlags. setViewModel, invalidateAll and the change handlers set bits under a
 * lock, and executeBindings takes and clears them. It then reads only the LiveData and updates
 * only the views whose bits are set. Each LiveData is registered under a local field id from 0 to
 * 6, which onFieldChange maps back to its bit, while clicks arrive through four OnClickListener
 * callbacks routed by source id into _internalCallbackOnClick.
 */
package ae.mitevel.dari.features.applications.databinding

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.bindings.setOnBackBtnClickListener
import ae.mitevel.dari.commons.views.button.ButtonWithBottomSheet
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView
import ae.mitevel.dari.commons.views.toolbar.Toolbar
import ae.mitevel.dari.core.local.entity.application.CertificateValuationLand
import ae.mitevel.dari.core.local.entity.application.CertificateValuationUnit
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.features.applications.BR
import ae.mitevel.dari.features.applications.details.ApplicationDetailsEvent
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel
import ae.mitevel.dari.features.applications.generated.callback.OnClickListener
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton

/**
 * Casts slots of the mapped bindings array to the typed views the parent binding expects; slot 0
 * is the root ConstraintLayout, whose tag is reset in init.
 */
class FragmentApplicationDetailsBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>,
) : FragmentApplicationDetailsBinding(
    component,
    view,
    bindings[2] as MaterialButton,
    bindings[6] as MaterialButton,
    bindings[7] as MaterialButton,
    bindings[4] as MaterialButton,
    bindings[8] as ButtonWithBottomSheet,
    bindings[5] as MaterialButton,
    bindings[3] as MaterialButton,
    bindings[9] as LinearLayout,
    bindings[10] as LoadingFullScreenView,
    bindings[1] as Toolbar
),
    OnClickListener.Listener {

    /**
     * Builds the bindings array by walking view into 13 slots, using sViewsWithIds to place views
     * found by id into their slots.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds)
    )

    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1L

    /* flag mapping
        flag 0 (0x1L): viewModel.canEditApplication
        flag 1 (0x2L): viewModel.showDownloadMortgageFiles
        flag 2 (0x4L): viewModel.canCancelApplication
        flag 3 (0x8L): viewModel.canDownloadReceipt
        flag 4 (0x10L): viewModel.canDownloadContract
        flag 5 (0x20L): viewModel.canDownloadDisputeLetter
        flag 6 (0x40L): viewModel.canDownloadCertificate
        flag 7 (0x80L): viewModel
    flag mapping end*/

    @JvmField
    val mCallback4 = OnClickListener(this, 4)

    /**
     * Each callback hands its id back to _internalCallbackOnClick: 1 is the toolbar back button, 2
     * is cancel, 3 is edit and 4 is download receipt, matching how executeBindings attaches them.
     */
    @JvmField
    val mCallback2 = OnClickListener(this, 2)

    @JvmField
    val mCallback3 = OnClickListener(this, 3)

    @JvmField
    val mCallback1 = OnClickListener(this, 1)

    /**
     * Resets each bound view's tag to null and stores this binding on the root under
     * R.id.dataBinding. invalidateAll then replaces the initial all-bits value of mDirtyFlags with
     * 0x100, so the first pass sets listeners, the label and every visibility.
     */
    init {
        btnCancel.tag = null
        btnDownloadCertificate.tag = null
        btnDownloadContract.tag = null
        btnDownloadDisputeLetter.tag = null
        btnDownloadMortgageFiles.tag = null
        btnDownloadReceipt.tag = null
        btnEditApplication.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        toolbar.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Reads mViewModel at click time, so a click while no view model is set posts nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel._event.value = ApplicationDetailsEvent.Dismiss
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel._event.value =
                        ApplicationDetailsEvent.ShowCancelApplicationConfirmationDialog(viewModel.applicationId)
                }
            }
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val applicationType = viewModel.applicationType
                    val applicationId = viewModel.applicationId
                    // Picks the edit flow from the application type. For example MortgageUnit
                    // gives OpenEditMortgageBankFlow(type, id), while the valuation event takes
                    // the id first and the type second. A type not listed returns from the method
                    // with no event posted.
                    val event = when {
                        applicationType == MortgageLand ||
                            applicationType == MortgageUnit ||
                            applicationType == NationalHousingLoanMortgage ->
                            ApplicationDetailsEvent.OpenEditMortgageBankFlow(applicationType, applicationId)
                        applicationType == CertificateValuationUnit ||
                            applicationType == CertificateValuationLand ->
                            ApplicationDetailsEvent.OpenValuationCertificateFlow(applicationId, applicationType)
                        applicationType == MortgageRelease -> {
                            val steps = arrayOf(
                                ApplicationStep.MAKER_REVIEW,
                                ApplicationStep.CHECKER_RETURN,
                                ApplicationStep.MAKER_RETURN
                            )
                            // True when currentApplicationStep is any of the three steps, e.g.
                            // CHECKER_RETURN gives true and any other step gives false; the result
                            // goes to the release mortgage edit flow.
                            val isReturnedStep =
                                viewModel.applicationDetailsController.currentApplicationStep in steps
                            ApplicationDetailsEvent.OpenEditReleaseMortgage(
                                applicationType,
                                applicationId,
                                isReturnedStep
                            )
                        }
                        applicationType == MusatahaRegistration ->
                            ApplicationDetailsEvent.OpenMusatahaRegistrationFlow(applicationId)
                        else -> return
                    }
                    viewModel._event.value = event
                }
            }
            4 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // With no payment receipt the click does nothing; otherwise the receipt's
                    // document type and subtype are sent together with the application id.
                    val paymentReceipt = viewModel.paymentReceipt
                    if (paymentReceipt != null) {
                        viewModel._event.value = ApplicationDetailsEvent.RequestDownloadReceipt(
                            viewModel.applicationId,
                            paymentReceipt.documentType,
                            paymentReceipt.documentSubType
                        )
                    }
                }
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 45 is the view model; any other id is not handled here.
        if (45 != variableId) return false
        setViewModel(variable as ApplicationDetailsViewModel?)
        return true
    }

    /**
     * Bit 0x80 is part of every LiveData mask in executeBindings, so a new view model re-reads and
     * re-registers all seven LiveData. notifyPropertyChanged(45) informs observers of variable 45,
     * and requestRebind schedules the pass.
     */
    override fun setViewModel(variable: ApplicationDetailsViewModel?) {
        mViewModel = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        super.notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Copies and clears the flags inside the lock, so changes arriving during this pass set fresh
     * bits and trigger another pass rather than being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        // Defaults are false, and safeUnbox turns a null LiveData value into false, so with no
        // view model a full rebind hides every button.
        var canEditApplication = false
        var canCancelApplication = false
        var canDownloadReceipt = false
        var canDownloadContract = false
        var canDownloadDisputeLetter = false
        var canDownloadCertificate = false
        var showDownloadMortgageFiles = false
        var viewModelShowDownloadMortgageFiles: LiveData<*>? = null
        var showDownloadMortgageFilesValue: Boolean? = null

        // 0x1ff covers bits 0 through 8. Each inner mask pairs one LiveData bit with 0x80 (view
        // model) and 0x100 (full rebind), e.g. 0x181 = 0x100 | 0x80 | 0x1 for canEditApplication.
        if (dirtyFlags and 0x1ffL != 0L) {
            if (dirtyFlags and 0x181L != 0L) {
                val viewModelCanEditApplication = viewModel?.canEditApplication
                // Moves the observer held under local id 0 onto this LiveData, so later value
                // changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelCanEditApplication)
                canEditApplication =
                    ViewDataBinding.safeUnbox(viewModelCanEditApplication?.value as Boolean?)
            }
            if (dirtyFlags and 0x182L != 0L) {
                viewModelShowDownloadMortgageFiles = viewModel?.showDownloadMortgageFiles
                updateLiveDataRegistration(1, viewModelShowDownloadMortgageFiles)
                showDownloadMortgageFilesValue = viewModelShowDownloadMortgageFiles?.value as Boolean?
                showDownloadMortgageFiles = ViewDataBinding.safeUnbox(showDownloadMortgageFilesValue)
            }
            if (dirtyFlags and 0x184L != 0L) {
                val viewModelCanCancelApplication = viewModel?.canCancelApplication
                updateLiveDataRegistration(2, viewModelCanCancelApplication)
                canCancelApplication =
                    ViewDataBinding.safeUnbox(viewModelCanCancelApplication?.value as Boolean?)
            }
            if (dirtyFlags and 0x188L != 0L) {
                val viewModelCanDownloadReceipt = viewModel?.canDownloadReceipt
                updateLiveDataRegistration(3, viewModelCanDownloadReceipt)
                canDownloadReceipt =
                    ViewDataBinding.safeUnbox(viewModelCanDownloadReceipt?.value as Boolean?)
            }
            // The contract mask 0x192 also contains 0x2, so a change to showDownloadMortgageFiles
            // re-evaluates the contract button as well.
            if (dirtyFlags and 0x192L != 0L) {
                val viewModelCanDownloadContract = viewModel?.canDownloadContract
                updateLiveDataRegistration(4, viewModelCanDownloadContract)
                canDownloadContract =
                    ViewDataBinding.safeUnbox(viewModelCanDownloadContract?.value as Boolean?)

                if (dirtyFlags and 0x192L != 0L) {
                    // 0x400 marks that the contract button depends on the mortgage files flag
                    if (canDownloadContract)
                        dirtyFlags = dirtyFlags or 0x400L
                    else
                        dirtyFlags = dirtyFlags or 0x200L
                }
            }
            if (dirtyFlags and 0x1a0L != 0L) {
                val viewModelCanDownloadDisputeLetter = viewModel?.canDownloadDisputeLetter
                updateLiveDataRegistration(5, viewModelCanDownloadDisputeLetter)
                canDownloadDisputeLetter =
                    ViewDataBinding.safeUnbox(viewModelCanDownloadDisputeLetter?.value as Boolean?)
            }
            if (dirtyFlags and 0x1c0L != 0L) {
                val viewModelCanDownloadCertificate = viewModel?.canDownloadCertificate
                updateLiveDataRegistration(6, viewModelCanDownloadCertificate)
                canDownloadCertificate =
                    ViewDataBinding.safeUnbox(viewModelCanDownloadCertificate?.value as Boolean?)
            }
        }

        // The contract button is shown only when the contract can be downloaded
        // and the mortgage files button is hidden
        var showDownloadContract = false
        // Runs only when the contract can be downloaded. It reads showDownloadMortgageFiles again
        // and re-registers it under id 1, falling back to the value read earlier when the LiveData
        // is null.
        if (dirtyFlags and 0x400L != 0L) {
            if (viewModel != null) {
                viewModelShowDownloadMortgageFiles = viewModel.showDownloadMortgageFiles
            }
            updateLiveDataRegistration(1, viewModelShowDownloadMortgageFiles)
            showDownloadMortgageFiles = ViewDataBinding.safeUnbox(
                if (viewModelShowDownloadMortgageFiles != null)
                    viewModelShowDownloadMortgageFiles.value as Boolean?
                else
                    showDownloadMortgageFilesValue
            )
            // For example, canDownloadContract true with showDownloadMortgageFiles true gives
            // false, so only the mortgage files button shows; with the mortgage files flag false,
            // the contract button shows.
            showDownloadContract = !showDownloadMortgageFiles
        }
        val contractDirtyFlags = dirtyFlags and 0x192L
        // Forces false when the contract inputs were not dirty in this pass or the contract cannot
        // be downloaded.
        if (contractDirtyFlags == 0L || !canDownloadContract) {
            showDownloadContract = false
        }

        if (dirtyFlags and 0x184L != 0L) {
            btnCancel.setVisible(canCancelApplication)
        }
        // Only invalidateAll sets 0x100, so the listeners and the mortgage files label are
        // installed on a full rebind, not on each LiveData change.
        if (dirtyFlags and 0x100L != 0L) {
            btnCancel.setOnClickListener(mCallback2)
            val mortgageFilesButton = btnDownloadMortgageFiles
            val mortgageFilesText = mortgageFilesButton.resources.getString(R.string.pins_details_mortgage_files)
            // The label goes on btn inside the ButtonWithBottomSheet's own binding rather than on
            // the outer view.
            mortgageFilesButton.binding.btn.text = mortgageFilesText
            btnDownloadReceipt.setOnClickListener(mCallback4)
            btnEditApplication.setOnClickListener(mCallback3)
            toolbar.setOnBackBtnClickListener(mCallback1)
        }
        if (dirtyFlags and 0x1c0L != 0L) {
            btnDownloadCertificate.setVisible(canDownloadCertificate)
        }
        // Uses the same mask as the forced-false check above, so a pass that did not touch the
        // contract inputs never hides the contract button with the default false.
        if (contractDirtyFlags != 0L) {
            btnDownloadContract.setVisible(showDownloadContract)
        }
        if (dirtyFlags and 0x1a0L != 0L) {
            btnDownloadDisputeLetter.setVisible(canDownloadDisputeLetter)
        }
        if (dirtyFlags and 0x182L != 0L) {
            btnDownloadMortgageFiles.setVisible(showDownloadMortgageFiles)
        }
        if (dirtyFlags and 0x188L != 0L) {
            btnDownloadReceipt.setVisible(canDownloadReceipt)
        }
        if (dirtyFlags and 0x181L != 0L) {
            btnEditApplication.setVisible(canEditApplication)
        }
    }

    /**
     * Called when a registered LiveData changes. The local id picks the handler, and a true return
     * asks for a rebind; unknown ids return false.
     */
    override fun onFieldChange(mLocalFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (mLocalFieldId) {
            0 -> {
                return onChangeViewModelCanEditApplication(`object`, fieldId)
            }
            1 -> {
                return onChangeViewModelShowDownloadMortgageFiles(`object`, fieldId)
            }
            2 -> {
                return onChangeViewModelCanCancelApplication(`object`, fieldId)
            }
            3 -> {
                return onChangeViewModelCanDownloadReceipt(`object`, fieldId)
            }
            4 -> {
                return onChangeViewModelCanDownloadContract(`object`, fieldId)
            }
            5 -> {
                return onChangeViewModelCanDownloadDisputeLetter(`object`, fieldId)
            }
            6 -> {
                return onChangeViewModelCanDownloadCertificate(`object`, fieldId)
            }
        }
        return false
    }

    /**
     * Handles only BR._all, setting bit 0x1 so the next executeBindings re-reads
     * canEditApplication; other field ids return false. The handlers below follow the same
     * pattern, with bits 0x2 to 0x40 in local id order.
     */
    private fun onChangeViewModelCanEditApplication(
        viewModelCanEditApplication: Any?, fieldId: Int,
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x2 refreshes the mortgage files button and, through the 0x192 mask, the contract button
     * too.
     */
    private fun onChangeViewModelShowDownloadMortgageFiles(
        viewModelShowDownloadMortgageFiles: Any?, fieldId: Int,
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCanCancelApplication(
        viewModelCanCancelApplication: Any?, fieldId: Int,
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCanDownloadReceipt(
        viewModelCanDownloadReceipt: Any?, fieldId: Int,
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x10 re-runs both the contract LiveData read and the contract visibility decision.
     */
    private fun onChangeViewModelCanDownloadContract(
        viewModelCanDownloadContract: Any?, fieldId: Int,
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCanDownloadDisputeLetter(
        viewModelCanDownloadDisputeLetter: Any?, fieldId: Int,
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCanDownloadCertificate(
        viewModelCanDownloadCertificate: Any?, fieldId: Int,
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags rather than OR-ing into them, leaving only 0x100. Every mask check in
     * executeBindings includes 0x100, so the next pass still refreshes all views and listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        super.requestRebind()
    }

    /**
     * Returns true right after construction, because init leaves 0x100 set until the first
     * executeBindings clears it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * One map shared by every instance and filled once. Each entry maps a view id to its slot in
     * the bindings array, e.g. fieldsLL to slot 9, which the constructor casts to LinearLayout.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.fieldsLL, 9)
            // Slot 10 is the one the constructor casts to LoadingFullScreenView.
            sViewsWithIds.put(2131363471, 10)
            sViewsWithIds.put(2131362549, 11)
            sViewsWithIds.put(2131362860, 12)
        }
    }
}
