/*
 * Acts as a pass-through mapping step for a loaded result: the same result always comes back out,
 * and a success also fills the shared controller. The success payload holds the DRC application
 * details, the municipalities and the uploaded documents. apply first copies identifiers, flags
 * and a CommonApplicationDetails summary onto the controller. It then wraps the payload in
 * DRCCombinedData and builds a fixed, ordered list of panel groups. Next it fills a map from panel
 * key to field list, choosing panels by isOpenFromTask, applicationStep, the selected application
 * type and the progress status. Many panels come from DRCApplicationDetailsController builders,
 * and some of these read controller state set earlier in the same call, so the order of
 * assignments matters.
 */
package ae.mitevel.dari.features.applications.details.dispute

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.getReasonStringRes
import ae.mitevel.dari.commons.ui.extensions.getExpertTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.getPaidByStringRes
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.WebViewField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.drc.ConsolidateReturnReason
import ae.mitevel.dari.core.local.entity.drc.ExpertFeePaidBy
import ae.mitevel.dari.core.local.entity.drc.ExpertType
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.remote.response.drc.DisputeCaseStatus
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.repos.application.getRemoteKey

import androidx.arch.core.util.Function

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Stores the loaded DRC application details on the controller and builds its screen groups and fields.
 */
class LoadApplicationDetailsMapper(
    private val controller: DRCApplicationDetailsController,
    private val applicationWorkflow: List<ApplicationHistoryStep>?,
    private val taskUI: TaskUI?
) : Function<Result<Pair<Pair<DRCApplicationDetails?, List<Municipality>>, List<DocumentUploadResponse>>>, Result<Pair<Pair<DRCApplicationDetails?, List<Municipality>>, List<DocumentUploadResponse>>>> {
    /**
     * Returns the input unchanged in every case, so its only effects are on the controller. A
     * non-success result leaves every controller field as it was, including screenData.
     */
    override fun apply(input: Result<Pair<Pair<DRCApplicationDetails?, List<Municipality>>, List<DocumentUploadResponse>>>): Result<Pair<Pair<DRCApplicationDetails?, List<Municipality>>, List<DocumentUploadResponse>>> {
        if (input is Result.Success) {
            // The payload nests as ((details, municipalities), documents), and the details part
            // may be null.
            val data = input.data
            val expertOpinion = data.first.first
            val documents = data.second
            // Set before anything else because later steps read these back from the controller
            // rather than from locals. These include the documents in the CommonApplicationDetails
            // below, applicationData in the expert completion hint and the plaintiff docs check,
            // and the builders that take the controller.
            this.controller.applicationData = expertOpinion
            this.controller.documents = documents
            val selectedApplicationType = controller.selectedApplicationType
            // Inside this block the receiver is the DRCApplicationDetails. When the details are
            // null, none of these controller fields are touched and they keep any values from an
            // earlier load.
            expertOpinion?.apply {
                controller.applicationNumber = applicationDetails?.applicationNumber
                // Only the first property's id is kept. The value is null when there are no
                // properties or the list is missing.
                controller.propertyId = disputeProperties?.properties?.firstOrNull()?.propertyId
                controller.allowApplicationCancel = applicationDetails?.canCancel
                controller.applicationProgressStatus = ApplicationProgressStatus.getTaskState(applicationDetails?.progressStatus)
                controller.commonApplicationDetails = applicationDetails?.let {
                    // Built only when applicationDetails is present; otherwise
                    // commonApplicationDetails becomes null. plotID reads controller.propertyId,
                    // which must already be assigned above, and contractNo is always null for this
                    // screen.
                    CommonApplicationDetails(
                        applicationId = it.applicationId,
                        applicationNumber = it.applicationNumber,
                        applicationStatus = it.applicationStatus,
                        plotID = controller.propertyId,
                        contractNo = null,
                        initiatorName = it.initiatorName,
                        initiatorNameAr = it.initiatorNameAr,
                        applicationType = selectedApplicationType.getRemoteKey().key,
                        documents = controller.documents,
                        disputeCaseStatus = DisputeCaseStatus.values().firstOrNull {
                            // Here `it` is the enum entry and `this` is still the
                            // DRCApplicationDetails receiver, so each entry's key is compared with
                            // the case status. A null or unmatched status falls back to UNKNOWN.
                            it.key.contentEquals(this.caseStatus)
                        } ?: DisputeCaseStatus.UNKNOWN,
                        showDownloadBtn = this.showDownloadBtn ?: false
                    )
                }
                // True only when the happiness meter flag is not true (null counts as not given),
                // the user is the initiator, and applicationStatus, not progressStatus, maps to
                // COMPLETED. For example, meter null, initiator true and status completed gives
                // true, while a meter of true gives false whatever the status.
                controller.showHappinessMeterDialog =
                    applicationDetails?.happinessMeter != true && applicationDetails?.initiator == true &&
                            ApplicationProgressStatus.getTaskState(applicationDetails?.applicationStatus) == ApplicationProgressStatus.COMPLETED
            }
            // Documents are converted with toLocal once here, and every panel builder below works
            // from this combined copy.
            val combinedData = DRCApplicationDetailsController.DRCCombinedData(
                drcApplicationDetails = expertOpinion,
                documents = documents.map { it.toLocal() },
                municipalities = data.first.second,
            )
            // The same loader supplies group titles, field titles and the isAr language flag used
            // throughout.
            val resourcesLoader = controller.resourcesLoader
            // The group list is fixed and ordered, and each title falls back to an empty string
            // when its resource is unavailable. Groups are listed whether or not their key gets
            // fields below. Some field keys, such as APPLICATION_DETAILS, REJECTION_REASON,
            // TASK_LIST_PANEL and EXPERT_COMPLETION_HINT_PANEL, have no group in this list.
            val groups = mutableListOf(
                ApplicationFieldGroup(
                    key = "INITIATED_BY_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.application_initiated_by, ""),
                ),
                ApplicationFieldGroup(
                    key = "MEDIATOR_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.mediator, ""),
                ),
                ApplicationFieldGroup(
                    key = "DISPATCHER_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.dispatcher, ""),
                ),
                ApplicationFieldGroup(
                    key = "EXPERT_DETAILS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.details_expert_details, ""),
                ),
                ApplicationFieldGroup(
                    key = "EXPERT_INFORMATION_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.details_expert_information, ""),
                ),
                ApplicationFieldGroup(
                    key = "EXPERT_WORK_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.details_expert_work, ""),
                ),
                ApplicationFieldGroup(
                    key = "EXPERT_REPORT_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.expert_report, ""),
                ),
                ApplicationFieldGroup(
                    key = "APPLICATION_HISTORY_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.application_application_history, ""),
                ),
                ApplicationFieldGroup(
                    key = "SETTLEMENT_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.details_settlement, ""),
                ),
                ApplicationFieldGroup(
                    key = "SESSION_INFO_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.session_information, ""),
                ),
                ApplicationFieldGroup(
                    key = "DISPUTE_INFO_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.dispute_information, ""),
                ),
                ApplicationFieldGroup(
                    key = "PROPERTY_DETAILS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.contract_property_details, ""),
                ),
                ApplicationFieldGroup(
                    key = "PLAINTIFFS_INFO_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.plaintiffs_information, ""),
                ),
                ApplicationFieldGroup(
                    key = "PLAINTIFFS_LAW_INFO_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.plaintiffs_representatives, ""),
                ),
                ApplicationFieldGroup(
                    key = "DEFENDERS_INFO_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.defendants_information, ""),
                ),
                ApplicationFieldGroup(
                    key = "DEFENDERS_LAW_INFO_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.defendants_representatives, ""),
                ),
                ApplicationFieldGroup(
                    key = "DEMANDS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.details_demands, ""),
                ),
                ApplicationFieldGroup(
                    key = "DISPUTE_DESCRIPTION_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.details_dispute_description, ""),
                ),
                ApplicationFieldGroup(
                    key = "PANEL_APPLICATION_DOCUMENTS",
                    title = resourcesLoader.getStringOrDefault(R.string.details_supporting_documents, ""),
                ),
                ApplicationFieldGroup(
                    key = "OTHER_DOCUMENTS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.details_other_documents, ""),
                ),
                ApplicationFieldGroup(
                    key = "EXPERT_APPLICATION_DOCUMENTS",
                    title = resourcesLoader.getStringOrDefault(R.string.expert_documents, ""),
                ),
                ApplicationFieldGroup(
                    key = "PLAINTIFF_DOCUMENTS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.details_plaintiff_documents, ""),
                ),
                ApplicationFieldGroup(
                    key = "REPRESENTATIVE_DOCUMENTS_PANEL",
                    title = resourcesLoader.getStringOrDefault(R.string.details_representative_documents, ""),
                )

            )
            // Map from panel key to fields. A later assignment to the same key replaces the
            // earlier list.
            val fields = mutableMapOf<String, List<ApplicationField>>()
            val drcApplicationDetails = combinedData.drcApplicationDetails

            // The header field is built only when the screen is not opened from a task.
            if (!this.controller.isOpenFromTask) {
                val applicationDetails = drcApplicationDetails?.applicationDetails
                val ar = resourcesLoader.isAr
                // A title is built only when there is exactly one property; zero or several give
                // an empty title. Null parts are dropped and the rest are joined with the default
                // ", " separator, so a plot number, a municipality name and a district name with
                // no community give "plot, municipality, district".
                val title = drcApplicationDetails?.disputeProperties?.properties?.takeIf { it.size == 1 }?.first()?.run {
                    listOf(
                        this.plotNumber,
                        (this.municipalityNameAr.ifArabic(ar) then this.municipalityNameEn),
                        (this.districtNameAr.ifArabic(ar) then this.districtNameEn),
                        (this.communityNameAr.ifArabic(ar) then this.communityNameEn)
                    ).filterNotNull().joinToString {
                        // Each part is kept as it is; the lambda only passes the string through.
                        it
                    }
                } ?: ""
                // The status is looked up with the raw applicationStatus as the resource key, and
                // the same raw value is passed as the default. The initiator name goes through
                // ifArabic with the language flag, then the English name.
                fields["APPLICATION_DETAILS"] = listOf(
                    ApplicationDetailsField(
                        key = "",
                        title = title,
                        groupKey = "",
                        applicationType = resourcesLoader.getString(selectedApplicationType.getRemoteKey().getName()),
                        applicationStatus = resourcesLoader.getStringOrDefault(
                            applicationDetails?.applicationStatus,
                            applicationDetails?.applicationStatus
                        ),
                        progressStatus = ApplicationProgressStatus.getTaskState(applicationDetails?.progressStatus),
                        applicationInitiator = applicationDetails?.initiatorNameAr.ifArabic(ar)
                            .then(applicationDetails?.initiatorName),
                        applicationSubmissionDate = applicationDetails?.registrationDate,
                    )
                )
            }

            // The rejection block runs for a return step and also for the expert opinion step,
            // with a different warning message for each.
            if (controller.isReturnStep || controller.applicationStep == ApplicationStep.EXPERT_OPINION) {
                val stringRes = if (controller.applicationStep == ApplicationStep.EXPERT_OPINION)
                    R.string.the_mediator_asks_for_an
                else R.string.the_application_was_returned

                val transferApplicationData = drcApplicationDetails?.applicationDetails
                // This is a var because a consolidation reason may be prepended to these notes
                // below.
                var reason = transferApplicationData?.rejectionReason?.notes
                fields["REJECTION_REASON"] = mutableListOf<ApplicationField>().apply {
                    if (controller.applicationStep == ApplicationStep.EXPERT_OPINION) {
                        // Opening the expert opinion step enables editing on the controller as a
                        // side effect. This method never sets allowEdit back to false.
                        controller.allowEdit = true
                    }
                    // The warning hint is added before the feedback field, so it comes first in
                    // the REJECTION_REASON list.
                    if (stringRes != -1) {
                        add(
                            HintField(
                                title = resourcesLoader.getStringOrDefault(stringRes, ""),
                                "",
                                hintType = HintType.WARNING
                            )
                        )
                    }

                    // A consolidation return reason is mapped to its string and combined with the
                    // notes. With no notes the label alone is used; otherwise the result is the
                    // label, a newline, then the notes. For example, a label "Merged" and the
                    // notes "Missing deed" give "Merged\nMissing deed".
                    drcApplicationDetails?.disputeDetail?.consolidateReturnReason?.let {
                        reason = if (reason.isNullOrEmpty()) resourcesLoader.getString(
                            ConsolidateReturnReason.getType(
                                it
                            ).getReasonStringRes()
                        ) else "${
                            resourcesLoader.getString(
                                ConsolidateReturnReason.getType(
                                    it
                                ).getReasonStringRes()
                            )
                        }\n${reason}"
                    }

                    // The feedback field is always added, with an empty title when there are
                    // neither notes nor a consolidation reason.
                    add(
                        RejectContractFeedbackField(
                            title = reason ?: "",
                            ""
                        )
                    )
                }
            }

            // Formatting with Locale.US keeps Latin digits and the AM/PM marker whichever language
            // the app uses. The hh pattern gives a 12-hour clock.
            if (!controller.isOpenFromTask) {
                val dateFormatText = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val timeFormatText = SimpleDateFormat("hh:mm a", Locale.US)
                val dateTimeFormatText = SimpleDateFormat("dd/MM/yyyy - hh:mm a", Locale.US)

                // A null or empty workflow still sets the key, with an empty list.
                fields["APPLICATION_HISTORY_PANEL"] = applicationWorkflow?.takeIf { it.isNotEmpty() }?.let {
                    listOf(
                        HistoryField(
                            key = "APPLICATION_HISTORY",
                            title = resourcesLoader.getStringOrDefault(R.string.application_application_history, ""),
                            groupKey = "APPLICATION_HISTORY_PANEL",
                            values = it.mapIndexed { idx, step ->
                                val stepTitle = resourcesLoader.getStringOrDefault(step.stageKey, step.stageKey)
                                // The same lastUpdatedDate is formatted twice, once into a date
                                // and once into a separate time. For example, a step updated at
                                // 14:05 gets the time "02:05 PM".
                                val date = dateFormatText.format(step.lastUpdatedDate)
                                val time = timeFormatText.format(step.lastUpdatedDate)

                                // A step counts as completed when its stageStatus equals
                                // COMPLETED.state. Only the final index is flagged as the last
                                // stage, and hasMultipleSteps depends only on whether the task
                                // history is non-empty. Missing task start or end dates stay null
                                // instead of being formatted.
                                HistoryFieldOption(
                                    key = stepTitle,
                                    date = date,
                                    time = time,
                                    initiatedBy = step.initiatorNameAr.ifArabic(resourcesLoader.isAr).then(step.initiatorName),
                                    stepType = step.stepType,
                                    isCompleted = step.stageStatus == ApplicationProgressStatus.COMPLETED.state,
                                    isLastStage = idx == it.size - 1,
                                    hasMultipleSteps = step.applicationTaskHistoryList.isNotEmpty(),
                                    tasks = step.applicationTaskHistoryList.map { task ->
                                        HistoryTask(
                                            assigneeName = task.taskAssigneeNameAr.ifArabic(resourcesLoader.isAr)
                                                .then(task.taskAssigneeNameEn),
                                            startDate = task.taskStartDate?.let { dateTimeFormatText.format(it) },
                                            endDate = task.taskEndDate?.let { dateTimeFormatText.format(it) },
                                            status = ApplicationStepStatus.getValue(task.taskActionType)
                                        )
                                    }
                                )
                            }
                        )
                    )
                } ?: emptyList()
            }
            // The task panel is built only outside task mode, and it is an empty list when no
            // TaskUI was passed in.
            if (!controller.isOpenFromTask) {
                // The button reads as the download label for the four letter or contract steps
                // listed, and as the take-action label for any other step.
                fields["TASK_LIST_PANEL"] = taskUI?.let {
                    listOf(
                        ApplicationNotificationField(
                            key = it.type,
                            title = resourcesLoader.getStringOrDefault(R.string.tasks, ""),
                            groupKey = "TASK_LIST_PANEL",
                            applicationStep = ApplicationStep.getValue(it.type),
                            buttonText = resourcesLoader.getStringOrDefault(
                                if (ApplicationStep.getValue(it.type) in listOf(
                                        ApplicationStep.DOWNLOAD_CONTRACT,
                                        ApplicationStep.CONCEDED_CASE_LETTER,
                                        ApplicationStep.STRIKED_CASE_LETTER,
                                        ApplicationStep.DROPPED_CASE_LETTER
                                    )
                                )
                                    R.string.application_download_contract
                                else
                                    R.string.take_action,
                                ""
                            )
                        )
                    )
                } ?: emptyList()
            }

            if (selectedApplicationType == DRCExpertOpinion
                && this.controller.applicationStep == ApplicationStep.EXPERT_OPINION && controller.isOpenFromTask
            ) {
                // This reads applicationData from the controller, which is the same details object
                // assigned at the start of apply.
                val reportCompletionDate = controller.applicationData?.reportCompletionDate
                if (reportCompletionDate != null) {
                    // Two styled pieces, the due-date label with a trailing space and the
                    // formatted due date, are put together in one warning hint. Missing
                    // applicationDetails yields an empty list even though the date itself is
                    // present.
                    fields["EXPERT_COMPLETION_HINT_PANEL"] = drcApplicationDetails?.applicationDetails?.run {
                        listOf(
                            listOf(
                                StyledTextField(
                                    resourcesLoader.getString(R.string.the_expert_report_is_due) + " ",
                                    2131099743,
                                    2131166794,
                                    TextStyle.REGULAR
                                ),
                                StyledTextField(
                                    SimpleDateFormat(
                                        "dd/MM/yyyy - hh:mm a",
                                        Locale.US
                                    ).format(reportCompletionDate),
                                    2131099996,
                                    2131166794,
                                    TextStyle.REGULAR
                                )
                            ).let {
                                // Title and description stay empty, so the hint shows only its
                                // styled texts.
                                HintField(
                                    "",
                                    "",
                                    hintType = HintType.WARNING,
                                    texts = it
                                )
                            }
                        )
                    } ?: emptyList()
                }
            }

            // The initiated-by panel is always assigned: one owner row when details exist,
            // otherwise an empty list.
            fields["INITIATED_BY_PANEL"] = drcApplicationDetails?.applicationDetails?.let { appDetails ->
                listOf(
                    OwnerField(
                        ownerName = appDetails.initiatorNameAr.ifArabic(resourcesLoader.isAr).then(appDetails.initiatorName),
                        ownerOrder = "",
                        groupKey = "INITIATED_BY_PANEL"
                    )
                )
            } ?: emptyList()
            // The mediator panel is skipped entirely during dispatcher approval. Otherwise a row
            // appears only when mediatorId is non-null, whatever the name fields hold.
            if (controller.applicationStep != ApplicationStep.DISPATCHER_APPROVAL) {
                fields["MEDIATOR_PANEL"] =
                    drcApplicationDetails?.applicationDetails?.let { applicationDetails ->
                        applicationDetails.mediatorId?.let {
                            listOf(
                                OwnerField(
                                    ownerName = applicationDetails.mediatorNameAr.ifArabic(resourcesLoader.isAr)
                                        .then(applicationDetails.mediatorNameEn),
                                    ownerOrder = "",
                                    groupKey = "MEDIATOR_PANEL"
                                )
                            )
                        }
                    } ?: emptyList()
            }
            // As with the mediator, the dispatcherId being present is what decides whether the row
            // exists; the names are not checked.
            fields["DISPATCHER_PANEL"] =
                drcApplicationDetails?.applicationDetails?.let { applicationDetails ->
                    applicationDetails.dispatcherId?.let {
                        listOf(
                            OwnerField(
                                ownerName = applicationDetails.dispatcherNameAr.ifArabic(resourcesLoader.isAr)
                                    .then(applicationDetails.dispatcherNameEn),
                                ownerOrder = "",
                                groupKey = "DISPATCHER_PANEL",
                            )
                        )
                    }
                } ?: emptyList()
            // Expert opinion applications get the expert panels, and every other type gets the
            // settlement terms panel instead.
            if (selectedApplicationType == DRCExpertOpinion) {
                // Four fixed rows are built: expert type, fee payer, total expert fee, and other
                // fees, whose value is always an empty string. The type and payer codes are
                // resolved through their enums into string resources.
                fields["EXPERT_DETAILS_PANEL"] = drcApplicationDetails?.run {
                    listOf(
                        TextField(
                            key = "",
                            title = resourcesLoader.getString(R.string.details_expert_type) ?: "",
                            value = resourcesLoader.getStringOrDefault(
                                ExpertType.getType(this.expertType).getExpertTypeStringRes(),
                                ""
                            ),
                            groupKey = "EXPERT_DETAILS_PANEL"
                        ),

                        TextField(
                            key = "",
                            title = resourcesLoader.getString(R.string.expert_fee_paid_by) ?: "",
                            value = resourcesLoader.getStringOrDefault(
                                ExpertFeePaidBy.getType(this.expertFeePaidByType).getPaidByStringRes()
                            ),
                            groupKey = "EXPERT_DETAILS_PANEL"
                        ),

                        TextField(
                            key = "",
                            title = resourcesLoader.getString(R.string.expert_fee) ?: "",
                            value = this.totalExpertFee,
                            groupKey = "EXPERT_DETAILS_PANEL"
                        ),

                        TextField(
                            key = "",
                            title = resourcesLoader.getString(R.string.property_other_fees) ?: "",
                            value = "",
                            groupKey = "EXPERT_DETAILS_PANEL"
                        ),

                        )
                } ?: emptyList()

                // This builder receives the controller itself, so it depends on the controller
                // fields assigned earlier in apply.
                fields["EXPERT_INFORMATION_PANEL"] =
                    DRCApplicationDetailsController.toReviewFieldsExpertInformationFields(
                        resourcesLoader,
                        this.controller
                    )

                // Each kept term becomes an h2 heading, made from the term string formatted with
                // its 1-based position, followed by the term text. The entries are joined with
                // "</br>", so two terms give "<h2>…1…</h2> a</br><h2>…2…</h2> b".
                fields["EXPERT_WORK_PANEL"] = drcApplicationDetails?.run {

                    // Only the terms flagged as expert terms are listed
                    val disputeTerms = disputeTerms?.filter { it.isExpert == true }

                    // Null terms lead to an empty list through the elvis. A non-null list with no
                    // expert terms joins to an empty string and still yields one web-view field,
                    // with empty HTML.
                    disputeTerms?.mapIndexed { index, term ->
                        "<h2>${
                            resourcesLoader.getString(
                                R.string.term,
                                (index + 1).toString()
                            ) ?: ""
                        }</h2> ${term.term}"
                    }?.joinToString("</br>")?.let {
                        // The whole joined HTML goes into a single web-view field.
                        listOf(
                            WebViewField(
                                htmlText = it,
                                key = "",
                                groupKey = "SETTLEMENT_PANEL"
                            )
                        )
                    }
                } ?: emptyList()

            } else {
                // The settlement panel is set only when there is at least one term. Every term is
                // included here, not only the expert ones, with the same 1-based numbering.
                if (!drcApplicationDetails?.disputeTerms.isNullOrEmpty()) {

                    fields["SETTLEMENT_PANEL"] =
                        listOf(
                            WebViewField(
                                htmlText = drcApplicationDetails?.disputeTerms?.mapIndexed { index, term ->
                                    "<h2>${
                                        resourcesLoader.getString(
                                            R.string.term,
                                            (index + 1).toString()
                                        ) ?: ""
                                    }</h2> ${term.term}"
                                }?.joinToString(separator = "</br>") ?: "",
                                key = "",
                                groupKey = "SETTLEMENT_PANEL"
                            )
                        )
                }
            }

            // The expert report appears only for expert opinion applications whose controller
            // progress status, taken from progressStatus above, is COMPLETED.
            if (selectedApplicationType == DRCExpertOpinion
                && this.controller.applicationProgressStatus == ApplicationProgressStatus.COMPLETED
            ) {
                fields["EXPERT_REPORT_PANEL"] =
                    DRCApplicationDetailsController.toReviewFieldsExpertReport(
                        combinedData,
                        resourcesLoader
                    )
            }
            // The dispute information fields are built entirely from the combined data.
            fields["DISPUTE_INFO_PANEL"] =
                DRCApplicationDetailsController.toReviewFieldsDisputeInformationFields(
                    combinedData,
                    resourcesLoader
                )
            // The session information fields are built the same way from the combined data.
            fields["SESSION_INFO_PANEL"] =
                DRCApplicationDetailsController.toReviewFieldsSessionInformationFields(
                    combinedData,
                    resourcesLoader
                )
            // The property rows come from the combined data, which also carries the municipalities
            // list.
            fields["PROPERTY_DETAILS_PANEL"] =
                DRCApplicationDetailsController.toReviewFieldsPropertiesFields(combinedData)
            // Plaintiffs and defendants share one builder, told apart by panel key, title resource
            // and isPlaintiff. A null party list is passed as an empty list.
            fields["PLAINTIFFS_INFO_PANEL"] =
                DRCApplicationDetailsController.toReviewFieldsPartyFields(
                    resourcesLoader = resourcesLoader,
                    data = combinedData,
                    panelKey = "PLAINTIFFS_INFO_FIELDS",
                    titleRes = R.string.details_plaintiff,
                    parties = drcApplicationDetails?.plaintiffs ?: emptyList(),
                    isPlaintiff = true
                )
            // The defendant variant uses the panel key as written, with isPlaintiff false.
            fields["DEFENDERS_INFO_PANEL"] =
                DRCApplicationDetailsController.toReviewFieldsPartyFields(
                    resourcesLoader = resourcesLoader,
                    data = combinedData,
                    panelKey = "DEFENDANDT_INFO_FIELDS",
                    titleRes = R.string.details_defendant,
                    parties = drcApplicationDetails?.defendants ?: emptyList(),
                    isPlaintiff = false
                )
            // The demands rows come from the combined data.
            fields["DEMANDS_PANEL"] =
                DRCApplicationDetailsController.toReviewFieldsClaimsFields(combinedData)
            // The dispute description rows also come from the combined data.
            fields["DISPUTE_DESCRIPTION_PANEL"] =
                DRCApplicationDetailsController.toReviewFieldsDisputeDescFields(combinedData)
            // Expert-uploaded documents are built for every application type, with the controller
            // passed to the builder.
            fields["EXPERT_APPLICATION_DOCUMENTS"] =
                DRCApplicationDetailsController.toReviewFieldsExpertUploadedDocsFields(
                    this.controller,
                    combinedData
                )
            // A showPlaintiffsDocs value of null is treated the same as false, so both document
            // panels are then left unset.
            if (this.controller.applicationData?.showPlaintiffsDocs == true) {
                fields["PLAINTIFF_DOCUMENTS_PANEL"] =
                    DRCApplicationDetailsController.toReviewFieldsPlaintiffUploadedDocsFields(
                        resourcesLoader,
                        this.controller,
                        combinedData
                    )
                fields["REPRESENTATIVE_DOCUMENTS_PANEL"] =
                    DRCApplicationDetailsController.toReviewFieldsRepresentativeUploadedDocsFields(
                        resourcesLoader,
                        this.controller,
                        combinedData
                    )
            }
            // The supporting documents panel is built from the converted documents in the combined
            // data.
            fields["PANEL_APPLICATION_DOCUMENTS"] =
                DRCApplicationDetailsController.toReviewFieldsApplicationUploadedDocsFields(combinedData)
            // Only documents whose type is exactly "APPLICATION_OTHER" are listed in this panel.
            fields["OTHER_DOCUMENTS_PANEL"] =
                (combinedData.documents.filter { it.documentType == "APPLICATION_OTHER" }).toApplicationFields(null, "PANEL_APPLICATION_DOCUMENTS")
            // Groups and fields are published together only at the end, so the controller never
            // holds a partly built screen from this call.
            this.controller.screenData = Pair(groups, fields)
        }
        // The original result object is passed on, so callers further down receive exactly what
        // came in.
        return input
    }
}
