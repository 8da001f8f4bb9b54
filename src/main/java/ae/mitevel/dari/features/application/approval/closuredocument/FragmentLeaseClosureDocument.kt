/*
 * Lets the user attach closure or termination documents to an application and then submit the
 * contract termination or closure. The view model publishes the toolbar title, field groups,
 * one-off events and load or submit state, and the fragment observes all four. Field views are
 * rebuilt from the published groups, and their add and delete callbacks edit the view model's
 * shared `selectedDocuments`, `uploadedDocs` and `fieldValidationMap` before calling `validate()`.
 * Adding a document runs through a storage-permission check on older Android, then the content
 * picker, whose result is written back to the field stored in `fieldToAddTo`. Events open
 * confirmation, date and draft dialogs or navigate away, and state toggles the loading view and
 * the submit button.
 */
package ae.mitevel.dari.features.application.approval.closuredocument

import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showToast
import ae.mitevel.dari.commons.views.filepicker.CustomActivityResultContracts
import ae.mitevel.dari.commons.views.filepicker.MIME
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.terminationdate.TerminateDateDialog
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.POATerminate
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.utils.getDisplayName
import ae.mitevel.dari.features.application.approval.acknowledgementterminate.TerminateContractAcknowledgementDialog
import ae.mitevel.dari.features.application.approval.closuredocument.di.DaggerLeaseClosureDocumentComponent
import ae.mitevel.dari.features.application.approval.closuredocument.di.LeaseClosureDocumentModule
import ae.mitevel.dari.features.application.approval.confirmterminate.TerminateContractConfirmDialog
import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftDialog
import ae.mitevel.dari.features.application.review.R
import ae.mitevel.dari.features.application.review.databinding.FragmentLeaseClosureDocumentBinding
import ae.mitevel.dari.features.payment.SuccessApproveFlowDirections
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest

class FragmentLeaseClosureDocument : BaseFragment<FragmentLeaseClosureDocumentBinding, LeaseClosureViewModel>(R.layout.fragment_lease_closure_document) {
    /**
     * Registered as a field initializer, which happens before the fragment starts, as
     * `registerForActivityResult` requires. A null uri means the picker was cancelled, and nothing
     * changes. The target field must have been stored in `fieldToAddTo` by the add callback before
     * the picker opened.
     */
    private val openDocumentChooserLauncher =
        registerForActivityResult(CustomActivityResultContracts.GetContentMultipleMIMETypes()) { uri ->
            if (uri != null) {
                // Entries whose flag is false were deleted by the user, so they are dropped here
                // and the list is compacted. Example: [(true,a),(false,b)] plus new c becomes
                // [(true,a),(true,c)].
                viewModel.fieldToAddTo?.let { field ->
                    // Keep only the documents still marked as selected, then append the new one
                    viewModel.selectedDocuments[field.key] =
                        viewModel.selectedDocuments[field.key]?.filter { it.first }?.toMutableList()
                    // With no earlier selections for this key, the filter leaves null, so an empty
                    // list is created before the append.
                    if (viewModel.selectedDocuments[field.key] == null) {
                        viewModel.selectedDocuments[field.key] = arrayListOf()
                    }
                    viewModel.selectedDocuments[field.key]?.add(Pair(true, uri))
                }
                viewModel.fieldToAddTo?.let {
                    // Only document-upload fields record the file name and change validation.
                    // Other field types only get the selection entry above.
                    if (it is DocumentUploadField) {
                        val newPair: UploadedDocumentField? =
                            viewModel.uploadedDocs?.find { upload ->
                                upload.key == it.key
                            }
                        // When no uploaded entry has this key, no name is recorded, but the field
                        // below is still marked valid.
                        newPair?.let { filedDocs ->
                            val list = filedDocs.docNames.toMutableList()
                            list.add(uri.getDisplayName(viewModel.application))
                            newPair.docNames = list
                        }
                        viewModel.fieldValidationMap[it.key] = true
                        viewModel.validate()
                    }
                }
                // Rebuilds the view model's field data from the current type and details after the
                // selection changed.
                viewModel.initLeaseClosureDocumentView(viewModel.applicationType, viewModel.applicationDetails)
            }
        }

    /**
     * The result code is ignored. Returning from the settings screen simply retries the permission
     * check and picker.
     */
    private val openPermissionSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            openDocumentChooserWithPermission()
        }

    /**
     * Enabled from the start, so back presses always go to `viewModel.dismiss()` instead of the
     * default pop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as lifecycle owner ties the callback to the fragment's lifecycle,
        // so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The module receives this fragment, and the core and analytic components come from the
        // hosting app before `inject` fills the fragment's dependencies.
        DaggerLeaseClosureDocumentComponent.builder()
            .leaseClosureDocumentModule(LeaseClosureDocumentModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.toolbarTitle, ::handleToolbarTitle)
        observe(viewModel.groupsAndFields, ::handleFields)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)
    }

    /**
     * Only LeaseClosure and POATerminate have their own titles. Any other type, SellAndPurchase
     * included, shows the cancel-purchase title.
     */
    private fun handleToolbarTitle(type: ApplicationType) {
        viewBinding.toolbar.title = getString(
            when (type) {
                LeaseClosure -> R.string.lease_closure_document
                POATerminate -> R.string.terminate_poa_document
                else -> R.string.cancel_purchase_document
            }
        )
    }

    /**
     * The pair's first element is the group list and its second maps each group to its fields. The
     * container is cleared first so a rebuild does not stack duplicate views.
     */
    private fun handleFields(p0: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>) {
        viewBinding.fieldsLL.removeAllViews()
        p0.second.toApplicationFieldsView(
            requireContext(),
            true,
            p0.first,
            { _: EditTextField, _: String -> true },
            onAddClick = { field: ApplicationField, _ ->
                viewModel.fieldToAddTo = field
                if (field is DocumentUploadField) {
                    // `fieldToAddTo` is set before the event so the picker result knows which
                    // field to fill. The event comes back through `handleEvent` as OpenDocChooser.
                    viewModel._event.value = LeaseClosureEvent.OpenDocChooser
                }
            },
            onDeleteClick = { field: ApplicationField, position: Int ->
                if (field is DocumentUploadField) {
                    val newPair =
                        viewModel.uploadedDocs?.find { it.key == field.key }
                    // Elvis binds tighter than `>`, so a missing entry counts as size 0. Example:
                    // with 3 sub keys, position 2 emits a delete event while position 3 or -1
                    // emits none.
                    if (newPair?.subKey?.size ?: 0 > position && position >= 0) {
                        viewModel._event.value = LeaseClosureEvent.DeleteDocument(
                            applicationType = SellAndPurchase,
                            docType = newPair?.key.orEmpty(),
                            docSubType = newPair?.subKey?.get(position),
                            index = position
                        )
                    }

                    // A local selection is flagged false instead of removed, so positions stay
                    // stable until the next add compacts the list.
                    viewModel.selectedDocuments[field.key]?.let {
                        if (position >= 0 && position <= it.lastIndex) {
                            it[position] = Pair(false, it[position].second)
                        }
                    }

                    // The field stays valid while another uploaded or selected document remains
                    viewModel.fieldValidationMap[field.key] =
                        (newPair?.subKey?.size?.minus(1) ?: 0) > 0 || (viewModel.selectedDocuments[field.key]?.any { it.first }
                            ?: false)

                    viewModel.validate()
                }
                viewModel.initLeaseClosureDocumentView(viewModel.applicationType, viewModel.applicationDetails)
            }
        ).forEach {
            viewBinding.fieldsLL.addView(it)
        }
    }

    /**
     * Events that must run after a dialog are pushed back into `_event` and handled on a later
     * pass.
     */
    private fun handleEvent(p0: LeaseClosureEvent) {
        when (p0) {
            LeaseClosureEvent.OpenDocChooser ->
                openDocumentChooserWithPermission()
            is LeaseClosureEvent.OpenCloseContractConfirmDialog -> {
                when (p0.applicationType) {
                    // A lease closure needs an acknowledgement first. Confirming posts the
                    // termination that involves no second party, using the event's application id.
                    LeaseClosure ->
                        TerminateContractAcknowledgementDialog.show(p0.applicationType, childFragmentManager) {
                            viewModel._event.postValue(LeaseClosureEvent.TerminateLeaseWithoutSecondParty(p0.applicationID))
                        }
                    // A POA termination is submitted at once with the view model's id and shows no
                    // dialog.
                    POATerminate -> {
                        viewModel._event.value = LeaseClosureEvent.SubmitTerminatePOAContract(
                            viewModel.applicationId
                        )
                    }

                    else -> {
                        // Other types confirm first, then ask for a termination date. The contract
                        // issue and maximum dates may be null when no common details are loaded.
                        TerminateContractConfirmDialog.show(
                            manager = childFragmentManager,
                            applicationType = p0.applicationType,
                            currentApplicationStep = p0.step.value,
                            isTerminate = false,
                            onSubmitClick = {
                                viewModel._event.value = LeaseClosureEvent.ShowTerminateDateDialog(
                                    viewModel.applicationId,
                                    viewModel.applicationType,
                                    viewModel.applicationStep,
                                    viewModel.commonApplicationDetails?.contractIssueDate,
                                    viewModel.commonApplicationDetails?.maxAllowedMaxDate
                                )
                            }
                        )
                    }
                }

            }
            is LeaseClosureEvent.ShowTerminateDateDialog -> {
                // The chosen value from the date dialog goes into the court-termination event
                // along with the application id.
                TerminateDateDialog.show(
                    supportFragmentManager = childFragmentManager,
                    applicationType = p0.applicationType,
                    currentApplicationStep = p0.applicationStep,
                    contractStartDate = p0.contractStartDate,
                    onSubmitClick = {
                        viewModel._event.postValue(LeaseClosureEvent.TerminateLeaseByCourt(p0.applicationID, it))
                    })
            }
            LeaseClosureEvent.Dismiss ->
                findNavController().popBackStack()
            is LeaseClosureEvent.OpenSuccessAcceptedApplication -> {
                // This screen is popped first, so going back from the success screen skips it. The
                // application number shown is the id as text.
                findNavController().popBackStack()
                navigate(
                    directions = SuccessApproveFlowDirections.toApproveApplication(
                        applicationID = p0.applicationID,
                        applicationType = p0.applicationType,
                        applicationStep = p0.applicationStep,
                        isAccept = true,
                        applicationApproveStatus = ApplicationApproveStatus.TERMINATE,
                        applicationNumber = p0.applicationID.toString()
                    )
                )
            }
            is LeaseClosureEvent.ToHomeWithClearTask -> {
                navigate(
                    FragmentLeaseClosureDocumentDirections.actionToHomeWithClearTask()
                )
            }

            is LeaseClosureEvent.ShowCancelOrDraftDialog -> {
                // Saving a draft only leaves the screen. Cancelling emits CancelApplication.
                CancelOrDraftDialog.show(
                    manager = childFragmentManager,
                    onSaveDraft = { popBackStack() },
                    onCancelApplication = {
                        viewModel._event.value = LeaseClosureEvent.CancelApplication
                    }
                )
            }
            else -> Unit
        }
    }

    /**
     * Loading, success and failure each toggle the full-screen loader and re-run `validate()`.
     * CanSubmit and CanNotSubmit only switch the cancel-contract button.
     */
    private fun handleState(state: LeaseClosureViewState) {
        when (state) {
            LeaseClosureViewState.Loading -> {
                viewBinding.fullScreenLoadingView.setVisible(true)
                viewModel.validate()
            }
            LeaseClosureViewState.Success -> {
                viewBinding.fullScreenLoadingView.setVisible(false)
                viewModel.validate()
            }
            is LeaseClosureViewState.Failure -> {
                showError(state.errorMessage)
                viewBinding.fullScreenLoadingView.setVisible(false)
                viewModel.validate()
            }
            LeaseClosureViewState.CanSubmit -> {
                // Both enabled and clickable are set so the button's look and its touch handling
                // change together.
                viewBinding.btnCancelContract.isEnabled = true
                viewBinding.btnCancelContract.isClickable = true
            }
            LeaseClosureViewState.CanNotSubmit -> {
                viewBinding.btnCancelContract.isEnabled = false
                viewBinding.btnCancelContract.isClickable = false
            }
            else -> Unit
        }
    }


    fun openDocumentChooserWithPermission() {
        // From Android 13 (TIRAMISU) on, READ_EXTERNAL_STORAGE is not requested and the picker
        // opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            openDocumentChooserLauncher.launch(MIME.allowedTypes)
        } else {
            // On older versions, the picker opens only through `requiresPermission`. Denial and
            // never-ask-again both end in the same toast.
            constructPermissionsRequest(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                onShowRationale = ::onReadExternalShowRationale,
                onPermissionDenied = ::onReadExternalPermissionDenied,
                onNeverAskAgain = ::onReadExternalPermissionDenied,
                requiresPermission = ::openDocumentChooser
            ).launch()
        }
    }

    /**
     * The dialog cannot be cancelled by touching outside, so the user must choose settings or
     * cancel. Cancel just closes it.
     */
    private fun onReadExternalShowRationale(request: PermissionRequest) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_read_external)
            .setMessage(R.string.message_read_external)
            .setPositiveButton(R.string.action_settings) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A `package:` URI built from this app's own package name opens this app's details
                // page in system settings.
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                openPermissionSettingsLauncher.launch(intent)
            }
            .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    private fun onReadExternalPermissionDenied() {
        // `context` is null-checked because the callback may arrive after the fragment has
        // detached.
        context?.let { showToast(R.string.message_read_external_denied, it) }
    }

    /**
     * Reached only through the permission request's granted path on pre-13 devices.
     */
    private fun openDocumentChooser() {
        openDocumentChooserLauncher.launch(MIME.allowedTypes)
    }
}
