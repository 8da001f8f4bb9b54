/*
 * Turns a successful load result of property details, mortgage application details and uploaded
 * documents into the mortgage details screen model, then passes the same result on unchanged.
 * apply builds an ordered list of titled field groups and a map from group keys to field lists,
 * and stores both in controller.screenData. Along the way it sets controller.canDownloadTitleDeed
 * and, when application details exist, controller.showHappinessMeterDialog. It reads controller
 * state such as the selected application type, current user, application step and whether the
 * screen was opened from a task, so that state must be set before apply runs. Non-success results
 * change nothing.
 */
package ae.mitevel.dari.features.applications.details.mortgage

import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedMortgageDocumentType
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.user.isIndividual
import ae.mitevel.dari.core.local.entity.user.isSignatory
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.isCompany
import ae.mitevel.dari.core.repos.application.getRemoteKey

import androidx.arch.core.util.Function

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Used as a mapping function over the load result. The workflow history and the optional task come
 * in through the constructor because the loaded data does not contain them; a null or empty
 * workflow yields an empty history panel, and a null task yields an empty task panel.
 */
class MortgageDetailsControllerLoadApplicationDetailsMap(
    private val controller: MortgageDetailsController,
    private val applicationWorkflow: List<ApplicationHistoryStep>?,
    private val task: TaskUI?
) : Function<Result<Pair<PropertyDetailsResponse?, Pair<MortgageApplicationDetails, List<DocumentUploadResponse>>>>, Result<Pair<PropertyDetailsResponse?, Pair<MortgageApplicationDetails, List<DocumentUploadResponse>>>>> {
    /**
     * Works only through side effects on the controller. The returned value is always the input
     * object itself, so downstream observers receive the original result whether or not the screen
     * model was rebuilt.
     */
    override fun apply(input: Result<Pair<PropertyDetailsResponse?, Pair<MortgageApplicationDetails, List<DocumentUploadResponse>>>>): Result<Pair<PropertyDetailsResponse?, Pair<MortgageApplicationDetails, List<DocumentUploadResponse>>>> {
        // Loading and error results fall straight through to the return, leaving screenData and
        // the two flags as they were.
        if (input is Result.Success) {
            val data = input.data
            val resourcesLoader = controller.resourcesLoader

            // Document types left out of the list for national housing loan mortgages
            val hiddenDocumentTypes = arrayOf(
                UploadedMortgageDocumentType.UNKNOWN.key,
                UploadedMortgageDocumentType.MORTGAGE_CERTIFICATE.key,
                UploadedMortgageDocumentType.TITLE_DEED.key,
                UploadedMortgageDocumentType.TAX_INVOICE.key
            )
            // For national housing loan mortgages, documents whose type key is in
            // hiddenDocumentTypes are dropped before conversion; every other application type
            // keeps the full list. Either way each remaining response is converted with toLocal.
            val documents = if (controller.selectedApplicationType == NationalHousingLoanMortgage) {
                data.second.second.filter { it.documentType !in hiddenDocumentTypes }.map { it.toLocal() }
            } else {
                data.second.second.map { it.toLocal() }
            }
            // Bundles the application details, property details and converted documents so that
            // the panel builders below read from one object. Property details may be null; the
            // application details passed here come from a Success result.
            val combinedData = MortgageDetailsController.MortgagedCombinedData(data.second.first, data.first, documents)

            // mapNotNull drops owners without a company id, so the list never contains null. When
            // owners are missing, the list is empty and only the individual check can grant the
            // download.
            val ownerCompanyIds =
                combinedData.mortgageApplicationDetails?.owners?.mapNotNull { it.companyId } ?: emptyList()
            val selectedCompanyId = controller.currentUser?.companies?.firstOrNull { it.selected }?.companyId
            // Download is allowed for individual users, or for signatories whose selected company
            // owns part of the property. Example: owners with company ids 10 and 20 and a selected
            // company 20 give true. With no selected company, selectedCompanyId is null, and the
            // null-free list cannot contain it, so that branch gives false.
            controller.canDownloadTitleDeed = controller.currentUser?.isIndividual == true ||
                    (controller.currentUser?.isSignatory == true && ownerCompanyIds.contains(selectedCompanyId))

            // The order of this list is the order of the group entries stored in screenData. Each
            // title is a localized string with an empty fallback, except the owners title, which
            // is formatted with the owner count.
            val groups = arrayOf(
                ApplicationFieldGroup(
                    key = "INITIATED_BY_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.initiated_by, "")
                ),
                ApplicationFieldGroup(
                    key = "REGISTRATION_FEE_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.optional_mortgage_registration, "")
                ),
                ApplicationFieldGroup(
                    key = "DARI_FEE_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.dari_fees, "")
                ),
                ApplicationFieldGroup(
                    key = "MORTGAGE_SHARES_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_shares, "")
                ),
                ApplicationFieldGroup(
                    key = "PROPERTY_DETAILS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.property_details, "")
                ),
                ApplicationFieldGroup(
                    key = "MORTGAGOR_BANK",
                    title = resourcesLoader.getStringOrDefault(R.string.mortgagor_bank, "")
                ),
                ApplicationFieldGroup(
                    key = "MORTGAGE_DETAILS",
                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_details, "")
                ),
                ApplicationFieldGroup(
                    key = "OWNERS_PANEL",
                    title = resourcesLoader.getString(
                        R.string.marasem_owners, combinedData.mortgageApplicationDetails?.owners?.size.toString()
                    ).orEmpty()
                ),
                ApplicationFieldGroup(
                    key = "CURRENT_MORTGAGES",
                    title = resourcesLoader.getStringOrDefault(R.string.current_mortgage, "")
                ),
                ApplicationFieldGroup(
                    key = "APPLICATION_DOCUMENTS",
                    title = resourcesLoader.getStringOrDefault(R.string.application_documents, "")
                )
            ).toMutableList()

            // The history group is added only when the screen is not opened from a task, which
            // matches the history panel being filled only in that case below.
            if (!controller.isOpenedFromTask) {
                groups.add(
                    ApplicationFieldGroup(
                        key = "APPLICATION_HISTORY_PANEL",
                        title = resourcesLoader.getStringOrDefault(R.string.application_history, "")
                    )
                )
            }

            // True only outside the task flow, and only when the application's progress status
            // maps to REJECTED or RETURNED. It drives both whether the rejection block is shown
            // and which reason is used.
            val isRejectedOrReturnedTask = !controller.isOpenedFromTask &&
                    arrayOf(ApplicationProgressStatus.REJECTED, ApplicationProgressStatus.RETURNED)
                        .contains(ApplicationProgressStatus.getTaskState(controller.applicationData?.applicationDetails?.progressStatus))

            val map = mutableMapOf<String, List<ApplicationField>>().apply {
                // The rejection block is built for a return step or for a rejected or returned
                // application. Otherwise the REJECTION_REASON key is never put in the map.
                // REJECTION_REASON, APPLICATION_DETAILS and TASK_LIST_PANEL are map keys with no
                // matching entry in groups.
                if (controller.isReturnStep || isRejectedOrReturnedTask) put(
                    "REJECTION_REASON",
                    buildList {
                        // The StepMappings table is indexed by the current step's ordinal. Values
                        // 1 to 5 pick the heading text, and any other value gives -1, which is
                        // used below as the marker for no heading.
                        val warningText = when (MortgageDetailsController.StepMappings.enumSwitchMapping1[controller.applicationStep.ordinal]) {
                            1, 2 -> R.string.mortgage_contract_rejection_title
                            3 -> R.string.rejection_details
                            4 -> R.string.marasem_return_feedback_from_the_admin
                            5 -> R.string.mortgage_rejection_reason
                            else -> -1
                        }

                        // For a rejected or returned application, the first owner with a non-blank
                        // rejection reason wins, and the application-level reason is used only
                        // when no owner has one. Example: owners with reasons null, "" and
                        // "Missing ID" give "Missing ID".
                        val rejectionReason = if (isRejectedOrReturnedTask)
                            combinedData.mortgageApplicationDetails?.owners?.firstOrNull {
                                !it.rejectionReason.isNullOrBlank()
                            }?.rejectionReason
                                ?: combinedData.mortgageApplicationDetails?.applicationDetails?.rejectionReason?.reason
                        else {
                            // In the return-step case the same table value decides the source.
                            // Value 5 reads only the owners' reasons, with no fallback, and every
                            // other value reads only the application-level reason.
                            when (MortgageDetailsController.StepMappings.enumSwitchMapping1[controller.applicationStep.ordinal]) {
                                5 -> combinedData.mortgageApplicationDetails?.owners?.firstOrNull {
                                    !it.rejectionReason.isNullOrBlank()
                                }?.rejectionReason
                                else -> {
                                    combinedData.mortgageApplicationDetails?.applicationDetails?.rejectionReason?.reason
                                }
                            }
                        }

                        // A null or blank reason leaves the list empty, so the panel is still put
                        // but shows nothing.
                        if (!rejectionReason.isNullOrBlank()) {
                            // When there is no heading text (-1), the warning hint and its spacer
                            // are skipped, but the feedback field holding the reason is still
                            // added.
                            if (warningText != -1) {
                                add(
                                    HintField(
                                        resourcesLoader.getStringOrDefault(warningText, ""),
                                        "",
                                        hintType = HintType.WARNING
                                    )
                                )
                                add(SpaceDividerField(groupKey = ""))
                            }
                            add(RejectContractFeedbackField(rejectionReason, ""))
                        }
                    })

                val application = combinedData.mortgageApplicationDetails
                val applicationDetails = application?.applicationDetails
                val propertyDetails = combinedData.propertyDetails

                // The summary, history and task panels are filled only outside the task flow. When
                // the screen is opened from a task, these keys are absent from the map.
                if (!controller.isOpenedFromTask) {
                    put(
                        "APPLICATION_DETAILS", listOf(
                            ApplicationDetailsField(
                                "",
                                with(propertyDetails) {
                                    // listOfNotNull drops missing parts before joining with the
                                    // default ", " separator. Example: plot "12" and a district,
                                    // with no municipality or community, give "12, <district>";
                                    // with no property details, the result is an empty string.
                                    listOfNotNull(
                                        this?.plotNumber,
                                        this?.muncipalityAr.ifArabic(resourcesLoader.isAr()).then(this?.muncipalityEn),
                                        this?.districtAr.ifArabic(resourcesLoader.isAr()).then(this?.districtEn),
                                        this?.communityAr.ifArabic(resourcesLoader.isAr()).then(this?.communityEn)
                                    ).joinToString(transform = { it })
                                },
                                "",
                                applicationType = resourcesLoader.getString(controller.selectedApplicationType.getRemoteKey().getName()),
                                progressStatus = ApplicationProgressStatus.getTaskState(applicationDetails?.progressStatus),
                                applicationStatus = resourcesLoader.getStringOrDefault(
                                    applicationDetails?.applicationStatus,
                                    applicationDetails?.applicationStatus
                                ),
                                applicationInitiator = applicationDetails?.initiatorNameAr.ifArabic(resourcesLoader.isAr()).then(applicationDetails?.initiatorName),
                                applicationSubmissionDate = applicationDetails?.registrationDate
                            )
                        )
                    )

                    // All three formatters use Locale.US, so digits and the AM/PM marker stay in
                    // Latin form whatever the app language. Stages show the date and the time
                    // separately, and tasks show them combined in one string.
                    val hEnSimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    val busSimpleDateFormat = SimpleDateFormat("hh:mm a", Locale.US)
                    val englishDateFormat =
                        SimpleDateFormat("dd/MM/yyyy - hh:mm a", Locale.US)
                    // A null or empty workflow gives an empty list for the history key. Otherwise
                    // one HistoryField holds one option per workflow step, in workflow order.
                    put("APPLICATION_HISTORY_PANEL",
                        applicationWorkflow?.takeIf { it.isNotEmpty() }?.run {
                            listOf(
                                HistoryField(
                                    key = "APPLICATION_HISTORY",
                                    title = resourcesLoader.getStringOrDefault(R.string.application_history, ""),
                                    groupKey = "APPLICATION_HISTORY_PANEL",
                                    values = this.mapIndexed { index, applicationHistoryStep ->
                                        HistoryFieldOption(
                                            key = applicationHistoryStep.stageKey.run {
                                                // The stage key is looked up as a string resource
                                                // and falls back to the raw key itself, so unknown
                                                // stages still show something.
                                                resourcesLoader.getStringOrDefault(this, this)
                                            },
                                            date = hEnSimpleDateFormat.format(applicationHistoryStep.lastUpdatedDate),
                                            time = busSimpleDateFormat.format(applicationHistoryStep.lastUpdatedDate),
                                            initiatedBy = applicationHistoryStep.initiatorNameAr.ifArabic(resourcesLoader.isAr()).then(applicationHistoryStep.initiatorName),
                                            stepType = applicationHistoryStep.stepType,
                                            isCompleted =
                                            applicationHistoryStep.stageStatus == ApplicationProgressStatus.COMPLETED.state,
                                            isLastStage = index == size - 1,
                                            hasMultipleSteps = applicationHistoryStep.applicationTaskHistoryList.isNotEmpty(),
                                            tasks = applicationHistoryStep.applicationTaskHistoryList.map {
                                                // A stage is marked as having multiple steps exactly
                                                // when its task history list is non-empty. Each
                                                // task's start and end dates are formatted only when
                                                // present and otherwise stay null, and its status is
                                                // looked up from the task action type.
                                                HistoryTask(
                                                    assigneeName = it.taskAssigneeNameAr.ifArabic(resourcesLoader.isAr()).then(it.taskAssigneeNameEn),
                                                    startDate = it.taskStartDate?.run {
                                                        englishDateFormat.format(this)
                                                    },
                                                    endDate = it.taskEndDate?.run {
                                                        englishDateFormat.format(this)
                                                    },
                                                    status =
                                                    ApplicationStepStatus.getValue(it.taskActionType)
                                                )
                                            },
                                        )
                                    },
                                )
                            )
                        } ?: emptyList()
                    )

                    // Filled only when a task was passed in. The task type selects the step, and
                    // DOWNLOAD_CONTRACT gets the contract-specific button text while every other
                    // step gets the generic incomplete-application hint.
                    put(
                        "TASK_LIST_PANEL", task?.let {
                            listOf(
                                ApplicationNotificationField(
                                    key = it.type,
                                    title = resourcesLoader.getStringOrDefault(R.string.notification, ""),
                                    groupKey = "TASK_LIST_PANEL",
                                    applicationStep = ApplicationStep.getValue(it.type),
                                    buttonText = resourcesLoader.getStringOrDefault(
                                        if (ApplicationStep.getValue(it.type) == ApplicationStep.DOWNLOAD_CONTRACT)
                                            R.string.application_not_complete_contract_hint else R.string.marasem_application_not_complete_hint,
                                        ""
                                    ),
                                )
                            )
                        } ?: emptyList()
                    )
                }

                // Shows the initiator as a single owner row labelled with the initiator title. It
                // is empty when the application details are missing.
                put(
                    "INITIATED_BY_PANEL", applicationDetails?.let {
                        listOf(
                            OwnerField(
                                ownerName = it.initiatorNameAr.ifArabic(resourcesLoader.isAr()).then(it.initiatorName),
                                ownerOrder = resourcesLoader.getStringOrDefault(R.string.initiator, ""),
                                groupKey = "INITIATED_BY_PANEL"
                            )
                        )
                    } ?: emptyList()
                )

                val owners = combinedData.mortgageApplicationDetails?.owners
                // Starts with a heading that says whether shares are equal or custom. Then come
                // the owner rows that hold shares, or a spacer when no owner ids resolve. A null
                // owner list gives an empty panel.
                put(
                    key = "MORTGAGE_SHARES_PANEL",
                    value = owners?.run {
                        buildList {
                            add(
                                MultipleStyledTextField(
                                    texts = listOf(
                                        StyledTextField(
                                            text = resourcesLoader.getStringOrDefault(
                                                if (combinedData.mortgageApplicationDetails?.mortgageShares?.isSpecificShares == false) R.string.equal_share_bar_owners_info else R.string.custom_precentage_mortgage_shares,
                                                ""
                                            ),
                                            textStyle = TextStyle.SEMI_BOLD,
                                            color = R.color.et_primary_text,
                                            textSize = R.dimen.et_hint
                                        )
                                    ),
                                    key = "MORTGAGE_SHARES_TYPE",
                                    groupKey = "MORTGAGE_SHARES_PANEL",
                                )
                            )

                            // Only an explicit false means equal shares, and then every owner is
                            // included. A null or true isSpecificShares reads the specific id
                            // list, which may itself be null.
                            val ownerIds = if (combinedData.mortgageApplicationDetails?.mortgageShares?.isSpecificShares == false)
                                owners.map { it.ownerID }
                            else
                                combinedData.mortgageApplicationDetails?.mortgageShares?.specificSharesOwnerIds

                            if (ownerIds.isNullOrEmpty()) {
                                add(SpaceDividerField(groupKey = "MORTGAGE_SHARES_PANEL"))
                            } else {
                                // Filtering keeps the order of the owners list, not of ownerIds,
                                // and numbering counts only the kept owners. Example: owners A, B
                                // and C with specific ids [C, A] give rows "owner 1" A and "owner
                                // 2" C.
                                owners.filter { it.ownerID in ownerIds }
                                    .forEachIndexed { index, owner ->
                                        add(
                                            OwnerField(
                                                ownerName = owner.ownerNameAr.ifArabic(resourcesLoader.isAr()).then(owner.ownerNameEn),
                                                ownerOrder = resourcesLoader.getString(R.string.owner_num, (index + 1).toString())
                                                    .orEmpty(),
                                                groupKey = "MORTGAGE_SHARES_PANEL",
                                                isCompany = owner.isCompany()
                                            )
                                        )
                                        // Each owner row is followed by its share.
                                        // formatOwnershipPercentage produces the number, and the
                                        // percent sign is appended after a space.
                                        add(
                                            TextField(
                                                title = resourcesLoader.getStringOrDefault(R.string.property_share, ""),
                                                value = "${owner.ownerShare?.formatOwnershipPercentage()} %",
                                                groupKey = "PROPERTY_DETAILS_PANEL",
                                                key = "PROPERTY_SHARE",
                                            )
                                        )
                                    }
                            }
                        }
                    } ?: emptyList()
                )

                // Bank name, phone number and email are listed only for national housing loan
                // mortgages. Other types, or missing bank details, give an empty panel.
                put(
                    key = "MORTGAGOR_BANK",
                    value = application?.bankDetails?.run {
                        if (controller.selectedApplicationType == NationalHousingLoanMortgage) listOf(
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.bank_name, ""),
                                value = nameAr.ifArabic(resourcesLoader.isAr()).then(nameEn),
                                groupKey = "MORTGAGOR_BANK",
                                key = "MORTGAGE_BANK_NAME"
                            ),
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.bank_number, ""),
                                value = phoneNumber,
                                groupKey = "MORTGAGOR_BANK",
                                key = "MORTGAGE_BANK_NUMBER"
                            ),
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.bank_email, ""),
                                value = email,
                                groupKey = "MORTGAGOR_BANK",
                                key = "MORTGAGE_BANK_EMAIL"
                            )
                        ) else emptyList()
                    } ?: emptyList()
                )

                // Field building for the mortgage details, fees, property, owners and current
                // mortgages panels is delegated to the controller's helpers. Their null handling
                // lives there, since these calls pass possibly-null inputs straight through.
                put(
                    key = "MORTGAGE_DETAILS",
                    value = MortgageDetailsController.getMortgageDetailsReviewFields(resourcesLoader, 
                        application?.mortgageDetails,
                        application?.bankDetails
                    )
                )

                // A missing fee percent counts as 0.0, so the panel still appears, showing a zero
                // fee, whenever a mortgage amount exists.
                val feePercent = application?.transactionFeePercent ?: 0.0
                // Built only when a mortgage amount is present. The fee is amount × percent / 100.
                // Example: 1,000,000 at 0.25 gives 2500.0, which is formatted and shown with the
                // currency at the start.
                put(
                    key = "REGISTRATION_FEE_PANEL",
                    value = combinedData.mortgageApplicationDetails?.mortgageDetails?.mortgageAmount?.let { amount ->
                        buildList {
                            // The title embeds the raw percent via Double.toString, so 0.25
                            // appears as "0.25" and a missing percent as "0.0".
                            val optionalMortgageRegistration =
                                resourcesLoader.getString(
                                    R.string.optional_mortgage_registration_fee,
                                    feePercent.toString()
                                ).orEmpty()
                            add(
                                TextField(
                                    key = "REGISTRATION_FEE_TITLE",
                                    title = optionalMortgageRegistration,
                                    value = resourcesLoader.appendCurrencyAtStart(
                                        (amount.toDouble() * (feePercent / 100)).formatCurrency()
                                    ),
                                    titleStyle = ViewStyle(
                                        color = R.color.et_primary_text,
                                        textStyle = TextStyle.BOLD
                                    ),
                                    valueStyle = ViewStyle(
                                        color = R.color.et_primary_text,
                                        textStyle = TextStyle.BOLD
                                    ),
                                    orientation = ViewOrientation.HORIZONTAL,
                                    groupKey = "REGISTRATION_FEE_PANEL",
                                )
                            )

                            add(
                                MultipleStyledTextField(
                                    texts = listOf(
                                        StyledTextField(
                                            text = resourcesLoader.getStringOrDefault(R.string.registration_fee_text, ""),
                                            textStyle = TextStyle.REGULAR,
                                            color = R.color.et_second_text,
                                            textSize = 2131166794
                                        )
                                    ),
                                    key = "REGISTRATION_FEE_DESC",
                                    groupKey = "REGISTRATION_FEE_PANEL",
                                )
                            )
                            // A spacer and then a line divider separate the explanatory text from
                            // the total row below.
                            add(SpaceDividerField(groupKey = "REGISTRATION_FEE_PANEL"))
                            add(LineDividerField(groupKey = "REGISTRATION_FEE_PANEL"))
                            // The total uses the same amount × percent formula as the first row,
                            // so the two values always match. Only the blue colour sets the total
                            // apart.
                            add(
                                TextField(
                                    key = "TOTAL_REGISTRATION_FEE",
                                    title = resourcesLoader.getStringOrDefault(R.string.total_registration_fee, ""),
                                    value = resourcesLoader.appendCurrencyAtStart((amount.toDouble() * (feePercent / 100)).formatCurrency()),
                                    titleStyle = ViewStyle(
                                        color = R.color.et_status_blue,
                                        textStyle = TextStyle.BOLD
                                    ),
                                    valueStyle = ViewStyle(
                                        color = R.color.et_status_blue,
                                        textStyle = TextStyle.BOLD
                                    ),
                                    orientation = ViewOrientation.HORIZONTAL,
                                    groupKey = "REGISTRATION_FEE_PANEL",
                                )
                            )
                        }
                    } ?: emptyList()
                )

                put(
                    key = "DARI_FEE_PANEL",
                    value = MortgageDetailsController.getDariFeesFields(resourcesLoader, application?.paymentBreakDown)
                )

                put(
                    key = "PROPERTY_DETAILS_PANEL",
                    value = MortgageDetailsController.getPropertyDetailsFields(resourcesLoader, propertyDetails)
                )

                put(
                    key = "OWNERS_PANEL",
                    value = MortgageDetailsController.getOwnersFields(resourcesLoader, owners)
                )

                put(
                    key = "CURRENT_MORTGAGES",
                    value = MortgageDetailsController.getCurrentMortgagesFields(resourcesLoader, application?.mortgages)
                )

                // Turns the already filtered document list into fields under the documents group.
                // An empty document list is still put under this key.
                put(
                    "APPLICATION_DOCUMENTS", combinedData.documents.toApplicationFields(null, "APPLICATION_DOCUMENTS")
                )
            }

            // Groups and map are published together as a single pair, so the screen receives a
            // consistent set of titles and content.
            controller.screenData = groups to map

            // The flag is updated only when application details exist; otherwise it keeps its
            // previous value. It becomes true only if happinessMeter is not true (null or false),
            // isInitiator is exactly true, and the status maps to COMPLETED. Example: null
            // happinessMeter, initiator, completed gives true.
            data.second.first.applicationDetails?.run {
                controller.showHappinessMeterDialog =
                    ((happinessMeter != true) &&
                            isInitiator == true &&
                            ApplicationProgressStatus.getTaskState(applicationStatus) == ApplicationProgressStatus.COMPLETED)
            }
        }
        return input
    }
}
