/*
 * Turns the server response for one workflow group into the screen models for a single application
 * step, and caches them in the repository. invoke first maps the workflow group to its server
 * group key and resolves the current step. It then builds one document field per uploaded document
 * type and one UI field per server field descriptor of that step. Finally it writes the step list,
 * the groups and the sorted fields into repo.stepsMap, repo.groupsMap and repo.fieldsMap under the
 * resolved step key, and returns the step list. Each call replaces the three cached entries for
 * that key, and repo.offlineRemovedSteps must already hold any steps to hide before the call.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.AddCompanyWorkflow
import ae.mitevel.dari.core.local.entity.application.AddEmployeeWorkflow
import ae.mitevel.dari.core.local.entity.application.AddPMAWorkFlow
import ae.mitevel.dari.core.local.entity.application.AddPOAWorkflow
import ae.mitevel.dari.core.local.entity.application.AppendixField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.application.BooleanField
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeWorkflow
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualWorkflow
import ae.mitevel.dari.core.local.entity.application.BuyerField
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.CurrencyEditField
import ae.mitevel.dari.core.local.entity.application.DRCRequestExpertOpinionWorkflow
import ae.mitevel.dari.core.local.entity.application.DRCWorkflow
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.FetchEditField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.LeaseClosureWorkFlow
import ae.mitevel.dari.core.local.entity.application.LeaseRegistrationWorkflow
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourtWorkFlow
import ae.mitevel.dari.core.local.entity.application.LicenseUploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusatahaWorkFlow
import ae.mitevel.dari.core.local.entity.application.MortgageModificationWorkFlow
import ae.mitevel.dari.core.local.entity.application.MortgageReleaseWorkFlow
import ae.mitevel.dari.core.local.entity.application.MortgageWorkFlow
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistrationWorkflow
import ae.mitevel.dari.core.local.entity.application.OccupantField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField
import ae.mitevel.dari.core.local.entity.application.ProfessionalWorkflow
import ae.mitevel.dari.core.local.entity.application.PropertyInfo
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibitionWorkflow
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibitionWorkflow
import ae.mitevel.dari.core.local.entity.application.RealStateProjectLaunchWorkflow
import ae.mitevel.dari.core.local.entity.application.RentPaymentWorkFlow
import ae.mitevel.dari.core.local.entity.application.SellAndPurchaseWorkflow
import ae.mitevel.dari.core.local.entity.application.StaticListInfo
import ae.mitevel.dari.core.local.entity.application.TerminatePMAWorkFlow
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UpdateCompanyWorkflow
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ValuationLandCertificateWorkflow
import ae.mitevel.dari.core.local.entity.application.ValuationUnitCertificateWorkflow
import ae.mitevel.dari.core.local.entity.application.WaiverMusatahaWorkFlow
import ae.mitevel.dari.core.local.entity.profession.DocumentStatus
import ae.mitevel.dari.core.remote.request.ApplicationWorkflowKeyGROUP
import ae.mitevel.dari.core.remote.response.ApplicationField as ScopeField
import ae.mitevel.dari.core.remote.response.ApplicationFieldInputType
import ae.mitevel.dari.core.remote.response.ApplicationFieldType
import ae.mitevel.dari.core.remote.response.ApplicationGroup
import ae.mitevel.dari.core.remote.response.ApplicationStep as Step
import ae.mitevel.dari.core.remote.response.ProfessionalDocumentUploadResponse

/**
 * Holds one workflow, one of its groups and an optional step key; a null stepKey makes invoke fall
 * back to the first step that has not been removed offline.
 */
class GetApplicationStepsLambda(
    private val repo: ApplicationRepoImp,
    private val workflow: ApplicationWorkflow,
    private val workflowGroup: ApplicationWorkflowGroup,
    private val stepKey: String?
) {

    /**
     * Returns the ordered steps of this workflow group and, as a side effect, fills the repository
     * caches for the resolved step. Callers read the groups and fields from repo.groupsMap and
     * repo.fieldsMap under the same key afterwards. A null stepsAndFields gives empty steps,
     * groups and custom fields, but uploaded documents are still turned into fields.
     */
    suspend operator fun invoke(stepsAndDocuments: ApplicationRepoImp.StepsAndDocuments): List<ApplicationStep> {
        val stepsAndFields = stepsAndDocuments.stepsAndFields
        // The when is used as an expression with no else branch, so it compiles only while its
        // branches cover every possible workflowGroup; adding a new group type needs a branch
        // here. The chosen enum's key string is later compared with each step's workFlowGroupKey
        // and stageKey.
        val applicationGroupKey = when (workflowGroup) {
            AddCompanyWorkflow.AddCompanyFormGroup -> ApplicationWorkflowKeyGROUP.ADD_COMPANY_FORM
            UpdateCompanyWorkflow.UpdateCompanyFormGroup -> ApplicationWorkflowKeyGROUP.UPDATE_COMPANY_FORM
            LeaseRegistrationWorkflow.LeaseRegistrationFormGroup -> ApplicationWorkflowKeyGROUP.LEASE_REGISTRATION_FORM
            SellAndPurchaseWorkflow.SellProperty -> ApplicationWorkflowKeyGROUP.SELL_PROPERTY
            AddPOAWorkflow.AddPOAFormGroup -> ApplicationWorkflowKeyGROUP.ADD_POA_FORM
            AddEmployeeWorkflow.AddEmployeeFormGroup -> ApplicationWorkflowKeyGROUP.ADD_EMPLOYEE_FORM
            LeaseClosureWorkFlow.LeaseClosureGroup -> ApplicationWorkflowKeyGROUP.LEASE_CLOSURE
            AddPMAWorkFlow.AddPMAGroup -> ApplicationWorkflowKeyGROUP.ADD_PMA_FORM
            // The terminate PMA group resolves to the same ADD_PMA_FORM key as the add PMA group,
            // so both see the same set of steps.
            TerminatePMAWorkFlow.AddPMAGroup -> ApplicationWorkflowKeyGROUP.ADD_PMA_FORM
            LeaseTerminateByCourtWorkFlow.LeaseTerminateByCourtGroup -> ApplicationWorkflowKeyGROUP.LEASE_TERMINATE_BY_COURT
            LongLeaseToMusatahaWorkFlow.LongLeaseToMusatahaGroup -> ApplicationWorkflowKeyGROUP.LONG_LEASE_TO_MUSATAHA_FORM
            WaiverMusatahaWorkFlow.WaiverMusatahaGroup -> ApplicationWorkflowKeyGROUP.WAIVER_MUSATAHA
            MortgageWorkFlow.MortgageOwnerGroup -> ApplicationWorkflowKeyGROUP.MORTGAGE_OWNER_FLOW
            MortgageWorkFlow.MortgageBankGroup -> ApplicationWorkflowKeyGROUP.MORTGAGE_BANK_FLOW
            MortgageReleaseWorkFlow.MortgageReleaseGroup -> ApplicationWorkflowKeyGROUP.MORTGAGE_RELEASE_FLOW
            RentPaymentWorkFlow.RentPaymentGroup -> ApplicationWorkflowKeyGROUP.RENT_PAYMENT
            DRCWorkflow.DRCFormGroup -> ApplicationWorkflowKeyGROUP.DRC_REGISTRATION_FORM
            DRCRequestExpertOpinionWorkflow.DRCRequestExpertOpinionFormGroup -> ApplicationWorkflowKeyGROUP.REQUEST_EXPERT_OPINION_FORM
            ProfessionalWorkflow.ProfessionalFormGroup -> ApplicationWorkflowKeyGROUP.PROFESSIONAL_REGISTRATION_FORM
            BrokerEmployeeWorkflow.BrokerEmployeeFormGroup -> ApplicationWorkflowKeyGROUP.BROKER_EMPLOYEE_REGISTRATION_FORM
            BrokerIndividualWorkflow.BrokerIndividualFormGroup -> ApplicationWorkflowKeyGROUP.BROKER_INDIVIDUAL_REGISTRATION_FORM
            // The foreign exhibition, local exhibition and project launch groups all share
            // PERMITS_REGISTRATION_FORM, so their step lists are filtered identically.
            RealStateForeignExhibitionWorkflow.RealStateForeignExhibitionFormGroup -> ApplicationWorkflowKeyGROUP.PERMITS_REGISTRATION_FORM
            RealStateLocalExhibitionWorkflow.RealStateLocalExhibitionFormGroup -> ApplicationWorkflowKeyGROUP.PERMITS_REGISTRATION_FORM
            RealStateProjectLaunchWorkflow.RealStateProjectLaunchFormGroup -> ApplicationWorkflowKeyGROUP.PERMITS_REGISTRATION_FORM
            ValuationLandCertificateWorkflow.ValuationLandCertificateFormGroup -> ApplicationWorkflowKeyGROUP.VALUATION_LAND_CERTIFICATE_FORM
            ValuationUnitCertificateWorkflow.ValuationUnitCertificateFormGroup -> ApplicationWorkflowKeyGROUP.VALUATION_UNIT_CERTIFICATE_FORM
            MusatahaRegistrationWorkflow.MusatahaRegistrationFormGroup -> ApplicationWorkflowKeyGROUP.MUSATAHA_REGISTRATION_FORM
            // Mortgage modification groups reuse the plain mortgage bank and owner keys rather
            // than having keys of their own.
            MortgageModificationWorkFlow.MortgageModificationBankGroup -> ApplicationWorkflowKeyGROUP.MORTGAGE_BANK_FLOW
            MortgageModificationWorkFlow.MortgageModificationOwnerGroup -> ApplicationWorkflowKeyGROUP.MORTGAGE_OWNER_FLOW
        }.key

        // An explicit stepKey wins even when that step is in offlineRemovedSteps. Otherwise the
        // first server step not removed offline is used, whatever its workflow group. The result
        // is null when there is no response or every step was removed.
        val currentStepKey = stepKey
            ?: stepsAndDocuments.stepsAndFields
                ?.steps
                ?.filter { !repo.offlineRemovedSteps.contains(it.key) }
                ?.firstOrNull()
                ?.key


        // Built fresh on every call and stored in repo.fieldsMap at the end, so no list is shared
        // between steps.
        val appFields = arrayListOf<ApplicationField>()
        // Same offline filter as above, so when currentStepKey came from the fallback, it is the
        // key of this list's first element.
        val currentSteps: List<Step> =
            stepsAndFields?.steps
                ?.filter { !repo.offlineRemovedSteps.contains(it.key) }
                ?: emptyList()
        val scopeFields: List<ScopeField> = stepsAndFields?.fields ?: emptyList()
        // Groups are put in CompanyGroupOrderComparator order once here; that order is kept by the
        // groupsMap entry built below.
        val currentGroups: List<ApplicationGroup> = stepsAndFields?.groups?.sortedWith(CompanyGroupOrderComparator()) ?: emptyList()
        // Used only to check that a field's groupKey names a group that really exists before a
        // document is placed in it.
        val groupKeys: List<String?> = currentGroups.map { it.key }
        // Compares against the ProfessionalWorkflow object; only that workflow gets
        // LicenseUploadedDocumentField entries with reference number, dates and status, while
        // every other workflow gets plain UploadedDocumentField entries.
        val isExperienceProfessional = workflow == ProfessionalWorkflow
        // Documents are grouped by documentType, so several files of the same type become one
        // field whose key and title are that type. If docs is null, or not a list, the result is
        // an empty list.
        val uploadedDocFields = if (isExperienceProfessional)
            (stepsAndDocuments.docs as? List<ProfessionalDocumentUploadResponse>)?.groupBy { it.documentType }
                ?.map {
                    // Collects the sub type of every document of this type, skipping documents
                    // that have none, so the list can be shorter than the file list.
                    val subTypes: List<String> =
                        it.value.mapNotNull { docResponse -> docResponse.documentSubType }
                    // Append the extension taken from the MIME type when the name does not contain it yet
                    val fileNames: List<String> = it.value.map { docResponse ->
                        var fileName = docResponse.documentName
                        // Example: fileExtension "application/pdf" with name "license" gives
                        // "license.pdf", while name "license.pdf" already contains "pdf" and is
                        // left as is. A value without "/" is used whole, so "png" appends ".png".
                        // A blank value appends nothing.
                        docResponse.fileExtension?.run {
                            if (!isNullOrBlank()) {
                                // The check is a plain substring test anywhere in the name, not a
                                // suffix test, so a name that merely contains the extension text
                                // is left unchanged.
                                if (!fileName.contains(split("/").last())) {
                                    fileName += "." + split("/").last()
                                }
                            }
                        }
                        // The name list keeps the order of the documents within the group, one
                        // entry per document.
                        fileName
                    }
                    // A document lands in the group of the current-step field whose key equals its
                    // document type, but only if that group exists in the response. Otherwise it
                    // goes to docPanel, and to "" when docPanel is null. Example: type
                    // "tradeLicense" with a field in group "docs" that is listed in groups goes to
                    // "docs"; if "docs" is not listed, it goes to docPanel.
                    val docGroupKey =
                        scopeFields.firstOrNull { fld -> fld.key == it.key && fld.stepKey == currentStepKey }?.groupKey?.takeIf { groupKeys.contains(it) } ?: stepsAndDocuments.docPanel
                            ?: ""
                    // groupBy never produces an empty list, so index 0 exists. The application id,
                    // document id (-1 when missing), reference number, dates, status and error all
                    // come from the first document of the type only. The first boolean argument is
                    // true only when a step key exists and does not contain "review" in any letter
                    // case, so a step key such as "reviewStep" gives false.
                    LicenseUploadedDocumentField(
                        it.key,
                        it.key,
                        subTypes,
                        fileNames,
                        docGroupKey,
                        it.value[0].applicationId,
                        currentStepKey != null && !currentStepKey.contains("review", ignoreCase = true),
                        false,
                        it.value[0].documentId ?: -1L,
                        it.value[0].referenceNumber,
                        it.value[0].issueDate,
                        it.value[0].expiryDate,
                        DocumentStatus.getStatus(it.value[0].status),
                        it.value[0].error
                    )
                } ?: emptyList()
        else
            stepsAndDocuments.docs?.groupBy { it.documentType }?.map { doc ->
                val subTypes: List<String> =
                    doc.value.mapNotNull { docResponse -> docResponse.documentSubType }
                // Outside the professional workflow, names are kept exactly as received, with no
                // extension appended.
                val fileNames: List<String> = doc.value.map { docResponse -> docResponse.documentName }
                // Same group resolution as the professional branch: the matching field's group if
                // it exists, else docPanel, else "".
                val docGroupKey =
                    scopeFields.firstOrNull { it.key == doc.key && it.stepKey == currentStepKey }?.groupKey?.takeIf {
                        groupKeys.contains(
                            it
                        )
                    } ?: stepsAndDocuments.docPanel
                        ?: ""
                // partyIds takes each document's userId, or its companyId when userId is null, and
                // drops documents that have neither, so the list can be shorter than the file
                // list.
                UploadedDocumentField(
                    doc.key,
                    doc.key,
                    subTypes,
                    fileNames,
                    docGroupKey,
                    doc.value[0].applicationId,
                    currentStepKey != null && !currentStepKey.contains("review", ignoreCase = true),
                    false,
                    partyIds = doc.value.mapNotNull { it.userId ?: it.companyId }
                )
            } ?: emptyList()

        // Built from the unsorted server groups; associate keeps the last order for a duplicated
        // key. It is null when there is no response, and it is only handed to the field comparator
        // below.
        val groupsOrder = stepsAndFields?.groups?.associate { groupOrder -> groupOrder.key to groupOrder.order }
        // When currentStepKey is null, currentSteps is empty as well, so the key becomes "" and
        // all three caches get an entry under the empty string.
        val currentStepKey2 = currentStepKey ?: currentSteps.firstOrNull()?.key ?: ""
        // Keeps only steps whose workflow group key or stage key equals the chosen group key,
        // orders them with CompanyStepSequenceComparator and keeps only key and name. This same
        // list is what invoke returns.
        repo.stepsMap[currentStepKey2] = currentSteps.filter {
            it.workFlowGroupKey == applicationGroupKey || it.stageKey == applicationGroupKey
        }.sortedWith(CompanyStepSequenceComparator()).map {
            ApplicationStep(
                it.key, it.name
            )
        }
        // Only groups attached to the current step are cached, in the comparator order from above
        // rather than the server order.
        repo.groupsMap[currentStepKey2] = currentGroups.filter {
            it.stepKey == currentStepKey2
        }.map { groupResponse ->
            ApplicationFieldGroup(
                key = groupResponse.key,
                title = groupResponse.title,
                description = groupResponse.description?.let {
                    // A description equal to the PANEL type key is treated as no description, so
                    // it is not shown as text.
                    if (ApplicationFieldType.PANEL.key == it) null else it
                },
                isMandatory = groupResponse.isMandatory,
                order = groupResponse.order
            )
        }
        // Only descriptors of the current step become custom fields, whereas uploaded documents
        // were converted regardless of step.
        val currentFields: List<ScopeField> =
            scopeFields.filter { it.stepKey == currentStepKey2 }
        // Each descriptor's type string is matched case-insensitively against ApplicationFieldType
        // keys; no match gives UNKNOWN. PANEL, UNKNOWN and any type without a branch below add
        // nothing, so descriptors can be dropped silently. Output keeps the order of currentFields
        // until the final sort.
        val customFields: List<ApplicationField> = buildList {
            currentFields.forEach { field ->
                field.takeIf { it.type != ApplicationFieldType.PANEL.key }
                    ?.let{
                        // Inside run, unqualified names such as key, title, value, hint and
                        // groupKey read the descriptor's properties, while add goes to the list
                        // being built.
                        field.run {
                            when (ApplicationFieldType.values()
                                .find { it.key.contentEquals(type, ignoreCase = true) }
                                ?: ApplicationFieldType.UNKNOWN) {
                                // Missing title and error message become "", and a missing group
                                // key becomes "". The input type string is matched
                                // case-insensitively against ApplicationFieldInputType keys, with
                                // TEXT as the default. Only NUMBERS maps to a numeric keyboard
                                // type, and every other input type falls back to text.
                                ApplicationFieldType.INPUT_FIELD -> {
                                    add(
                                        EditTextField(
                                            key = key,
                                            title = title ?: "",
                                            hint = hint,
                                            errorMsg = errorMsg ?: "",
                                            inputType = when (ApplicationFieldInputType.values()
                                                .find { enum ->
                                                    enum.key.contentEquals(
                                                        inputType ?: "", true
                                                    )
                                                } ?: ApplicationFieldInputType.TEXT) {
                                                ApplicationFieldInputType.NUMBERS -> InputFieldInputType.NUMBER
                                                else -> InputFieldInputType.TEXT
                                            },
                                            prefix = prefix,
                                            groupKey = groupKey ?: "",
                                            order = order,
                                            isMandatory = isMandatory,
                                            value = value,
                                            description = description
                                        )
                                    )
                                }
                                // Only key, title, mandatory flag, group, order and description
                                // are passed on; the descriptor's value and hint are not given to
                                // the date field.
                                ApplicationFieldType.DATE -> {
                                    add(
                                        DateSelectionField(
                                            key =key,
                                            title =title ?: "",
                                            isMandatory =isMandatory,
                                            groupKey =groupKey ?: "",
                                            order = order,
                                            description = description
                                        )
                                    )
                                }
                                // The currency code comes from the descriptor's other property and
                                // defaults to "AED" when it is null; the input type is mapped the
                                // same way as for plain input fields.
                                ApplicationFieldType.CURRENCY -> {
                                    add(
                                        CurrencyEditField(
                                            key = key,
                                            title = title ?: "",
                                            groupKey = groupKey ?: "",
                                            order = order,
                                            isMandatory = isMandatory,
                                            value = value,
                                            hint = hint,
                                            errorMsg = errorMsg ?: "",
                                            currency = other ?: "AED",
                                            inputType = when (ApplicationFieldInputType.values()
                                                .find { enum ->
                                                    enum.key.contentEquals(
                                                        inputType ?: "", true
                                                    )
                                                } ?: ApplicationFieldInputType.TEXT) {
                                                ApplicationFieldInputType.NUMBERS -> InputFieldInputType.NUMBER
                                                else -> InputFieldInputType.TEXT
                                            },
                                            description = description

                                        )
                                    )
                                }
                                // Starts with no files; documents already uploaded for this step
                                // reach the screen through uploadedDocFields instead.
                                ApplicationFieldType.FILE_UPLOAD -> {
                                    add(
                                        DocumentUploadField(
                                            key = key,
                                            title = title ?: "",
                                            groupKey = groupKey ?: "",
                                            order = order,
                                            isMandatory = isMandatory,
                                            values = listOf()
                                        )
                                    )
                                }
                                // Same mapping as INPUT_FIELD, including the NUMBERS-only numeric
                                // input type, but it builds a FetchEditField.
                                ApplicationFieldType.INPUT_FIELD_FETCH -> {
                                    add(
                                        FetchEditField(
                                            key = key,
                                            title = title ?: "",
                                            hint = hint,
                                            errorMsg = errorMsg ?: "",
                                            inputType = when (ApplicationFieldInputType.values()
                                                .find { enum ->
                                                    enum.key.contentEquals(
                                                        inputType ?: "", true
                                                    )
                                                } ?: ApplicationFieldInputType.TEXT) {
                                                ApplicationFieldInputType.NUMBERS -> InputFieldInputType.NUMBER
                                                else -> InputFieldInputType.TEXT
                                            },
                                            prefix = prefix,
                                            groupKey = groupKey ?: "",
                                            order = order,
                                            isMandatory = isMandatory,
                                            value = value,
                                            description = description
                                        )
                                    )
                                }
                                // Each server option becomes an Option from its id and value; no
                                // options gives an empty list, and the descriptor's value is
                                // passed through as the current choice.
                                ApplicationFieldType.RADIO_GROUP -> {
                                    add(
                                        RadioGroupField(
                                            key = key,
                                            title = title ?: "",
                                            options = values?.map { option -> Option(key = option.id, value = option.value) } ?: emptyList(),
                                            groupKey = groupKey ?: "",
                                            order = order,
                                            isMandatory = isMandatory,
                                            value = value
                                        )
                                    )
                                }
                                // Same option mapping as the radio group, plus the hint.
                                ApplicationFieldType.DROPDOWN -> {
                                    add(
                                        DropdownField(
                                            key = key,
                                            title = title ?: "",
                                            hint = hint,
                                            options = values?.map { option -> Option(key = option.id, value = option.value) } ?: emptyList(),
                                            groupKey = groupKey ?: "",
                                            order = order,
                                            isMandatory = isMandatory,
                                            value = value
                                        )
                                    )
                                }
                                // The displayed value is the first option's value, or null when
                                // there are no options, while the full option list is kept as
                                // well.
                                ApplicationFieldType.STATIC_LIST -> {
                                    add(
                                        StaticListInfo(
                                            key = key,
                                            title = title ?: "",
                                            groupKey = groupKey ?: "",
                                            order = order,
                                            isMandatory = isMandatory,
                                            value = values?.firstOrNull()?.value,
                                            values = values?.map { option -> Option(key = option.id, value = option.value) } ?: emptyList()
                                        )
                                    )
                                }
                                // Starts with no occupants and a PropertyInfo built from -1 and
                                // two empty strings.
                                ApplicationFieldType.ADD_OCCUPANT -> {
                                    add(
                                        OccupantField(
                                            key = key,
                                            title = title ?: "",
                                            groupKey = groupKey ?: "",
                                            order = order,
                                            isMandatory = isMandatory,
                                            values = listOf(),
                                            propertyInfo = PropertyInfo(-1,"","")
                                        )
                                    )
                                }
                                // No value is passed, only the hint, so the server's value is not
                                // carried into the boolean field.
                                ApplicationFieldType.BOOLEAN -> {
                                    add(
                                        BooleanField(
                                            key = key,
                                            title = title ?: "",
                                            groupKey = groupKey ?: "",
                                            order = order,
                                            isMandatory = isMandatory,
                                            hint = hint
                                        )
                                    )
                                }
                                // Passed positionally as key, title, value, group and order; no
                                // mandatory flag is given.
                                ApplicationFieldType.TEXT -> {
                                    add(
                                        TextField(
                                            key,
                                            title ?: "",
                                            value,
                                            groupKey ?: "",
                                            order
                                        )
                                    )
                                }
                                // A hint carries no key, only its title as the text, its group and
                                // its order.
                                ApplicationFieldType.HINT -> {
                                    add(
                                        HintField(
                                            title ?: "",
                                            groupKey ?: "",
                                            order
                                        )
                                    )
                                }
                                // Starts with an empty appendix list, passed positionally after
                                // the mandatory flag.
                                ApplicationFieldType.ADD_APPENDIX-> {
                                    add(
                                        AppendixField(
                                            key = key,
                                            title = title ?: "",
                                            groupKey = groupKey ?: "",
                                            order = order,
                                            isMandatory = isMandatory,
                                            listOf()
                                        )
                                    )
                                }
                                // Starts with no owner entries; only key, title, group, order and
                                // the mandatory flag are taken from the descriptor.
                                ApplicationFieldType.OWNER_SELLING_PERCENTAGE -> {
                                    add(
                                        OwnersSellingPercentageField(
                                            key = key,
                                            title = title ?: "",
                                            groupKey = groupKey ?: "",
                                            order = order,
                                            isMandatory = isMandatory,
                                            values = listOf()
                                        )
                                    )
                                }
                                // Same as the owner field, but the description is carried over
                                // too.
                                ApplicationFieldType.BUYERS_BUYING_PERCENTAGE -> {
                                    add(
                                        BuyersBuyingPercentageField(
                                            key = key,
                                            title = title ?: "",
                                            description = description,
                                            groupKey = groupKey ?: "",
                                            order = order,
                                            isMandatory = isMandatory,
                                            values = listOf()
                                        )
                                    )
                                }
                                // Starts with no buyers; buyers are not read from the descriptor.
                                ApplicationFieldType.ADD_BUYER -> {
                                    add(
                                        BuyerField(
                                            key = key,
                                            title = title ?: "",
                                            groupKey = groupKey ?: "",
                                            order = order,
                                            isMandatory = isMandatory,
                                            values = listOf()
                                        )
                                    )
                                }
                                else -> {}

                            }
                        }
                    }
            }
        }
        // Document fields are placed before custom fields and then sorted with
        // CompanyFieldOrderComparator using the group order map. sortedWith is a stable sort, so
        // fields that compare equal keep that documents-first order.
        appFields.addAll((uploadedDocFields + customFields).sortedWith(
            CompanyFieldOrderComparator(groupsOrder)
        ))
        // Replaces any fields cached earlier for this step, so values entered in the previous
        // field objects are not carried over.
        repo.fieldsMap[currentStepKey2] = appFields
        // Reads back the step list stored a few lines above; the empty-list fallback only applies
        // if that entry has gone missing in between.
        return repo.stepsMap[currentStepKey2] ?: emptyList()

    }

}
