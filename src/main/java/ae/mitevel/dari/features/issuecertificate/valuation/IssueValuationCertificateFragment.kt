/*
 * Renders a dynamic valuation-certificate request form, copies each edit into the view model's
 * data and validation map, and lets the user attach documents to upload fields. In onViewCreated
 * the fragment observes three streams from the view model: events, field groups and view states.
 * Each new groups value rebuilds every field view. Each state toggles loaders, errors and the
 * submit button. To attach a document, the field is first stored in fieldToAddTo, then the picker
 * opens, directly on Android 13 and later or after a storage permission check below that. The
 * picked URI is then appended to that field's list in selectedDocuments.
 */
package ae.mitevel.dari.features.issuecertificate.valuation

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showToast
import ae.mitevel.dari.commons.views.filepicker.CustomActivityResultContracts
import ae.mitevel.dari.commons.views.filepicker.MIME
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.SingleInputApplicationField
import ae.mitevel.dari.features.issuecertificate.R
import ae.mitevel.dari.features.issuecertificate.databinding.FragmentIssueValuationCertificateBinding
import ae.mitevel.dari.features.issuecertificate.valuation.di.DaggerIssueValuationCertificateComponent
import ae.mitevel.dari.features.issuecertificate.valuation.di.IssueValuationCertificateModule

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest

class IssueValuationCertificateFragment :
    BaseFragment<FragmentIssueValuationCertificateBinding, IssueValuationCertificateViewModel>(R.layout.fragment_issue_valuation_certificate) {

    /**
     * A null URI means the user cancelled, so nothing changes. Each document entry is a (flag,
     * uri) pair, and onRemoveDocument sets the flag to false instead of deleting the entry.
     */
    private val openDocumentChooserLauncher =
        registerForActivityResult(CustomActivityResultContracts.GetContentMultipleMIMETypes()) { uri: Uri? ->
            uri?.let {
                with(viewModel) {
                    // If fieldToAddTo is null, the pick is dropped. The filter prunes entries
                    // flagged false before adding, so [(true,a),(false,b)] plus c becomes
                    // [(true,a),(true,c)].
                    fieldToAddTo?.let { applicationField ->
                        selectedDocuments[applicationField.key] =
                            selectedDocuments[applicationField.key]?.filter { it.first }
                                ?.toMutableList()
                        // The list is null when the field has no documents yet, and then the
                        // filter above yields null too.
                        if (selectedDocuments[applicationField.key] == null)
                            selectedDocuments[applicationField.key] = mutableListOf()
                        selectedDocuments[applicationField.key]?.add(true to uri)
                        // Emitting new groups triggers handleFields, which redraws the field so
                        // the added document shows.
                        this._groupsAndFields.value = initFields(property)
                        // A field that has just received a document counts as valid.
                        validationMap[applicationField.key] = true
                        validate()
                    }
                }
            }
        }

    /**
     * Runs after the user returns from the app settings screen, whatever the result code, and
     * starts the permission flow again.
     */
    private val openPermissionSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            openDocumentChooserWithPermission()
        }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerIssueValuationCertificateComponent
            .builder()
            .issueValuationCertificateModule(IssueValuationCertificateModule(this))
            .coreComponent(coreComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            observe(this@IssueValuationCertificateFragment, event, ::handleEvent)
            observe(this@IssueValuationCertificateFragment, groupsAndFields, ::handleFields)
            observe(this@IssueValuationCertificateFragment, state, ::handleState)
        }
        with(viewBinding) {
            // Replaces the button's layout text with the submit label.
            nextBtn.text = getString(R.string.submit_request)
        }
    }

    private fun openDocumentChooserWithPermission() {
        // From API 33 (TIRAMISU) the content picker is launched without requesting
        // READ_EXTERNAL_STORAGE.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            openDocumentChooserLauncher.launch(MIME.allowedTypes)
        } else {
            // A rationale shows the settings dialog. A denial and "never ask again" both only show
            // a toast. Only a granted permission reaches openDocumentChooser.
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
     * While submitting, the fields are dimmed to half opacity, the button shows its loading state
     * and touchInterceptorView becomes visible. false reverses all three.
     */
    private fun showHideSubmittingFieldsLoader(loading: Boolean) {
        with(viewBinding) {
            if (loading) {
                fieldsLL.alpha = 0.5F
                nextBtn.isLoading = true
                touchInterceptorView setVisible true
            } else {
                fieldsLL.alpha = 1f
                nextBtn.isLoading = false
                touchInterceptorView setVisible false
            }
        }
    }

    /**
     * Events other than these two are ignored.
     */
    private fun handleEvent(event: IssueValuationCertificateEvent) {
        when (event) {
            IssueValuationCertificateEvent.Dismiss -> popBackStack()
            IssueValuationCertificateEvent.OpenDocChooser -> {
                openDocumentChooserWithPermission()
            }
            else -> Unit
        }
    }

    /**
     * States not listed fall into the empty branch and change nothing.
     */
    private fun handleState(state: IssueValuationCertificateViewState) {
        when (state) {
            IssueValuationCertificateViewState.CanSubmit -> {
                viewBinding.nextBtn.isEnabled = true
            }
            IssueValuationCertificateViewState.CanNotSubmit -> {
                viewBinding.nextBtn.isEnabled = false
            }
            IssueValuationCertificateViewState.InitLoading -> {
                viewBinding.fullScreenLoadingView setVisible true
            }
            IssueValuationCertificateViewState.InitSuccess -> {
                viewBinding.fullScreenLoadingView setVisible false
            }
            IssueValuationCertificateViewState.SubmittingFields -> {
                showHideSubmittingFieldsLoader(true)
            }
            IssueValuationCertificateViewState.SubmittingFieldsSuccess -> {
                showHideSubmittingFieldsLoader(false)
            }
            is IssueValuationCertificateViewState.InitFailed -> {
                // A failed load shows the error and hides the full-screen loader, leaving the form
                // as it is.
                showError(state.error)
                viewBinding.fullScreenLoadingView setVisible false
            }
            is IssueValuationCertificateViewState.SubmittingFieldsError -> {
                // A failed submit restores the form so the user can retry.
                showError(state.error)
                showHideSubmittingFieldsLoader(false)
            }

            else -> {
            }
        }
    }

    /**
     * The first element of the pair is passed as errorMap. The second maps keys to fields that
     * become views. All old views are removed first, so each rebuild replaces the list rather than
     * appending to it.
     */
    private fun handleFields(groupsAndFields: Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>) {
        viewBinding.fieldsLL.removeAllViews()
        groupsAndFields.second.toApplicationFieldsView(
            requireContext(),
            errorMap = groupsAndFields.first,
            onTextChangeValidate = { _, value -> // validate
                value.isNotBlank()
            },
            onTextChangeSaveValue = { field, value -> // Save Value

                with(viewModel) {
                    field.value = value
                    // Keys not listed here only update field.value. The numeric keys store null
                    // when parsing fails, so "12,000" becomes null.
                    when (field.key) {
                        "FIELD_REMARKS" -> data.remarks = value
                        "FIELD_SELL_PRICE" -> data.sellPriceCost = value.toDoubleOrNull()
                        "FIELD_BUILDING_COST" -> data.buildingCost = value.toDoubleOrNull()
                        "FIELD_SERVICE_CHARGE_VALUE" -> data.serviceCharges = value.toDoubleOrNull()
                    }

                    // Optional blank fields are valid; otherwise the value must be non-blank and match the mask length
                    validationMap[field.key] =
                        if (field.isMandatory || value.isNotBlank()) {
                            // For example, a mask "###" accepts only a 3-character value. A field
                            // with no mask needs only non-blank text. An optional field left blank
                            // passes.
                            value.isNotBlank() && field.mask.let { mask -> mask == null || value.length == mask.length }
                        } else true
                    validate()
                }
            },
            onSelectionChanged = { field, selectable ->

                with(viewModel) {
                    (field as? SingleInputApplicationField)?.value = selectable.selectedId
                    // oldValue captures the previous selection before `also` overwrites the data.
                    // The service-charge flag is compared as the strings "TRUE"/"FALSE". Other
                    // keys yield "", so any non-blank selection there counts as a change.
                    val oldValue = when (field.key) {
                        "VALUATION_REASON" -> {
                            data.reason.also { data.reason = selectable.selectedId }
                        }

                        "FIELD_SERVICE_CHARGE_APPLICABLE" -> {
                            (if (data.isServiceChargesApplies) "TRUE" else "FALSE").also {
                                data.isServiceChargesApplies = selectable.selectedId == "TRUE"
                            }
                        }

                        else -> ""
                    }

                    // Fields are rebuilt only when the value really changed. A rebuild clears and
                    // recreates every view, so re-selecting the same option does not trigger one.
                    if (oldValue != selectable.selectedId) {
                        this._groupsAndFields.value = initFields(property)
                    }
                    validationMap[field.key] = selectable.selectedId.isNotBlank()
                    validate()
                }
            },
            onAddDocument = { field, _ ->
                with(viewModel) {
                    // The field is stored for the picker callback to use. It is set for any field,
                    // but the chooser opens only for DocumentUploadField.
                    this.fieldToAddTo = field
                    if (field is DocumentUploadField)
                        this._event.value = IssueValuationCertificateEvent.OpenDocChooser
                }

            },
            onRemoveDocument = { field, index ->
                with(viewModel) {
                    // Removal only flags the entry false, so the positions of the remaining
                    // entries do not move. An out-of-range index or a missing list is ignored. The
                    // field stays valid while any entry is still flagged true.
                    if (field is DocumentUploadField) {
                        selectedDocuments[field.key]
                            ?.takeIf { index in 0..it.lastIndex }
                            ?.let { it[index] = (false to it[index].second) }

                        validationMap[field.key] =
                            selectedDocuments[field.key]?.any { doc -> doc.first } ?: false
                    }
                    // validate runs even for non-document fields, although their validation entry
                    // is unchanged.
                    validate()
                }
            })
            .forEach {
                viewBinding.fieldsLL.addView(it)
            }

    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Deny just closes it, and Allow opens
     * this app's settings page through openPermissionSettingsLauncher.
     */
    private fun onReadExternalShowRationale(request: PermissionRequest) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.permission_required)
            .setMessage(R.string.explain_external_storage_permission)
            .setPositiveButton(R.string.allow) { dialog, _ ->
                dialog.dismiss()
                with(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
                    // The "package" URI points the settings screen at this app's own details page.
                    data = Uri.fromParts("package", requireContext().packageName, null)
                    openPermissionSettingsLauncher.launch(this)
                }
            }
            .setNegativeButton(R.string.deny) { _, _ ->
            }
            .setCancelable(false)
            .show()
    }

    /**
     * When the fragment is detached, context is null and no toast appears.
     */
    private fun onReadExternalPermissionDenied() {
        context?.showToast(R.string.storage_permission_denied)
    }

    /**
     * Reached only through the granted-permission path on versions below API 33.
     */
    private fun openDocumentChooser() {
        openDocumentChooserLauncher.launch(MIME.allowedTypes)
    }
}
