/*
 * Turns a successful load result into the release-mortgage details screen, but writes that screen
 * into the controller and returns the input unchanged. ApplicationDetailsMapping reads the
 * application, property, documents and task state already loaded on the controller. From these it
 * builds an ordered list of ApplicationFieldGroup headers and a map from group key to the fields
 * under that key, and stores both as the controller's screenData. Sections are built in turn: the
 * rejection reason; then the summary, history and task notice when not opened from a task; then
 * initiator, property, owners, contracts, mortgage, bank, fees and documents. Last, it sets the
 * controller's happiness-meter flag.
 */
package ae.mitevel.dari.features.applications.details.releasemortgage

import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.DownloadButtonData
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.applications.details.releasemortgage.ReleaseMortgageDetailsController.Companion.getContractDetails
import ae.mitevel.dari.features.applications.details.releasemortgage.ReleaseMortgageDetailsController.Companion.getDariFeesFields
import ae.mitevel.dari.features.applications.details.releasemortgage.ReleaseMortgageDetailsController.Companion.getMortgageDetailsFields
import ae.mitevel.dari.features.applications.details.releasemortgage.ReleaseMortgageDetailsController.Companion.getMortgageSharesFields
import ae.mitevel.dari.features.applications.details.releasemortgage.ReleaseMortgageDetailsController.Companion.getOwnerDetailsTextField
import ae.mitevel.dari.features.applications.details.releasemortgage.ReleaseMortgageDetailsController.Companion.getPropertyDetailsFields

import androidx.arch.core.util.Function

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds the controller it reads from and writes to, and the workflow steps shown as application
 * history, where null or empty gives no history. It also holds the task that, when present, yields
 * a single task notification.
 */
class ApplicationDetailsMapping(
        val controller: ReleaseMortgageDetailsController,
        val applicationWorkflow: List<ApplicationHistoryStep>?,
        val task: TaskUI?,
        ) : Function<Result<*>, Result<*>> {
    /**
     * Errors and other non-success results pass straight through untouched. Only a Result.Success
     * triggers the rebuild, and even then the same object is returned, so callers see the new
     * screen only through the controller's screenData. The success payload itself is never read:
     * every value comes from controller fields, which must already hold the loaded data when this
     * runs.
     */
    override fun apply(input: Result<*>): Result<*> {
        if (input !is Result.Success) {
            return input
        }
        // Inside this block, unqualified names such as resourcesLoader, applicationData,
        // documents, properties, isOpenedFromTask, isReturnStep and applicationStep are the
        // controller's members.
        with(controller) {
            val property = applicationData?.property
            // A null documents list stays null, which later skips both the summary download
            // buttons and all three document groups.
            val uploadedDocument = documents?.map(DocumentUploadResponse::toLocal)
            // Bundles the application, its property and the converted documents; later sections
            // read the mortgage details and the documents back from this bundle.
            val combinedData = ReleaseMortgageDetailsController.MortgagedCombinedData(
                    applicationData,
                    property,
                    uploadedDocument,
            )
            // Used only to fill the owner count in the owners panel title.
            val ownersList = combinedData.mortgageApplicationDetails?.
            property
                ?.ownerships

            // These may each be null; the section builders below receive them as they are.
            val mortgageApplicationDetails = combinedData.mortgageApplicationDetails
            val mortgageDetails = mortgageApplicationDetails?.mortgageDetails
            val bankDetails = mortgageApplicationDetails?.bankDetails
            val applicationDetails = mortgageApplicationDetails?.applicationDetails
            // Fixes which panels are listed and in what order. Groups are appended later: history
            // when not opened from a task, then the three document groups when documents exist.
            // The map also gets entries under keys this list never names, such as
            // APPLICATION_DETAILS, TASK_LIST_PANEL, PROPERTY_DETAILS_PANEL, REJECTION_REASON and
            // USUFRUCT_CONTRACT_PANEL.
            val fieldGroupDirectory = mutableListOf(
                    ApplicationFieldGroup(
                            key = "INITIATED_BY_PANEL",
                            title = resourcesLoader.getStringOrDefault(R.string.initiated_by, ""),
                    ),
                    ApplicationFieldGroup(
                            key = "REGISTRATION_FEE_PANEL",
                            title = resourcesLoader.getStringOrDefault(R.string.registration_fee, ""),
                    ),
                    ApplicationFieldGroup(
                            key = "DARI_FEE_PANEL",
                            title = resourcesLoader.getStringOrDefault(R.string.dari_fees, ""),
                    ),
                    ApplicationFieldGroup(
                            key = "MORTGAGE_SHARES_PANEL",
                            title = resourcesLoader.getStringOrDefault(R.string.mortgage_shares, ""),
                    ),
                    ApplicationFieldGroup(
                            key = "MUSATAHA_CONTRACT_PANEL",
                            title = resourcesLoader.getStringOrDefault(R.string.musataha_contract, ""),
                    ),
                    ApplicationFieldGroup(
                            key = "MORTGAGOR_BANK",
                            title = resourcesLoader.getStringOrDefault(R.string.mortgagor_bank, ""),
                    ),
                    ApplicationFieldGroup(
                            key = "MORTGAGE_DETAILS",
                            title = resourcesLoader.getStringOrDefault(R.string.mortgage_details, ""),
                    ),
                    ApplicationFieldGroup(
                            key = "OWNERS_PANEL",
                            title = resourcesLoader.getString(R.string.owners, ownersList?.size.toString()).orEmpty(),
                    ),
                    ApplicationFieldGroup(
                            key = "CURRENT_MORTGAGES",
                            title = resourcesLoader.getStringOrDefault(R.string.current_mortgages, ""),
                    ),
            )
            // The history group is listed only outside the task flow, matching the history entry
            // built further down under the same guard.
            if (!isOpenedFromTask) {
                fieldGroupDirectory.add(
                        ApplicationFieldGroup(
                                key = "APPLICATION_HISTORY_PANEL",
                                title = resourcesLoader.getStringOrDefault(R.string.application_history, ""),
                        ),
                )
            }
            // Rejection is shown only outside the task flow, and only when the progress status
            // maps to REJECTED or RETURNED. Inside a task this is false whatever the status.
            val showRejectionReason = if (isOpenedFromTask.not()) {
                val progressStatusList = listOf(ApplicationProgressStatus.REJECTED, ApplicationProgressStatus.RETURNED)
                progressStatusList.contains(ApplicationProgressStatus.getTaskState(applicationData?.applicationDetails?.progressStatus))
            } else {
                false
            }
            val screenDataMap = mutableMapOf<String, List<ApplicationField>>()
            // A missing multiProperties flag counts as a single-property application.
            val isMultiProperties = applicationData?.multiProperties ?: false
            val isSingle = !isMultiProperties
            // Either a return step or a rejected or returned status builds the REJECTION_REASON
            // entry; otherwise that key is left out of the map.
            if (isReturnStep || showRejectionReason) {
                // Picks the warning text shown above the rejection; -1 marks steps that have no
                // hint.
                val content: Int = when (applicationStep) {
                    ApplicationStep.MUSATAHA_CONTRACT, ApplicationStep.USAFRUCT_CONTRACT -> {
                        R.string.contract_rejection_message
                    }

                    ApplicationStep.REJECT_DMT_RETURN -> {
                        R.string.reject_contract_hint
                    }

                    ApplicationStep.RECEIPT_VALIDATION -> {
                        R.string.receipt_rejection_hint
                    }

                    ApplicationStep.OWNERS_SIGNING -> {
                        R.string.owners_waiting_hint
                    }

                    else -> {
                        -1
                    }
                }
                // For OWNERS_SIGNING the message is forced blank, so the check below yields an
                // empty list for that step. Every other step uses the reason from the application
                // details, which may be null.
                val rejectionMessage: String? = when (applicationStep) {
                    ApplicationStep.OWNERS_SIGNING -> {
                        ""
                    }

                    else -> {
                        mortgageApplicationDetails?.applicationDetails?.rejectionReason?.reason
                    }
                }

                // Worked case: step RECEIPT_VALIDATION with reason "missing stamp" gives three
                // fields: a receipt_rejection_hint warning, a spacer and the feedback field with
                // that text. A step outside the when, with the same reason, gives only the
                // feedback field. A null or blank reason gives an empty list.
                val rejectionReason = if (!rejectionMessage.isNullOrBlank()) {
                    mutableListOf<ApplicationField>().apply {
                        if (content != -1) {
                            add(
                                    HintField(
                                            resourcesLoader.getStringOrDefault(content, ""),
                                            "",
                                            hintType = HintType.WARNING,
                                    ),
                            )
                            // The spacer is added only together with a hint, so a step with
                            // content -1 gets neither.
                            add(SpaceDividerField(groupKey = ""))
                        }
                        add(
                                RejectContractFeedbackField(
                                        rejectionMessage,
                                        "",
                                ),
                        )
                    }
                } else {
                    emptyList()
                }
                // Assigned even when the list is empty, so the key exists whenever this block
                // runs.
                screenDataMap["REJECTION_REASON"] = rejectionReason
            }
            // The summary, the history and the task notice are built only when the screen is not
            // opened from a task.
            if (!isOpenedFromTask) {
                val applicationDetailsList = mutableListOf<ApplicationField>()
                // Starts empty and stays empty when there are no documents, so the summary then
                // shows no download buttons.
                val hierarchyData: MutableList<DownloadButtonData> = emptyList<DownloadButtonData>().toMutableList()
                combinedData.documents?.let { document ->
                    val mortgageRealeaseCertificateDChildList =
                            document.filter { it.documentType.contentEquals("MORTGAGE_RELEASE_CERTIFICATE") }.map {
                                // Every release certificate maps to the same contract download
                                // button, carrying the application and property ids; only the
                                // first is kept below.
                                DownloadButtonData(
                                        R.string.download_contract,
                                        GeneratedDocumentType.CONTRACT,
                                        viewStyle = ViewStyle(backgroundRes = R.color.primary_light, color = R.color.primary),
                                        applicationID = applicationID,
                                        propertyID = propertyId,
                                )
                            }
                    // Acts as firstOrNull: null when no release certificate was uploaded.
                    val mortgageRealeaseCertificateDChild = mortgageRealeaseCertificateDChildList.ifEmpty { null }?.first()

                    // The title deed button is offered only for single-property applications. For
                    // multi-property ones it is null even when an OWNERSHIP_DEED is present.
                    val titleDeedDChild = if (isSingle) {
                        document.filter { it.documentType.contentEquals("OWNERSHIP_DEED") }.map {
                            DownloadButtonData(
                                    R.string.download_title_deed,
                                    GeneratedDocumentType.TITLE_DEED,
                                    applicationID = applicationID,
                                    propertyID = propertyId,
                            )
                        }.ifEmpty { null }?.first()
                    } else {
                        null
                    }
                    // Buttons go in the order certificate, then title deed; either may be missing,
                    // so the list holds zero to two buttons.
                    hierarchyData.apply {
                        mortgageRealeaseCertificateDChild?.let {
                            add(it)
                        }
                        titleDeedDChild?.let {
                            add(titleDeedDChild)
                        }
                    }
                }

                val isArabic = resourcesLoader.isAr()
                // A single application takes its own property. A multi-property one takes the
                // first of the controller's properties, and a null or empty list leaves the title
                // with no parts.
                val propertyToShow = if (isSingle) {
                    applicationData?.property?.toPropertyEntity()
                } else {
                    properties?.firstOrNull()?.toPropertyEntity()
                }
                // The title joins plot number, municipality, district and community through
                // ToReviewFieldsTitle. listOfNotNull drops missing parts first, so with no
                // property the joined title is an empty string.
                applicationDetailsList.add(
                        ApplicationDetailsField(
                                "",
                                listOfNotNull(
                                        propertyToShow?.plotNumber,
                                        propertyToShow?.municipalityNameAr.ifArabic(isArabic).then(propertyToShow?.municipalityNameEn),
                                        propertyToShow?.districtNameAr.ifArabic(isArabic).then(propertyToShow?.districtNameEn),
                                        propertyToShow?.communityNameAr.ifArabic(isArabic).then(propertyToShow?.communityNameEn),
                                ).joinToString(transform = ToReviewFieldsTitle),
                                "",
                                applicationType = resourcesLoader.getString(selectedApplicationType.getRemoteKey().getName()),
                                progressStatus = ApplicationProgressStatus.getTaskState(applicationDetails?.progressStatus),
                                applicationStatus = resourcesLoader.getStringOrDefault(
                                        applicationDetails?.applicationStatus,
                                        applicationDetails?.applicationStatus,
                                ),
                                applicationInitiator = applicationDetails?.initiatorNameAr.ifArabic(isArabic).then(applicationDetails?.initiatorName),
                                applicationSubmissionDate = applicationDetails?.registrationDate,
                                documents = hierarchyData,
                        ),
                )

                // Holds at most one entry: a notice for the given task, or nothing when task is
                // null.
                val notificationData = mutableListOf<ApplicationNotificationField>().apply {
                    task?.let {
                        add(
                                ApplicationNotificationField(
                                        it.type,
                                        resourcesLoader.getStringOrDefault(R.string.notification_title, ""),
                                        "TASK_LIST_PANEL",
                                        applicationStep = ApplicationStep.getValue(it.type),
                                        buttonText = resourcesLoader.getStringOrDefault(
                                                when (ApplicationStep.getValue(it.type)) {
                                                    // The button reads download_contract only when the
                                                    // task type resolves to DOWNLOAD_CONTRACT; any other
                                                    // step gets view_status.
                                                    ApplicationStep.DOWNLOAD_CONTRACT -> R.string.download_contract
                                                    else -> R.string.view_status
                                                },
                                                "",
                                        ),
                                ),
                        )
                    }
                }

                // Locale.US keeps digits and the AM/PM marker in Latin form whatever the device
                // language. These formatters are created on each call and used only inside this
                // block.
                val formatDate = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val formatTime = SimpleDateFormat("hh:mm a", Locale.US)
                val formatDateTime = SimpleDateFormat("dd/MM/yyyy - hh:mm a", Locale.US)

                // A null or empty workflow yields an empty history. Otherwise all steps go into
                // one HistoryField whose options keep workflow order. isLastStage is true only for
                // the final index; for example, with three steps only index 2 is marked. Task
                // start and end dates that are null stay null instead of being formatted.
                val applicationHistory = applicationWorkflow?.takeIf { it.isNotEmpty() }?.let { stepList ->
                    val applicationHistoryList = stepList.mapIndexed { index, workflowStep ->
                        HistoryFieldOption(
                                key = workflowStep.stageKey.let {
                                    // The stage key is passed both as the string lookup and as its
                                    // default, so a key with no matching string is shown as the
                                    // raw key.
                                    resourcesLoader.getStringOrDefault(it, it)
                                },
                                date = formatDate.format(workflowStep.lastUpdatedDate),
                                time = formatTime.format(workflowStep.lastUpdatedDate),
                                initiatedBy = resourcesLoader.isAr().let { isArabic ->
                                    workflowStep.initiatorNameAr.ifArabic(isArabic).then(workflowStep.initiatorName)
                                },
                                stepType = workflowStep.stepType,
                                isCompleted = workflowStep.stageStatus == ApplicationProgressStatus.COMPLETED.state,
                                isLastStage = index == stepList.size - 1,
                                hasMultipleSteps = workflowStep.applicationTaskHistoryList.isNotEmpty(),
                                tasks = workflowStep.applicationTaskHistoryList.map { taskHistory ->

                                    HistoryTask(
                                            assigneeName = resourcesLoader.isAr().let { isArabic ->
                                                taskHistory.taskAssigneeNameAr.ifArabic(isArabic).then(taskHistory.taskAssigneeNameEn)
                                            },
                                            startDate = taskHistory.taskStartDate?.let { date -> formatDateTime.format(date) },
                                            endDate = taskHistory.taskEndDate?.let { date -> formatDateTime.format(date) },
                                            status = ApplicationStepStatus.getValue(taskHistory.taskActionType),
                                    )
                                },
                        )
                    }
                    listOf(
                            HistoryField(
                                    title = resourcesLoader.getStringOrDefault(R.string.application_history, ""),
                                    key = "APPLICATION_HISTORY",
                                    groupKey = "APPLICATION_HISTORY_PANEL",
                                    values = applicationHistoryList,
                            ),
                    )
                } ?: listOf()

                // These three entries exist only on this non-task path. Inside a task the map has
                // no APPLICATION_DETAILS, APPLICATION_HISTORY_PANEL or TASK_LIST_PANEL key.
                screenDataMap["APPLICATION_DETAILS"] = applicationDetailsList
                screenDataMap["APPLICATION_HISTORY_PANEL"] =
                        if (applicationHistory.isEmpty()) listOf() else applicationHistory

                screenDataMap["TASK_LIST_PANEL"] = notificationData
            }
// initiated by panel

            val initiatorDetails = mortgageApplicationDetails?.applicationDetails
            // Missing application details give an empty panel rather than a missing key. Otherwise
            // the panel holds exactly one OwnerField with the initiator's name.
            screenDataMap["INITIATED_BY_PANEL"] = if (initiatorDetails == null) {
                emptyList()
            } else {
                val initiatedBy = resourcesLoader.isAr().let { isArabic ->
                    initiatorDetails.initiatorNameAr.ifArabic(isArabic).then(initiatorDetails.initiatorName)
                }
                listOf(OwnerField(initiatedBy, "", "INITIATED_BY_PANEL"))
            }
// property details
            if (isSingle) {
                // Property details, owners, mortgage shares and both contract panels are filled
                // only when the single property is non-null. In the multi-property branch, only
                // PROPERTY_DETAILS_PANEL is set.
                applicationData?.property?.let { property ->
                    screenDataMap["PROPERTY_DETAILS_PANEL"] = getPropertyDetailsFields(
                            propertiesList = listOf(property.toPropertyEntity()),
                            isSingle = isMultiProperties,
                            isOpenedFromTask = false,
                    )

                    // Owners are numbered from 1 in headerTitle, so index 0 becomes "1". A company's
                    // title always uses the English name, whatever the UI language.
                    screenDataMap["OWNERS_PANEL"] = property.ownerships?.mapIndexed { index, it ->
                        val ownerName = if (it.isCompany) {
                            // A company with no English name gets an empty party name.
                            it.ownerNameEn.orEmpty()
                        } else {
                            it.ownerNameAr.ifArabic(resourcesLoader.isAr()).then(it.ownerNameEn)
                        }

                        val isArabic = resourcesLoader.isAr()
                        // Companies and people each get five detail rows. Companies show the
                        // Arabic company name and licence number; people show the Emirates ID and
                        // nationality. Both then show right-hold type, email and phone, with a
                        // missing email or phone shown as an empty value.
                        val eachOwner = if (it.isCompany) {
                            listOf(
                                    getOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(R.string.company_name_arabic, ""),
                                            it.ownerNameAr,
                                    ),
                                    getOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(R.string.license_number, ""),
                                            it.licenseNumber,
                                    ),
                                    getOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(R.string.right_hold_type, ""),
                                            it.rightHoldTypeAr.ifArabic(isArabic).then(it.rightHoldTypeEn),
                                    ),
                                    getOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(R.string.email_address, ""),
                                            it.email.orEmpty(),
                                    ),
                                    getOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(R.string.phone_number, ""),
                                            it.phone.orEmpty(),
                                    ),
                            )
                        } else {
                            listOf(
                                    getOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(R.string.emirates_id, ""),
                                            it.eidNumber,
                                    ),
                                    getOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                                            it.nationalityAr.ifArabic(isArabic).then(it.nationalityEn),
                                    ),
                                    getOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(R.string.right_hold_type, ""),
                                            it.rightHoldTypeAr.ifArabic(isArabic).then(it.rightHoldTypeEn),
                                    ),
                                    getOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(R.string.email_address, ""),
                                            it.email.orEmpty(),
                                    ),
                                    getOwnerDetailsTextField(
                                            resourcesLoader.getStringOrDefault(R.string.phone_number, ""),
                                            it.phone.orEmpty(),
                                    ),
                            )
                        }

                        // One card is built per ownership; a null ownerships list falls back to an
                        // empty panel.
                        PMAFirstPartyField(
                                partyName = ownerName,
                                headerTitle = resourcesLoader.getString(
                                        R.string.owner_index,
                                        (index + 1).toString(),
                                ),
                                partyDetails = eachOwner,
                                isCompany = it.isCompany,
                                groupKey = "OWNERS_PANEL",
                        )
                    } ?: listOf()

                    // Reads the shares from the same application property this branch is built
                    // for.
                    screenDataMap["MORTGAGE_SHARES_PANEL"] = getMortgageSharesFields(applicationData?.property, resourcesLoader)

                    // A linked contract fills exactly one of the two panels, chosen by its
                    // isMusataha flag. true fills MUSATAHA_CONTRACT_PANEL, false fills
                    // USUFRUCT_CONTRACT_PANEL, and the other panel gets an empty list. With no
                    // contract, or a null flag, both are empty.
                    val linkedContract = property.mortgageLinkedContract
                    screenDataMap["MUSATAHA_CONTRACT_PANEL"] = linkedContract?.let {
                        // get musataha contract details
                        linkedContract.takeIf { contract ->
                            contract.isMusataha == true
                        }?.let { contract ->
                            getContractDetails(contract, resourcesLoader, "MUSATAHA_CONTRACT_PANEL")
                        } ?: emptyList()
                    } ?: emptyList()

                    screenDataMap["USUFRUCT_CONTRACT_PANEL"] = linkedContract?.let {
                        // get usufruct contract details
                        linkedContract.takeIf { contract ->
                            contract.isMusataha == false
                        }?.let { contract ->
                            getContractDetails(contract, resourcesLoader, "USUFRUCT_CONTRACT_PANEL")
                        } ?: emptyList()
                    } ?: emptyList()
                }
            } else {
                // Only the property details panel is built here. It is flagged as opened-from-task
                // when the application's progress status maps to COMPLETED. A null properties list
                // leaves the key unset.
                properties?.let { propertiesList ->
                    screenDataMap["PROPERTY_DETAILS_PANEL"] = getPropertyDetailsFields(
                            propertiesList = propertiesList.map { it.toPropertyEntity() },
                            isSingle = isMultiProperties,
                            isOpenedFromTask = (ApplicationProgressStatus.getTaskState(applicationData?.applicationDetails?.progressStatus) == ApplicationProgressStatus.COMPLETED),
                    )
                }
            }
// mortgage details

            screenDataMap["MORTGAGE_DETAILS"] = getMortgageDetailsFields(
                    resourcesLoader,
                    mortgageDetails,
                    bankDetails,
            )

            // No bank details gives an empty panel. Otherwise the panel holds one company-style
            // card with the bank's phone and email, both in the MORTGAGOR_BANK group.
            screenDataMap["MORTGAGOR_BANK"] = bankDetails?.let {
                listOf(
                        PMAFirstPartyField(
                                partyName = resourcesLoader.isAr().let { isArabic ->
                                    bankDetails.nameAr.ifArabic(isArabic).then(bankDetails.nameEn)
                                },
                                partyDetails = listOf(
                                        TextField(
                                                key = "MORTGAGE_BANK_NUMBER",
                                                title = resourcesLoader.getStringOrDefault(R.string.contact_number, ""),
                                                value = bankDetails.phoneNumber,
                                                groupKey = "MORTGAGOR_BANK",
                                        ),
                                        TextField(
                                                key = "MORTGAGE_BANK_EMAIL",
                                                title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                                                value = bankDetails.email,
                                                groupKey = "MORTGAGOR_BANK",
                                        ),
                                ),
                                headerTitle = resourcesLoader.getStringOrDefault(R.string.bank, ""),
                                isCompany = true,
                                groupKey = "MORTGAGOR_BANK",
                        ),
                )
            } ?: listOf()

            // dari fee data

            screenDataMap["DARI_FEE_PANEL"] = getDariFeesFields(
                    resourcesLoader,
                    mortgageApplicationDetails?.paymentBreakDown,
            )

            // The document groups and their directory entries exist only when documents were
            // loaded. A non-null but empty list still adds all three groups, each with an empty
            // field list.
            combinedData.documents?.let {
                // Receipts, release certificates, title deeds and DMT return-reject files go into
                // none of the three groups. Of these, certificates and title deeds appear only as
                // summary download buttons, and only outside the task flow.
                val allDocuments = it.filterNot { document ->
                    document.documentType.contentEquals("PAYMENT_NEW_RECEIPT") ||
                            document.documentType.contentEquals("MORTGAGE_RELEASE_CERTIFICATE") ||
                            document.documentType.contentEquals("OWNERSHIP_DEED") ||
                            document.documentType.contentEquals("OTHERS_DMT_RETURN_REJECT")
                }

                // The groups split what remains. OTHERS goes to the owner group;
                // NOC_MORTGAGE_RELEASE, OTHERS_BANK and MORTGAGE_RELEASE_LETTER go to the
                // release-letter group; every other type goes to application documents. Example:
                // types OTHERS, OTHERS_BANK and PAYMENT_NEW_RECEIPT give one owner document, one
                // release-letter document and nothing else.
                val appDocuments = allDocuments.filterNot { document ->
                    document.documentType.contentEquals("NOC_MORTGAGE_RELEASE") ||
                            document.documentType.contentEquals("OTHERS_BANK") ||
                            document.documentType.contentEquals("OTHERS") ||
                            document.documentType.contentEquals("MORTGAGE_RELEASE_LETTER")
                }

                val ownerDocuments = allDocuments.filter { document ->
                    document.documentType.contentEquals("OTHERS")
                }

                val nocMortgageDocuments = allDocuments.filter { document ->
                    document.documentType.contentEquals("NOC_MORTGAGE_RELEASE") ||
                            document.documentType.contentEquals("OTHERS_BANK") ||
                            document.documentType.contentEquals("MORTGAGE_RELEASE_LETTER")
                }

                // Appending here puts the document groups after the fixed groups and any history
                // group, in the order application, owner, release letter.
                fieldGroupDirectory.add(
                        ApplicationFieldGroup(
                                key = "APPLICATION_DOCUMENTS",
                                title = resourcesLoader.getStringOrDefault(R.string.application_documents, ""),
                        ),
                )
                screenDataMap["APPLICATION_DOCUMENTS"] = appDocuments.toApplicationFields(null, "APPLICATION_DOCUMENTS")

                fieldGroupDirectory.add(
                        ApplicationFieldGroup(
                                key = "OWNER_DOCUMENT",
                                title = resourcesLoader.getStringOrDefault(R.string.other_relative_documents, ""),
                        ),
                )
                screenDataMap["OWNER_DOCUMENT"] = ownerDocuments.toApplicationFields(null, "OWNER_DOCUMENT")

                fieldGroupDirectory.add(
                        ApplicationFieldGroup(
                                key = "NOC_MORTGAGE_RELEASE",
                                title = resourcesLoader.getStringOrDefault(R.string.mortgage_release_letter, ""),
                        ),
                )
                screenDataMap["NOC_MORTGAGE_RELEASE"] = nocMortgageDocuments.toApplicationFields(null, "NOC_MORTGAGE_RELEASE")
            }
            // Published only after every entry is in place; the pair replaces any earlier
            // screenData as the screen's whole content.
            screenData = Pair(fieldGroupDirectory, screenDataMap)

            // With no application details the flag keeps its previous value.
            applicationData?.applicationDetails?.let {
                // The dialog is requested only when the meter has not been recorded
                // (happinessMeter is not true), the user is the initiator, and applicationStatus,
                // not progressStatus, maps to COMPLETED. A null isInitiator counts as not being
                // the initiator.
                showHappinessMeterDialog =
                        if (it.happinessMeter == true) false else {
                            if (it.isInitiator == true) {
                                val taskState = ApplicationProgressStatus.getTaskState(it.applicationStatus)
                                taskState == ApplicationProgressStatus.COMPLETED
                            } else false
                        }
            }
        }
        return input
    }
}
