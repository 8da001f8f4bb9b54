/*
 * Collects a buyer's details for an application screen by drawing field views built by the view
 * model and writing each edit straight back into the view model's state: the party object, the
 * validation map, the document lists and the field list. Each callback sets the field's value and
 * its validationMap entry before calling validate(), so validation sees the new entry. A document
 * pick runs in four steps. The add icon stores fieldToAddTo and emits OpenDocChooser. The event
 * observer then asks for storage permission where needed. The picker result is added to that
 * field, and the form is regenerated. While the view model reports work in progress, the form is
 * dimmed and an overlay blocks touches.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showToast
import ae.mitevel.dari.commons.views.filepicker.CustomActivityResultContracts
import ae.mitevel.dari.commons.views.filepicker.MIME
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.Emirate
import ae.mitevel.dari.core.local.entity.OwnerTitle
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.SingleInputApplicationField
import ae.mitevel.dari.core.utils.getDisplayName
import ae.mitevel.dari.features.application.base.R
import ae.mitevel.dari.features.application.base.addbuyer.di.AddBuyerModule
import ae.mitevel.dari.features.application.base.addbuyer.di.DaggerAddBuyerComponent
import ae.mitevel.dari.features.application.base.databinding.FragmentAddBuyerBinding
import permissions.dispatcher.ktx.constructPermissionsRequest

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import java.util.Date

class AddBuyerFragment : BaseFragment<FragmentAddBuyerBinding, AddBuyerViewModel>(R.layout.fragment_add_buyer) {


    /**
     * A null result means the picker returned nothing, and then no state changes. The callback
     * reads fieldToAddTo, so it depends on onAddIconClicked having set that field before the
     * chooser opened.
     */
    private val openDocumentChooserLauncher =
        registerForActivityResult(CustomActivityResultContracts.GetContentMultipleMIMETypes()) {

            if (it != null) {
                // Before adding the new pick, entries flagged false (deleted locally) are dropped
                // from that field's list, so deletions do not pile up. For example,
                // [(true,a),(false,b)] followed by picking c gives [(true,a),(true,c)].
                viewModel.fieldToAddTo?.let { field ->
                    viewModel.selectedDocuments[field.key] =
                        viewModel.selectedDocuments[field.key]?.filter { doc -> doc.first }
                            ?.toMutableList() ?: ArrayList()
                    if (viewModel.selectedDocuments[field.key] == null){
                        viewModel.selectedDocuments[field.key] = ArrayList()
                    }
                    viewModel.selectedDocuments[field.key]?.add(true to it)
                }

                (viewModel.fieldToAddTo as? DocumentUploadField)?.let { docField ->
                    viewModel.uploadedDocuments.find { it.key == docField.key }
                        ?.apply {
                            // docNames is replaced with a new list that includes the new display
                            // name, rather than changed in place.
                            docNames = docNames.toMutableList().apply {
                                add(it.getDisplayName(viewModel.application))
                            }
                        }
                    // The field now holds at least one pick flagged true, so it is marked valid
                    // without any further check.
                    viewModel.validationMap[docField.key] = true
                    viewModel.validate()
                }
                // Assigning a new value makes the groupsAndFields observer clear and rebuild every
                // field view, which is how the new document name appears.
                viewModel._groupsAndFields.value =
                    viewModel.generateAllFields(
                        party = viewModel.party,
                        uploadedDocuments = viewModel.uploadedDocuments,
                        isCompany = viewModel.isCompany
                    )


            }

        }

    /**
     * On return from the app settings screen, the request is run again. If storage access was
     * granted there, the chooser opens. Otherwise, the denial handling runs again.
     */
    private val openPermissionSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            openDocumentChooserWithPermission()
        }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerAddBuyerComponent.builder()
            .addBuyerModule(AddBuyerModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission removes all field views and builds them again. What a user typed survives
        // a rebuild only through field.value and the party properties set in the callbacks below.
        observe(viewModel.groupsAndFields) { (groups, fields) ->
            viewBinding.fieldsLL.removeAllViews()
            // onTextInputValidate only checks that the text is not blank. The value stored in
            // validationMap comes from AddBuyerViewModel.isInputValid instead. Keys not listed in
            // the when only update field.value and the validation entry. "gccNumber" and
            // "familyNo" are written only when the party is a Buyer.
            fields.toApplicationFieldsView(
                context = requireContext(),
                forAddBuyer = true,
                groups = groups,
                onTextInputValidate = { field, text ->
                    !text.isNullOrBlank()
                },
                onTextInputValueChanged = { field, text ->
                    field.value = text
                    when (field.key) {
                        "nameEn" -> viewModel.party.nameEn = text
                        "nameAr" -> viewModel.party.nameAr = text
                        "un/eid" -> viewModel.buyerUNEID = text
                        "gccNumber" -> (viewModel.party as? Buyer)?.nonLocalNationalNumber =
                            text
                        "TRADE_LICENCE_NUMBER" -> viewModel.tradeLicenceNumber = text
                    "nationality" -> viewModel.party.nationalityEn = text
                        "email" -> viewModel.party.email = text
                        "phone" -> viewModel.party.phoneNumber = text
                        "familyNo" -> (viewModel.party as? Buyer)?.familyNumber = text
                    }
                    viewModel.validationMap[field.key] =
                        AddBuyerViewModel.isInputValid(field, text)
                    viewModel.validate()
                },
                onSpinnerValueChange = { field, nonNull ->
                    (field as? SingleInputApplicationField)?.let {
                        // Only SingleInputApplicationField keeps the selected id. Every spinner
                        // then counts as valid exactly when its selected id is not blank.
                        it.value = nonNull.selectedId
                    }
                    when (field.key) {
                        "buyerType" -> {
                            // The form is regenerated only on a real switch of type. For example,
                            // with isCompany false, choosing "company" rebuilds the form, while
                            // choosing "person" again does nothing and so avoids a redraw that
                            // would discard the current views.
                            if (!viewModel.isCompany && nonNull.selectedId == "company" || viewModel.isCompany && nonNull.selectedId == "person") {
                                viewModel.isCompany = nonNull.selectedId == "company"
                                // A new value makes the observer clear and redraw every field
                                // view. Without a party (no fields built from one, as before the
                                // first lookup), it falls back to getFields.
                                viewModel._groupsAndFields.value = viewModel.allFields?.let { viewModel.party }?.let {
                                    (it as? Buyer)?.isCompany = viewModel.isCompany
                                    viewModel.uploadedDocuments.let { docs ->
                                        viewModel.generateAllFields(
                                            party = it,
                                            uploadedDocuments = docs,
                                            isCompany = viewModel.isCompany
                                        )
                                    }

                                } ?: viewModel.getFields(isCompany = viewModel.isCompany)

                            }
                        }
                        "titleId" -> {
                            (viewModel.party as? Buyer)?.apply {
                                title =
                                    if (nonNull.selectedId.isNullOrBlank().not())
                                        // A blank or null id clears the title. Any other id must
                                        // equal an OwnerTitle constant name, because valueOf
                                        // throws IllegalArgumentException otherwise.
                                        OwnerTitle.valueOf(nonNull.selectedId!!)
                                    else
                                        null
                            }
                        }
                        "emirate" -> (viewModel.party as? Buyer)?.apply {

                            emirate =  Emirate.getEmirate(nonNull.selectedId)
                        }
                    }
                    viewModel.validationMap[field.key] =
                        !nonNull.selectedId.isNullOrBlank()
                    viewModel.validate()
                },
                onAddIconClicked = { field, _ ->
                    viewModel.fieldToAddTo = field
                    if (field is DocumentUploadField) {
                        // fieldToAddTo is set for any field whose add icon is tapped, but the
                        // chooser opens only for document fields. The picker callback later reads
                        // fieldToAddTo to decide which field gets the file.
                        viewModel._event.value =
                            AddBuyerEvent.OpenDocChooser
                    }
                },
                onDocumentDeleteClicked = { field, docIndex ->
                    if (field is DocumentUploadField) {

                        // Indices from 0 up to the number of subKeys refer to documents already
                        // uploaded. Higher indices refer to local picks. For example, with 2
                        // uploaded documents, docIndex 3 means the second local pick still flagged
                        // true.
                        val uploadedDocumentField =
                            viewModel.uploadedDocuments.find { it.key == field.key }
                        val uploadedDocumentSize =
                            uploadedDocumentField?.subKey?.size
                                ?: 0
                        val selectedDocs = viewModel.selectedDocuments
                        if (docIndex in 0 until uploadedDocumentSize) {
                            // An uploaded document is not removed here. A DeleteDocument event
                            // carries its key, the subKey at that index, and the index itself.
                            viewModel._event.value =
                                AddBuyerEvent.DeleteDocument(
                                    workflow = SellAndPurchase,
                                    docType = uploadedDocumentField?.key ?: "",
                                    docSubType = uploadedDocumentField?.subKey?.get(docIndex),
                                    index = docIndex
                                )
                        } else {
                            // The display name is removed only when docIndex lies within docNames.
                            // An index out of range leaves the names unchanged.
                            uploadedDocumentField
                                ?.takeIf { docIndex in 0..it.docNames.lastIndex }
                                ?.apply {
                                    docNames = docNames.toMutableList().apply {
                                        removeAt(docIndex)
                                    }
                                }
                            // Maps the displayed local index to the entry still flagged true at that
                            // position. It is -1 when there is none, and the takeIf below then skips
                            // the change.
                            val selectedDocToChangeIndex =
                                selectedDocs[field.key]?.withIndex()?.filter { it.value.first }
                                    ?.getOrNull(docIndex - uploadedDocumentSize)?.index ?: -1
                            // The entry is null when the field has no list or the mapped index is
                            // -1, and then nothing is flagged.
                            val selectedDocsProperly =
                                selectedDocs[field.key]?.takeIf { selectedDocToChangeIndex in 0..it.lastIndex }

                            // The entry is flagged false instead of removed.
                            selectedDocsProperly?.also {
                                it[selectedDocToChangeIndex] =
                                    false to it[selectedDocToChangeIndex].second
                            }
                        }



                        // Counts as valid when at least 1 uploaded document remains after this
                        // delete. Otherwise, validity depends on a local pick still flagged true.
                        viewModel.validationMap[field.key] =
                            if (uploadedDocumentSize - (if (docIndex in 0 until uploadedDocumentSize) 1 else 0) > 0)
                                // For example, with 1 uploaded document and docIndex 0, none would
                                // remain, so the field stays valid only if some local pick is
                                // still flagged true. This value is set when the delete event is
                                // sent, before the server delete finishes.
                                true
                            else
                                selectedDocs[field.key]?.any { it.first } ?: false
                    }
                    viewModel.validate()
                },
                onApplicationDateSelected =  { field: DateSelectionField, s: Date ->
                    field.selectedDate = s
                    when (field.key) {
                        "dob" -> viewModel.party.birthDate = s
                        "passportIssueDate" -> viewModel.party.passportIssueDate = s
                        "passportExpiryDate" -> viewModel.party.passportExpiryDate = s
                    }
                    viewModel.validationMap[field.key] = true
                    viewModel.validate()
                },
                isEligibleToBeSearched = {
                    when (it.key) {
                        "un/eid" -> {
                            // POA and Musataha workflows search for a user, and all others search
                            // for a buyer. Both use the last buyerUNEID stored by
                            // onTextInputValueChanged, not the text currently shown in the view.
                            viewModel._event.value = if (viewModel.isPOA || viewModel.isMusataha) {
                                AddBuyerEvent.SearchForUser(viewModel.buyerUNEID)
                            } else
                                AddBuyerEvent.SearchForBuyer(viewModel.buyerUNEID)
                        }
                        "TRADE_LICENCE_NUMBER" -> {
                            // The lookup uses tradeLicenceNumber as last stored by the text
                            // callback.
                            viewModel._event.value =
                                AddBuyerEvent.FetchCompanyDetails(viewModel.tradeLicenceNumber)
                        }
                    }
                }
            ).forEach {
                // Views are added in the order returned, so the layout follows the order of the
                // generated field list.
                viewBinding.fieldsLL.addView(it)
            }
        }


        // Work-in-progress states dim the form and block it. Each failure shows its error and then
        // lifts the block. CanSubmit and CanNotSubmit change only whether the button is enabled
        // and leave the loader as it is. Any other state is ignored here.
        observe(viewModel.state){
            when(it){
                AddBuyerViewState.SubmittingBuyerInfo,
                AddBuyerViewState.FetchingFieldData,
                AddBuyerViewState.DeletingDocument,->showHideSubmittingFieldsLoader(true)
                is AddBuyerViewState.FetchingFieldDataFailed -> {
                    showError(it.error)
                    showHideSubmittingFieldsLoader(false)
                }
                is AddBuyerViewState.SubmittingBuyerInfoFailed -> {
                    showError(it.error)
                    showHideSubmittingFieldsLoader(false)
                }
                is AddBuyerViewState.DeletingDocumentFailed -> {
                    showError(it.error)
                    showHideSubmittingFieldsLoader(false)
                }
                AddBuyerViewState.FetchingFieldDataSuccess ,
                AddBuyerViewState.DeletingDocumentSuccess-> {
                    showHideSubmittingFieldsLoader(false)
                }
                AddBuyerViewState.CanNotSubmit -> {
                    viewBinding.nextBtn.isEnabled = false
                }
                AddBuyerViewState.CanSubmit -> {
                    viewBinding.nextBtn.isEnabled = true
                }
                else -> {}
            }
        }

        // This observer acts only on OpenDocChooser and Dismiss. Other events, such as searches
        // and deletes, are not handled here.
        observe(viewModel.event){
            when(it){
                AddBuyerEvent.OpenDocChooser ->   openDocumentChooserWithPermission()
                AddBuyerEvent.Dismiss -> popBackStack()
                else -> {}
            }
        }
        // The button label follows ctaText whenever it emits.
        observe(viewModel.ctaText){
            viewBinding.nextBtn.text = it
        }
    }




    /**
     * On API 33 (TIRAMISU) and above, the chooser launches without asking for
     * READ_EXTERNAL_STORAGE. Below that level, the chooser opens only from requiresPermission,
     * once access is granted. The rationale dialog sends the user to the app's settings, and on
     * return openPermissionSettingsLauncher calls this method again. A denial or never-ask-again
     * only shows a toast, and only while a context is still attached.
     */
    fun openDocumentChooserWithPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            openDocumentChooserLauncher.launch(MIME.allowedTypes)
        } else {
            constructPermissionsRequest(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                onShowRationale = {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.permission_required)
                        .setMessage(R.string.go_to_settings_storage)
                        .setPositiveButton(R.string.open_settings) { dialog, _ ->
                            dialog.dismiss()
                            // The "package" scheme with this app's package name points the
                            // settings screen at this app's own detail page.
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    data =
                                        Uri.fromParts("package", requireContext().packageName, null)
                                }
                            openPermissionSettingsLauncher.launch(intent)
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .setCancelable(false)
                        .show()
                },
                onPermissionDenied = {
                    context?.let { showToast(R.string.permission_not_granted, it) }
                },
                onNeverAskAgain = {
                    context?.let { showToast(R.string.permission_not_granted, it) }
                },
                requiresPermission = {
                    openDocumentChooserLauncher.launch(MIME.allowedTypes)
                }
            ).launch()
        }
    }

    /**
     * Passing true dims the fields to half opacity, shows a spinner on the button and shows an
     * overlay that blocks touches. Passing false restores each of these. Each failure or success
     * state calls it with false, which ends the matching loading state.
     */
    fun showHideSubmittingFieldsLoader(show: Boolean){
        val touchInterceptorView = viewBinding.touchInterceptorView
        val nextBtn = viewBinding.nextBtn
        val fieldsLL = viewBinding.fieldsLL
        if (show){
            fieldsLL.alpha = 0.5f
            nextBtn.isLoading = true
            touchInterceptorView.setVisible(true)
        }else {
            fieldsLL.alpha = 1.0f
            nextBtn.isLoading = false
            touchInterceptorView.setVisible(false)

        }
    }

}
