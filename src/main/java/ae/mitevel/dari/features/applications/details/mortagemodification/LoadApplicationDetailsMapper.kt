/*
 * Builds the mortgage modification details screen in two steps that share state on the controller.
 * `invoke` takes the fetched application and its uploaded documents, copies them and derived flags
 * onto the controller, and returns a flow that loads the units or yields an empty result. `apply`
 * then passes any result through unchanged; on success it reads that controller state, not the
 * result's payload. From it, `apply` builds an ordered list of section headers and a map from
 * section key to fields, and stores the pair in `controller.screenData`. `apply` reads
 * `applicationData`, `documents`, `propertyId` and `applicationProgressStatus`, which `invoke`
 * assigns.
 */
package ae.mitevel.dari.features.applications.details.mortagemodification

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageModificationApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationConstants
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.toPropertyEntity

import androidx.arch.core.util.Function

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Holds the controller it reads and writes, plus the workflow steps used only for the history
 * section; implementing `Function<Result<*>, Result<*>>` lets it be used as a result-to-result
 * mapping step.
 */
class LoadApplicationDetailsMapper(
    private val controller: MortgageModificationDetailsController,
    private val applicationWorkflow: List<ApplicationHistoryStep>?
) : Function<Result<*>, Result<*>> {

    /**
     * Only a `Result.Success` triggers any work, and even then the result's own data is ignored;
     * every input comes from the controller, and the same result object is returned in every case.
     */
    override fun apply(result: Result<*>): Result<*> {

        if (result is Result.Success) {
            val resourcesLoader = controller.resourcesLoader
            // Bundles the application, its property and the documents converted with `toLocal`; a
            // null document list stays null, which later skips all document buttons and document
            // sections.
            val data = MortgageModificationDetailsController.MortgagedCombinedData(
                controller.applicationData,
                controller.applicationData?.property,
                controller.documents?.map { it.toLocal() }
            )
            val applicationStep = controller.applicationStep
            val application = data.mortgageApplicationDetails
            val ownershipShares = application?.property?.ownerships
            val mortgageDetails = application?.mortgageDetails
            val newMortgageDetails = application?.newMortgageDetails
            val bankDetails = application?.bankDetails
            // The header list fixes the order of sections, and each header key matches a key in
            // `mapEntries`. Headers are added for every panel here even when the matching entry
            // later stays empty or is never set, such as `MUSATAHA_CONTRACT` on a multi-property
            // application. `APPLICATION_DETAILS`, `PROPERTY_DETAILS`, `REJECTION_REASON` and
            // `USUFRUCT_CONTRACT` get map entries without a header from this list. The owners
            // title takes the ownership count as text: three ownerships give "3", and a missing
            // list turns the nullable size into the text "null".
            val response = mutableListOf(
                ApplicationFieldGroup(
                    key = MortgageModificationConstants.Panels.INITIATED_BY.key,
                    title = resourcesLoader.getStringOrDefault(R.string.applicationDetails_sectionTitle_initiatedBy, "")
                ),
                ApplicationFieldGroup(
                    key = MortgageModificationConstants.Panels.REGISTRATION_FEES.key,
                    title = resourcesLoader.getStringOrDefault(R.string.applicationDetails_sectionTitle_registrationFees, "")
                ),
                ApplicationFieldGroup(
                    key = MortgageModificationConstants.Panels.MORTGAGE_SHARES.key,
                    title = resourcesLoader.getStringOrDefault(R.string.applicationDetails_sectionTitle_mortgageShares, "")
                ),
                ApplicationFieldGroup(
                    key = MortgageModificationConstants.Panels.MUSATAHA_CONTRACT.key,
                    title = resourcesLoader.getStringOrDefault(R.string.applicationDetails_sectionTitle_musatahaContract, "")
                ),
                ApplicationFieldGroup(
                    key = MortgageModificationConstants.Panels.MORTGAGE_BANK.key,
                    title = resourcesLoader.getStringOrDefault(R.string.applicationDetails_sectionTitle_mortgageBank, "")
                ),
                ApplicationFieldGroup(
                    key = MortgageModificationConstants.Panels.MODIFIED_MORTGAGE_DETAILS.key,
                    title = resourcesLoader.getStringOrDefault(R.string.applicationDetails_sectionTitle_modifiedMortgageDetails, "")
                ),
                ApplicationFieldGroup(
                    key = MortgageModificationConstants.Panels.OLD_MORTGAGE_DETAILS.key,
                    title = resourcesLoader.getStringOrDefault(R.string.applicationDetails_sectionTitle_oldMortgageDetails, "")
                ),
                ApplicationFieldGroup(
                    key = MortgageModificationConstants.Panels.MORTGAGE_DETAILS.key,
                    title = resourcesLoader.getStringOrDefault(R.string.applicationDetails_sectionTitle_mortgageDetails, "")
                ),
                ApplicationFieldGroup(
                    key = MortgageModificationConstants.Panels.OWNERS.key,
                    title = resourcesLoader.getString(
                        R.string.applicationDetails_sectionTitle_owners,
                        ownershipShares?.size.toString()
                    ) ?: "",
                )
            )

            // The history header is added only at this step, matching the history entry filled
            // under the same condition further down.
            if (applicationStep == ApplicationStep.DARI_PENDING_PAYMENT) {
                response.add(
                    ApplicationFieldGroup(
                        key = MortgageModificationConstants.Panels.APPLICATION_HISTORY.key,
                        title = resourcesLoader.getStringOrDefault(R.string.applicationDetails_sectionTitle_applicationHistory, "")
                    )
                )
            }

            // True when the progress status maps to REJECTED or RETURNED; together with
            // `isReturnStep`, it decides whether the rejection section is built.
            val isRejectedApplication =
                ApplicationProgressStatus.getTaskState(controller.applicationData?.applicationDetails?.progressStatus) in listOf(ApplicationProgressStatus.REJECTED, ApplicationProgressStatus.RETURNED)
            // `LinkedHashMap` keeps keys in first-insertion order; assigning an existing key again
            // replaces its value but keeps its original position.
            val mapEntries = LinkedHashMap<String, List<ApplicationField>>()
            // A false or null `multiProperties`, or missing application data, counts as a
            // single-property application.
            val isSingleProperty = !(controller.applicationData?.multiProperties ?: false)

            // For multi-property applications the header data comes from the first entry of
            // `controller.properties`, which is null when no properties have been loaded.
            val propertyEntity =
                if (isSingleProperty) controller.applicationData?.property?.toPropertyEntity()
                else controller.properties?.firstOrNull()?.toPropertyEntity()
            val applicationDetails =
                controller.applicationData?.applicationDetails
            val isArabic = resourcesLoader.isAr()
            // Joins plot number, municipality, district and community in that order, each name
            // from the `ifArabic`/`then` pairing of its Arabic and English values. Null parts are
            // dropped and the rest are joined with the default ", " separator: plot "C12",
            // municipality "M", district "D" and no community give "C12, M, D".
            val area = listOf(
                propertyEntity?.plotNumber,
                propertyEntity?.municipalityNameAr.ifArabic(isArabic)
                    .then(propertyEntity?.municipalityNameEn),
                propertyEntity?.districtNameAr.ifArabic(isArabic)
                    .then(propertyEntity?.districtNameEn),
                propertyEntity?.communityNameAr.ifArabic(isArabic)
                    .then(propertyEntity?.communityNameEn),
            ).filterNotNull().joinToString { it }

            // The application type label is looked up by the name of the remote key of
            // `selectedApplicationType`.
            val propertyTypes = resourcesLoader.getString(
                controller.selectedApplicationType.getRemoteKey().getName()
            )
            val taskState = ApplicationProgressStatus.getTaskState(applicationDetails?.progressStatus)

            // Passes the raw status as both the resource key and the default, so the raw value is
            // what remains when the lookup falls back to its default.
            val applicationStatus = resourcesLoader.getStringOrDefault(
                applicationDetails?.applicationStatus,
                applicationDetails?.applicationStatus
            )
            val ownerName = applicationDetails?.initiatorNameAr.ifArabic(isArabic)
                .then(applicationDetails?.initiatorName)
            val creationDate = applicationDetails?.registrationDate
            // Download buttons exist only for a COMPLETED task state. Their order is: at most one
            // certificate button, then the payment receipt button every time, then at most one
            // title deed button for single-property applications.
            val buttons = ArrayList<DownloadButtonData>()
            if (taskState == ApplicationProgressStatus.COMPLETED) {
                data.documents?.filter {
                    // `contentEquals` compares text, so a null `documentType` does not match the
                    // key. Every mapped button is built from controller values, not from the
                    // document, so two certificate documents still yield one identical button, and
                    // `first()` keeps one.
                    it.documentType.contentEquals(MortgageModificationConstants.DocumentType.MORTGAGE_MODIFICATION_CERTIFICATE.key)
                }?.map {
                    DownloadButtonData(
                        title = R.string.applicationDetails_mortgage_download_button_label,
                        type = GeneratedDocumentType.CONTRACT,
                        viewStyle = ViewStyle(
                            backgroundRes = R.color.primary_lighter,
                            color = R.color.gray_500
                        ),
                        applicationID = controller.applicationID,
                        propertyID = controller.propertyId
                    )
                }?.let {
                    if (it.isNotEmpty()) {
                        buttons.add(it.first())
                    }
                }
                buttons.add(
                    DownloadButtonData(
                        title = R.string.applicationDetails_mortgageModification_downloadPaymentReceipt,
                        type = GeneratedDocumentType.PAYMENT_RECEIPT,
                        applicationID = controller.applicationID,
                        propertyID = controller.propertyId
                    )
                )
                if (isSingleProperty) {
                    // Same pattern as the certificate: any number of matching deed documents adds
                    // one title deed button, and none adds nothing.
                    data.documents?.filter {
                        it.documentType.contentEquals("OWNERSHIP_DEED")
                    }?.map {
                        DownloadButtonData(
                            title = R.string.applicationDetails_activity_download_button_label,
                            type = GeneratedDocumentType.TITLE_DEED,
                            applicationID = controller.applicationID,
                            propertyID = controller.propertyId
                        )
                    }?.let {
                        if (it.isNotEmpty()) {
                            buttons.add(it.first())
                        }
                    }
                }
            }

            // The first and third positional arguments are blank, and the joined area string goes
            // in the second position.
            val details = ApplicationDetailsField(
                "",
                area,
                "",
                applicationType = propertyTypes,
                progressStatus = taskState,
                applicationStatus = applicationStatus,
                applicationInitiator = ownerName,
                applicationSubmissionDate = creationDate,
                documents = buttons
            )
            // Inserted first, so it heads the map's key order.
            mapEntries[MortgageModificationConstants.Panels.APPLICATION_DETAILS.key] = listOf(details)

            // The rejection section is built when the controller reports a return step or the
            // progress status is REJECTED or RETURNED.
            if (controller.isReturnStep || isRejectedApplication) {
                // Only a RETURNED progress status picks a step-specific message: DMT return or
                // reject, owner return, or a generic returned text. Every other status, including
                // REJECTED or a return step with a different status, uses the rejected message.
                // For example, RETURNED at `OWNER_RETURN` gives the owner-returned message.
                val stringRes = when {
                    controller.applicationProgressStatus == ApplicationProgressStatus.RETURNED ->
                        when (applicationStep) {
                            ApplicationStep.DMT_RETURN,
                            ApplicationStep.DMT_REJECT -> R.string.dmt_returned_hint_message_changesRequested
                            ApplicationStep.OWNER_RETURN -> R.string.owner_returned_hint_message_changesRequested
                            else -> R.string.application_returned_hint_message
                        }

                    else -> R.string.application_rejected_hint_message
                }

                // On OWNER_RETURN the reason is forced blank, so the check below stores only the
                // status hint under the rejection key.
                val reason: String? = when {
                    applicationStep == ApplicationStep.OWNER_RETURN -> ""
                    else -> application?.applicationDetails?.rejectionReason?.reason
                }

                // A blank or null reason empties the whole section, including the status hint, not
                // only the feedback field, except on OWNER_RETURN, where the status hint is kept.
                val rejectionReasonOrInstruction = if (!reason.isNullOrBlank() || applicationStep == ApplicationStep.OWNER_RETURN) {
                    val uiFiels = arrayListOf<ApplicationField>().apply {
                        if (stringRes != -1) {
                            // The status hint is always followed by a spacer. Its type is ERROR
                            // only for a REJECTED progress status, and WARNING otherwise,
                            // including RETURNED.
                            add(
                                HintField(
                                    resourcesLoader.getStringOrDefault(
                                        stringRes,
                                        ""
                                    ),
                                    "",
                                    hintType = if (controller.applicationProgressStatus == ApplicationProgressStatus.REJECTED) HintType.ERROR else HintType.WARNING
                                )
                            )
                            add(SpaceDividerField(""))
                        }
                        // The feedback field carries the controller's progress status alongside
                        // the reason text, so it sits below the hint and spacer.
                        if (!reason.isNullOrBlank()) {
                            add(
                                RejectContractFeedbackField(
                                    reason,
                                    "",
                                    progressStatus = controller.applicationProgressStatus
                                )
                            )
                        }
                    }
                    uiFiels

                } else {
                    emptyList()
                }
                // Once the outer condition holds, the key is always written, possibly with an
                // empty list.
                mapEntries[MortgageModificationConstants.Panels.REJECTION_REASON.key] = rejectionReasonOrInstruction
            }

            // At the pending-payment step, a success hint and the workflow history are added; no
            // other step fills the history entry.
            if (applicationStep == ApplicationStep.DARI_PENDING_PAYMENT) {
                // The payment hint goes into its own section without a key
                mapEntries[""] = listOf(
                    HintField(
                        resourcesLoader.getStringOrDefault(
                            R.string.application_paymentCompleted_hintMessage,
                            ""
                        ),
                        "",
                        hintType = HintType.SUCCESS
                    )
                )
                // `Locale.US` keeps digits and the AM/PM marker the same whatever the device
                // language. The formatters are created per call inside this method and are not
                // shared.
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val simpleTimeFormat = SimpleDateFormat("hh:mm a", Locale.US)
                val simpleDateTimeFormat =
                    SimpleDateFormat("dd/MM/yyyy - hh:mm a", Locale.US)
                // Builds one `HistoryField` with one option per workflow stage, or an empty list
                // when the workflow is null or empty. The stage key serves as both resource key
                // and fallback text. `isCompleted` compares the stage status with COMPLETED's
                // state string. `isLastStage` is true only for the final index, so with four
                // stages only index 3 is last. `hasMultipleSteps` is true for any non-empty task
                // list, even one with a single task. Each task shows localized assignee names and
                // date-time stamps; a null start or end date stays null.
                mapEntries[MortgageModificationConstants.Panels.APPLICATION_HISTORY.key] =
                    applicationWorkflow?.takeIf { it.isNotEmpty() }?.let { workflows ->
                        listOf(
                            HistoryField(
                                key = MortgageModificationConstants.Fields.APPLICATION_HISTORY_FIELD.key,
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.applicationDetails_sectionTitle_applicationHistory,
                                    ""
                                ),
                                groupKey = MortgageModificationConstants.Panels.APPLICATION_HISTORY.key,
                                values = workflows.mapIndexed { index, workflow ->
                                    HistoryFieldOption(
                                        key = resourcesLoader.getStringOrDefault(
                                            workflow.stageKey,
                                            workflow.stageKey
                                        ),
                                        date = workflow.lastUpdatedDate?.let {
                                            simpleDateFormat.format(it)
                                        },
                                        time = workflow.lastUpdatedDate?.let {
                                            simpleTimeFormat.format(it)
                                        },
                                        initiatedBy = workflow.initiatorNameAr.ifArabic(resourcesLoader.isAr())
                                            .then(workflow.initiatorName),
                                        stepType = workflow.stepType,
                                        isCompleted = workflow.stageStatus == ApplicationProgressStatus.COMPLETED.state,
                                        isLastStage = index == workflows.size - 1,
                                        hasMultipleSteps = workflow.applicationTaskHistoryList.isNotEmpty(),
                                        tasks = workflow.applicationTaskHistoryList.map { task ->
                                            HistoryTask(
                                                assigneeName =
                                                task.taskAssigneeNameAr.ifArabic(resourcesLoader.isAr())
                                                    .then(task.taskAssigneeNameEn),
                                                startDate = task.taskStartDate?.let {
                                                    simpleDateTimeFormat.format(it)
                                                },
                                                endDate = task.taskEndDate?.let {
                                                    simpleDateTimeFormat.format(it)
                                                },
                                                status = ApplicationStepStatus.getValue(task.taskActionType),
                                            )
                                        },
                                    )
                                },
                            )
                        )
                    } ?: emptyList()
            }

            // The single-property branch fills property details, initiator, owners, mortgage
            // shares and both contract panels, but only when the application has a property;
            // otherwise none of these keys are written.
            if (isSingleProperty) {
                controller.applicationData?.property?.let { property ->
                    mapEntries[MortgageModificationConstants.Panels.PROPERTY_DETAILS.key] =
                        MortgageModificationDetailsController.getPropertyDetailsFields(
                            listOf(property.toPropertyEntity()),
                            false,
                            false
                        )
                    mapEntries[MortgageModificationConstants.Panels.INITIATED_BY.key] =
                        MortgageModificationDetailsController.getInitiatedByFields(data, resourcesLoader)

                    // Builds one party field per ownership share, labelled with its 1-based
                    // number, so the third share gets "3". Company names use the English name or
                    // "". Individuals use the localized Arabic/English pair. A null ownership list
                    // gives an empty owners section.
                    val fields = ownershipShares?.mapIndexed { index, share ->
                        val ownerName = if (share.isCompany) {
                            share.ownerNameEn ?: ""
                        } else {
                            share.ownerNameAr.ifArabic(resourcesLoader.isAr())
                                .then(share.ownerNameEn)
                        }
                        PMAFirstPartyField(
                            partyName = ownerName,
                            partyType = resourcesLoader.getString(
                                R.string.applicationDetails_share_number,
                                (index + 1).toString()
                            ),
                            partyDetails = if (share.isCompany) {
                                // Companies show license name, license number, right-hold type,
                                // email and phone. The license name value is `ownerNameAr`, and a
                                // null email or phone becomes "".
                                listOf(
                                    MortgageModificationDetailsController.getOwnerDetailsTextField(
                                        key = resourcesLoader.getStringOrDefault(
                                            R.string.applicationDetails_label_licenseName,
                                            ""
                                        ),
                                        value = share.ownerNameAr,
                                    ),
                                    MortgageModificationDetailsController.getOwnerDetailsTextField(
                                        key = resourcesLoader.getStringOrDefault(
                                            R.string.applicationDetails_label_licenseNumber,
                                            ""
                                        ),
                                        value = share.licenseNumber,
                                    ),
                                    MortgageModificationDetailsController.getOwnerDetailsTextField(
                                        key = resourcesLoader.getStringOrDefault(
                                            R.string.applicationDetails_label_rightHoldType,
                                            ""
                                        ),
                                        value = share.rightHoldTypeAr.ifArabic(resourcesLoader.isAr())
                                            .then(share.rightHoldTypeEn),
                                    ),
                                    MortgageModificationDetailsController.getOwnerDetailsTextField(
                                        key = resourcesLoader.getStringOrDefault(
                                            R.string.applicationDetails_label_ownerEmail,
                                            ""
                                        ),
                                        value = share.email ?: "",
                                    ),
                                    MortgageModificationDetailsController.getOwnerDetailsTextField(
                                        key = resourcesLoader.getStringOrDefault(
                                            R.string.applicationDetails_label_ownerPhone,
                                            ""
                                        ),
                                        value = share.phone ?: "",
                                    ),
                                )
                            } else {
                                // Individuals show identity number, nationality, right-hold type,
                                // email and phone, with a null email or phone shown as "".
                                listOf(
                                    MortgageModificationDetailsController.getOwnerDetailsTextField(
                                        key = resourcesLoader.getStringOrDefault(
                                            R.string.applicationDetails_label_identityNumber,
                                            ""
                                        ),
                                        value = share.eidNumber,
                                    ),
                                    MortgageModificationDetailsController.getOwnerDetailsTextField(
                                        key = resourcesLoader.getStringOrDefault(
                                            R.string.applicationDetails_label_nationality,
                                            ""
                                        ),
                                        value = share.nationalityAr.ifArabic(resourcesLoader.isAr())
                                            .then(share.nationalityEn),
                                    ),
                                    MortgageModificationDetailsController.getOwnerDetailsTextField(
                                        key = resourcesLoader.getStringOrDefault(
                                            R.string.applicationDetails_label_rightHoldType,
                                            ""
                                        ),
                                        value = share.rightHoldTypeAr.ifArabic(resourcesLoader.isAr())
                                            .then(share.rightHoldTypeEn),
                                    ),
                                    MortgageModificationDetailsController.getOwnerDetailsTextField(
                                        key = resourcesLoader.getStringOrDefault(
                                            R.string.applicationDetails_label_ownerEmail,
                                            ""
                                        ),
                                        value = share.email ?: "",
                                    ),
                                    MortgageModificationDetailsController.getOwnerDetailsTextField(
                                        key = resourcesLoader.getStringOrDefault(
                                            R.string.applicationDetails_label_ownerPhone,
                                            ""
                                        ),
                                        value = share.phone ?: "",
                                    ),
                                )
                            },
                            isCompany = share.isCompany,
                            groupKey = MortgageModificationConstants.Panels.OWNERS.key
                        )
                    } ?: emptyList()
                    mapEntries[MortgageModificationConstants.Panels.OWNERS.key] = fields

                    mapEntries[MortgageModificationConstants.Panels.MORTGAGE_SHARES.key] =
                        MortgageModificationDetailsController.getMortgageSharesFields(
                            controller.applicationData?.property,
                            resourcesLoader
                        )

                    // The linked contract goes to exactly one panel: `isMusataha` true fills the
                    // Musataha panel, and false fills the usufruct panel. A null flag or null
                    // contract leaves both empty. Both keys are always written in this branch.
                    val linkedContract = property.mortgageLinkedContract
                    mapEntries[MortgageModificationConstants.Panels.MUSATAHA_CONTRACT.key] = linkedContract?.let {
                        if (it.isMusataha == true) {
                            MortgageModificationDetailsController.getContractDetails(
                                it,
                                resourcesLoader,
                                MortgageModificationConstants.Panels.MUSATAHA_CONTRACT.key
                            )
                        } else {
                            emptyList()
                        }
                    } ?: emptyList()

                    mapEntries[MortgageModificationConstants.Panels.USUFRUCT_CONTRACT.key] = linkedContract?.let {
                        if (it.isMusataha == false) {
                            MortgageModificationDetailsController.getContractDetails(
                                it,
                                resourcesLoader,
                                MortgageModificationConstants.Panels.USUFRUCT_CONTRACT.key
                            )
                        } else {
                            emptyList()
                        }
                    } ?: emptyList()
                }
            } else {
                // Property details are written only when properties are loaded. The second flag is
                // true for more than one property, and the third is true when the progress status
                // maps to COMPLETED.
                controller.properties?.let { properties ->
                    val propertyEntities = properties.map { it.toPropertyEntity() }
                    mapEntries[MortgageModificationConstants.Panels.PROPERTY_DETAILS.key] =
                        MortgageModificationDetailsController.getPropertyDetailsFields(
                            propertyEntities,
                            propertyEntities.size > 1,
                            ApplicationProgressStatus.getTaskState(controller.applicationData?.applicationDetails?.progressStatus) == ApplicationProgressStatus.COMPLETED
                        )
                }
                // Written in this branch even when no properties are loaded, so the initiator
                // section does not depend on the units request.
                mapEntries[MortgageModificationConstants.Panels.INITIATED_BY.key] =
                    MortgageModificationDetailsController.getInitiatedByFields(data, resourcesLoader)
            }

            // With the condition-based flag true, the new and old mortgage details fill separate
            // panels. Otherwise the current details fill the single mortgage panel. All three use
            // the same bank details, and all three headers exist in `response` either way.
            if (application?.applicationDetails?.displayConditionBasedSection == true) {
                mapEntries[MortgageModificationConstants.Panels.MODIFIED_MORTGAGE_DETAILS.key] =
                    MortgageModificationDetailsController.getMortgageDetailsFields(
                        resourcesLoader,
                        newMortgageDetails,
                        bankDetails,
                        MortgageModificationConstants.Panels.MODIFIED_MORTGAGE_DETAILS.key
                    )
                mapEntries[MortgageModificationConstants.Panels.OLD_MORTGAGE_DETAILS.key] =
                    MortgageModificationDetailsController.getMortgageDetailsFields(
                        resourcesLoader,
                        mortgageDetails,
                        bankDetails,
                        MortgageModificationConstants.Panels.OLD_MORTGAGE_DETAILS.key
                    )
            } else {
                mapEntries[MortgageModificationConstants.Panels.MORTGAGE_DETAILS.key] =
                    MortgageModificationDetailsController.getMortgageDetailsFields(
                        resourcesLoader,
                        mortgageDetails,
                        bankDetails,
                        MortgageModificationConstants.Panels.MORTGAGE_DETAILS.key
                    )
            }

            // Written on every successful load, whatever the property mode or flag.
            mapEntries[MortgageModificationConstants.Panels.MORTGAGE_BANK.key] =
                MortgageModificationDetailsController.getMortgageBankFields(resourcesLoader, bankDetails)

            // Registration fees are filled only under the same condition-based flag. When it is
            // false, the fees header stays in `response` with no map entry.
            if (application?.applicationDetails?.displayConditionBasedSection == true) {
                mapEntries[MortgageModificationConstants.Panels.REGISTRATION_FEES.key] =
                    MortgageModificationDetailsController.getPaymentBreakDownFields(
                        resourcesLoader,
                        application?.paymentBreakDown
                    )
            }

            // With no document list, no document headers or entries are added. Otherwise three
            // headers are appended after the fixed ones and after any history header. Certificate,
            // deed, new payment receipt and DMT return/reject documents are removed first. The
            // rest are split by the controller's type lists: a type listed in several lists
            // appears in each of those sections, and a type in none appears nowhere.
            data.documents?.let { documents ->
                val mainDocs = documents.filterNot {
                    it.documentType.contentEquals(MortgageModificationConstants.DocumentType.PAYMENT_NEW_RECEIPT.key) || it.documentType.contentEquals(
                        MortgageModificationConstants.DocumentType.MORTGAGE_MODIFICATION_CERTIFICATE.key
                    ) || it.documentType.contentEquals(MortgageModificationConstants.DocumentType.OWNERSHIP_DEED.key) || it.documentType.contentEquals(
                        MortgageModificationConstants.DocumentType.OTHERS_DMT_RETURN_REJECT.key
                    )
                }

                val ownerUploadFiltered =
                    mainDocs.filter { controller.ownerFilteredDocs.contains(it.documentType) }
                response.add(
                    ApplicationFieldGroup(
                        key = MortgageModificationConstants.Panels.UPLOADED_DOCUMENTS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.applicationDetails_sectionTitle_uploadedDocuments, "")
                    )
                )
                // Converts the owner-uploaded documents into fields under this panel key, with
                // null as the first argument.
                mapEntries[MortgageModificationConstants.Panels.UPLOADED_DOCUMENTS.key] = ownerUploadFiltered.toApplicationFields(
                    null,
                    MortgageModificationConstants.Panels.UPLOADED_DOCUMENTS.key
                )

                val makerFilteredDocs =
                    mainDocs.filter { controller.makerReviewDocs.contains(it.documentType) }
                response.add(
                    ApplicationFieldGroup(
                        key = MortgageModificationConstants.Panels.BANK_MAKER_DOCUMENT.key,
                        title = resourcesLoader.getStringOrDefault(R.string.applicationDetails_sectionTitle_bankMakerDocuments, "")
                    )
                )
                mapEntries[MortgageModificationConstants.Panels.BANK_MAKER_DOCUMENT.key] = makerFilteredDocs.toApplicationFields(
                    null,
                    MortgageModificationConstants.Panels.BANK_MAKER_DOCUMENT.key
                )

                val makerReleaseFilteredDocs =
                    mainDocs.filter { controller.makerReleaseDocs.contains(it.documentType) }
                response.add(
                    ApplicationFieldGroup(
                        key = MortgageModificationConstants.Panels.BANK_MAKER_RELEASE_DOCUMENT.key,
                        title = resourcesLoader.getStringOrDefault(R.string.applicationDetails_sectionTitle_bankMakerReleaseDocuments, "")
                    )
                )
                mapEntries[MortgageModificationConstants.Panels.BANK_MAKER_RELEASE_DOCUMENT.key] = makerReleaseFilteredDocs.toApplicationFields(
                    null,
                    MortgageModificationConstants.Panels.BANK_MAKER_RELEASE_DOCUMENT.key
                )
            }

            // Published once, after every header and entry is built, pairing section order with
            // section contents.
            controller.screenData = response to mapEntries

            // The happiness meter flag is set when the meter is not already true (false or null),
            // the user is the initiator, and the application status, not the progress status, maps
            // to COMPLETED. Without application details, the previous flag value is left as is.
            controller.applicationData?.applicationDetails?.let {
                val isDisplayHappinessMeterDialog = it.happinessMeter != true && it.isInitiator == true && ApplicationProgressStatus.getTaskState(it.applicationStatus) == ApplicationProgressStatus.COMPLETED
                controller.showHappinessMeterDialog = isDisplayHappinessMeterDialog
            }
        }

        return result
    }

    /**
     * On success, stores the fetched pair and derived state on the controller, then returns the
     * next loading flow. An error is re-emitted as a copy, and any other result becomes a single
     * Loading emission.
     */
    operator fun invoke(result: Result<Pair<MortgageModificationApplicationDetails?, List<DocumentUploadResponse>?>>): Flow<Result<*>> {
        if (result is Result.Success) {
            val applicationDetails = result.data
            // The raw application and document list are kept as received; `apply` later converts
            // the documents again with `toLocal`.
            controller.applicationData = applicationDetails.first
            controller.documents = applicationDetails.second
            // All fields below are assigned only when application data is present; with null data
            // they keep whatever values they held before.
            controller.applicationData?.let { responseData ->
                controller.applicationNumber = responseData.applicationDetails?.applicationNumber
                controller.propertyId = responseData.property?.propertyID
                controller.applicationProgressStatus =
                    ApplicationProgressStatus.getTaskState(responseData.applicationDetails?.progressStatus)
                val applicationStatus =
                    ApplicationStepStatus.getValue(responseData.applicationDetails?.applicationStatus)
                controller.applicationStepStatus = applicationStatus
                // A missing initiator flag counts as not the initiator.
                controller.initiator = responseData.applicationDetails?.isInitiator ?: false
                controller.allowApplicationCancel = responseData.cancelApplication
                // `&&` binds tighter than `||`: the checker-return and release-return steps count
                // only with the BANK_INITIATOR flow type, while maker, owner and DMT return or
                // reject steps count for any flow type. For example, `CHECKER_RETURN` under
                // another flow type gives false, and `OWNER_RETURN` gives true.
                controller.terminator =
                    responseData.applicationDetails?.flowType == "BANK_INITIATOR" && controller.applicationStep in arrayOf(
                        ApplicationStep.CHECKER_RETURN,
                        ApplicationStep.MAKER_RETURN_RELEASE
                    ) || controller.applicationStep in arrayOf(
                        ApplicationStep.MAKER_RETURN,
                        ApplicationStep.OWNER_RETURN,
                        ApplicationStep.DMT_REJECT,
                        ApplicationStep.DMT_RETURN,
                    )

                // Editing ignores the flow type and covers seven return-like steps, including
                // `CHECKER_RETURN_RELEASE`, which the terminator check does not include.
                controller.allowEdit = controller.applicationStep in arrayOf(
                    ApplicationStep.CHECKER_RETURN,
                    ApplicationStep.MAKER_RETURN,
                    ApplicationStep.OWNER_RETURN,
                    ApplicationStep.DMT_REJECT,
                    ApplicationStep.DMT_RETURN,
                    ApplicationStep.MAKER_RETURN_RELEASE,
                    ApplicationStep.CHECKER_RETURN_RELEASE
                )
                // Null when application details are missing. `plotID` and `documents` read
                // controller fields assigned just above, so moving this block before those
                // assignments would pick up stale values.
                controller.commonApplicationDetails = responseData.applicationDetails?.run {
                    CommonApplicationDetails(
                        applicationId = applicationId,
                        applicationNumber = applicationNumber,
                        applicationStatus = this.applicationStatus,
                        plotID = controller.propertyId,
                        contractNo = responseData.mortgageDetails?.contractNumber,
                        initiatorName = initiatorName,
                        initiatorNameAr = initiatorNameAr,
                        applicationType = controller.selectedApplicationType.getRemoteKey().key,
                        documents = controller.documents,
                        flowType = flowType
                    )
                }
                // The application id is inserted through a string template, so a missing id yields
                // a name ending in "_null.pdf".
                controller.certificateFileName =
                    "mortgage_modification_contract_${applicationDetails.first?.applicationDetails?.applicationId}.pdf"
                controller.titleDeedFileName =
                    "mortgage_modification_title_deed_${applicationDetails.first?.applicationDetails?.applicationId}.pdf"
            }
            // Only an explicit true multiProperties loads the units (LoadApplicationUnitsRequest,
            // kept on the controller by ApplicationPropertiesFlow); false, null or absent data
            // yields an empty result.
            return controller.applicationData?.multiProperties?.takeIf { it }?.run {
                ApplicationPropertiesFlow(flowOF { LoadApplicationUnitsRequest(controller)() }, controller)
            } ?: flowOF { EmptyResultRequest()() }
        } else if (result is Result.Error) {
            // The error is copied into a one-item flow, so the caller gets an error emission
            // instead of a units load.
            return flowOf(result.copy())
        }
        // Reached only for results that are neither success nor error.
        return flowOf(Result.Loading)
    }

}
