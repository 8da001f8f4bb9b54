/*
 * Turns a Musataha registration details result and its fee breakdown result into state on
 * MusatahaRegistrationDetailsController, including the grouped panels the details screen shows.
 * The function returns Loading early when the two results together are still loading. Otherwise it
 * copies a successful fee breakdown onto the controller. When the details result succeeds, it
 * derives permissions, role flags, common details and screenData from the application data already
 * held on the controller. The details result is returned unchanged, so the controller fields
 * written here are the real output, and later steps read values written by earlier ones.
 */
package ae.mitevel.dari.features.applications.details.musataharegistration

import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.getName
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
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.MusatahaRegistrationPaymentBreakdown
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaApplicationDetails
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaPermissionResponse
import ae.mitevel.dari.core.repos.application.remoteKey
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst
import ae.mitevel.dari.features.applications.R

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Writes controller fields as a side effect and returns the incoming details result. The return is
 * Loading only when the combined check below says so. Otherwise it is the same Success or failure
 * object that was passed in. Although the return type is nullable, no path here returns null.
 */
internal fun transformApplicationDetails(
    controller: MusatahaRegistrationDetailsController,
    applicationWorkflow: List<ApplicationHistoryStep>?,
    applicationDetails: Result<Pair<MusatahaApplicationDetails, RemoteResponse<List<MusatahaPermissionResponse>>>>,
    musatahaRegistrationPaymentBreakdown: Result<MusatahaRegistrationPaymentBreakdown>,
): Result<Pair<MusatahaApplicationDetails, RemoteResponse<List<MusatahaPermissionResponse>>>>? {

    // Combines both results with and. While that combined value is Loading, nothing on the
    // controller is touched, so a half-loaded pair never leaves partly updated fields behind.
    if (applicationDetails.and(musatahaRegistrationPaymentBreakdown) is Result.Loading
    ) {
        return Result.Loading
    }

    // This function writes the fee response only on success. A failed breakdown leaves the field
    // holding whatever it had before, and the registration fees panel below is built from this
    // field.
    if (musatahaRegistrationPaymentBreakdown is Result.Success) {
        controller.registrationFeesResponse = musatahaRegistrationPaymentBreakdown.data
    }

    // Every field below is derived only on Success. On a failed details result the controller
    // keeps its previous values and screenData is not rebuilt.
    if (applicationDetails is Result.Success) {
        // Permissions come from the second element of the success pair, which is the permission
        // response.
        controller.permissions = applicationDetails.data.second.result
        // Reads the application data already held on the controller and assigns it back unchanged.
        // All derived values below come from this object, not from the first element of the result
        // pair. If it is null, every ?. chain yields null and screenData becomes null.
        val applicationDetailsData = controller.applicationData.also {
            controller.applicationData = it
        }
        // The documents stored here are reused twice: in commonApplicationDetails and in the
        // documents review panel near the end. This assignment must therefore come before both.
        controller.documents = applicationDetailsData?.applicationDetails?.uploadedDocuments
        controller.propertyId = applicationDetailsData?.propertyDetails?.propertyID
        controller.applicationNumber = applicationDetailsData?.applicationDetails?.applicationNumber
        // applicationProgressStatus must be set before screenData is built, because the download
        // button further down is only added when this equals COMPLETED.
        controller.applicationProgressStatus =
            ApplicationProgressStatus.getTaskState(applicationDetailsData?.applicationDetails?.progressStatus)
        controller.applicationStepStatus =
            ApplicationStepStatus.getValue(applicationDetailsData?.applicationDetails?.applicationStatus)
        // A missing initiator value counts as false. canCancel, on the next line, is copied as is
        // and may stay null.
        controller.initiator = applicationDetailsData?.applicationDetails?.initiator ?: false
        controller.allowApplicationCancel =
            applicationDetailsData?.applicationDetails?.canCancel
        // terminator is true for the owner, Musataha, seller and DMT return steps and for the DMT
        // reject step. For example, DMT_RETURN gives true and OWNER_APPROVAL gives false.
        controller.terminator = arrayOf(
            ApplicationStep.OWNER_RETURN,
            ApplicationStep.MUSATAHA_RETURN,
            ApplicationStep.SELLER_RETURN,
            ApplicationStep.DMT_RETURN,
            ApplicationStep.DMT_REJECT
        ).contains(
            controller.applicationStep
        )
        // allowEdit is checked against the same five steps as terminator, so for any given step
        // the two flags always hold the same value.
        controller.allowEdit = arrayOf(
            ApplicationStep.OWNER_RETURN,
            ApplicationStep.MUSATAHA_RETURN,
            ApplicationStep.SELLER_RETURN,
            ApplicationStep.DMT_RETURN,
            ApplicationStep.DMT_REJECT
        ).contains(
            controller.applicationStep
        )
        // owner is true only for OWNER_APPROVAL and OWNER_RETURN.
        controller.owner = listOf(
            ApplicationStep.OWNER_APPROVAL,
            ApplicationStep.OWNER_RETURN
        ).contains(
            controller.applicationStep
        )
        // Builds the shared summary from the application number stored a few lines above and from
        // the primary Musataha contract. It is null when the application data is null.
        controller.commonApplicationDetails = applicationDetailsData?.let {
            CommonApplicationDetails(
                applicationId = controller.applicationId,
                applicationNumber = controller.applicationNumber,
                applicationStatus = it.applicationDetails?.applicationStatus,
                plotID = it.applicationDetails?.plotID,
                contractNo = it.primaryMusataha?.contractDetails?.contractNumber,
                initiatorName = it.applicationDetails?.initiatorName,
                initiatorNameAr = it.applicationDetails?.initiatorNameAr,
                applicationType = it.applicationDetails?.applicationType,
                contractStartDate = it.primaryMusataha?.contractDetails?.contractStartDate,
                contractEndDate = it.primaryMusataha?.contractDetails?.contractEndDate,
                documents = controller.documents
            )
        }

        // screenData becomes a pair of groups and panels. The groups list holds the titled
        // sections in display order. The panels map goes from a group key to its fields, and it
        // also holds headline panels that have no entry in the groups list. mutableMapOf keeps
        // insertion order.
        controller.screenData = applicationDetailsData?.let {
            val applicationStep = controller.applicationStep
            val resourcesLoader = controller.resourcesLoader
            // isAr is read once here and reused for the localized name choices below. Some inner
            // blocks call isAr() again instead.
            val isAr = resourcesLoader.isAr()
            val applicationDetails = it.applicationDetails
            val propertyMusataha = it.primaryMusataha
            val secondaryMusataha = it.secondaryMusataha
            val baseFields = it.applicationParties
            // Checks the application step for the return and reject steps. Below, this is combined
            // with a check on the progress status, so either source can make the rejection panels
            // appear.
            val rejectVisible = arrayOf(
                ApplicationStep.RETURNED,
                ApplicationStep.REJECTED,
                ApplicationStep.DMT_RETURN,
                ApplicationStep.DMT_REJECT,
                ApplicationStep.MUSATAHA_RETURN,
                ApplicationStep.OWNER_RETURN
            ).contains(applicationStep)
            // The download button below is built with this value as its application ID.
            val versionNumber = controller.applicationID

            // Group order in this list is the order in which sections are added below: history,
            // initiated by, property, developer, mortgage, owner, the four Musataha sections, fees
            // and documents review. History, initiated by and fees are added only when their data
            // is present.
            val generalGroups = mutableListOf<ApplicationFieldGroup>()
            // Keys in this map are either panel keys from MusatahaContractConst or the literal
            // strings used below. A key that appears in panels but not in generalGroups has no
            // group title.
            val panels = mutableMapOf<String, List<ApplicationField>>()

            // The headline panel is titled with the application number label, a space and the
            // application ID. The status text is looked up by the raw status, which is also passed
            // as the fallback.
            panels["APPLICATION_DETAILS"] = listOf(
                ApplicationDetailsField(
                    key = "APPLICATION_DETAILS",
                    title = resourcesLoader.getStringOrDefault(
                        R.string.application_number,
                        ""
                    ) + " ${applicationDetails?.applicationId}",
                    groupKey = "APPLICATION_DETAILS",
                    order = 0,
                    applicationType = resourcesLoader.getString(controller.selectedApplicationType.remoteKey.getName()),
                    applicationStatus = applicationDetails?.applicationStatus
                        .let { resourcesLoader.getStringOrDefault(it, it) },
                    progressStatus = ApplicationProgressStatus.getTaskState(applicationDetails?.progressStatus),
                    applicationInitiator = applicationDetails?.initiatorNameAr.ifArabic(isAr).then(applicationDetails?.initiatorName),
                    applicationSubmissionDate = null,
                    documents = if (controller.applicationProgressStatus == ApplicationProgressStatus.COMPLETED) {
                        // A single contract download button appears only when the controller's
                        // progress status is COMPLETED. Every other status gives an empty document
                        // list.
                        listOf(
                            DownloadButtonData(
                                title = R.string.download,
                                type = GeneratedDocumentType.CONTRACT,
                                viewStyle = ViewStyle(
                                    backgroundRes = R.color.sim_status_completed_container,
                                    color = R.color.sim_status_completed_on_container
                                ),
                                applicationID = versionNumber,
                                propertyID = controller.propertyId
                            ),
                        )
                    } else emptyList()
                )
            )

            // step is the order value given to the initiated-by field. It stays 1 without
            // rejection panels. It becomes 3 when the hint and feedback panels take orders 1 and
            // 2.
            var step = 1
            val applicationStatus =
                ApplicationProgressStatus.getTaskState(applicationDetails?.progressStatus)
            // isRejectVisible is derived from the progress status, separately from the step-based
            // check above.
            val isRejectVisible = arrayOf(
                ApplicationProgressStatus.REJECTED,
                ApplicationProgressStatus.RETURNED
            ).contains(applicationStatus)
            // The notes on the application win whenever they are non-null, even if empty, because
            // ?: only falls back on null. Otherwise the reason comes from the party with the
            // earliest rejection date that has a non-empty rejectionReason.
            val rejectionReason = applicationDetails?.rejectionReason?.notes ?: baseFields
                .sortedWith(MusatahaPartyRejectionDateComparator())
                .firstOrNull { !it.rejectionReason.isNullOrEmpty() }?.rejectionReason

            // Both conditions must hold: a reject or return state from either check, and a
            // non-null reason. For example, a RETURNED progress status with null notes and no
            // party reason adds no panels, and step stays 1.
            if ((rejectVisible || isRejectVisible) && rejectionReason != null) {
                step = 3
                //Warning Panel
                val warningText = resourcesLoader.getStringOrDefault(
                    if (applicationStatus == ApplicationProgressStatus.RETURNED) R.string.reject_hint_2
                    else R.string.reject_hint,
                    ""
                )
                // RETURNED shows a warning hint and reject_hint_2. Any other status that reaches
                // this point shows an error hint and reject_hint.
                val hintType = if (applicationStatus == ApplicationProgressStatus.RETURNED)
                    HintType.WARNING else HintType.ERROR

                // These two panels go only into the panels map, not into generalGroups, so they
                // carry no group title.
                panels["REJECT_CONTRACT"] = listOf(
                    HintField(
                        title = warningText,
                        groupKey = "REJECT_CONTRACT",
                        order = 1,
                        hintType = hintType
                    )
                )

                //Feedback panel
                panels["REJECT_CONTRACT_FEEDBACK"] = listOf(
                    RejectContractFeedbackField(
                        title = rejectionReason,
                        groupKey = "REJECT_CONTRACT_FEEDBACK",
                        order = 2,
                        progressStatus = applicationStatus
                    )
                )
            }

            //Application history panel
            applicationWorkflow?.let { workflow ->
                if (workflow.isNullOrEmpty().not()) {
                    // The history group and its panel are added only for a non-empty workflow. A
                    // null or empty list leaves no history section at all.
                    val panel = MusatahaContractConst.Panel.APPLICATION_HISTORY
                    generalGroups.add(
                        ApplicationFieldGroup(
                            panel.key,
                            resourcesLoader.getStringOrDefault(R.string.application_history, ""),
                            null,
                            false
                        )
                    )

                    // The formatters use Locale.US, so digits and AM/PM come out in Latin form
                    // whatever the device language is. The date and time of each step come from
                    // the same lastUpdatedDate.
                    val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    val timeFormatter = SimpleDateFormat(
                        "hh:mm a",
                        Locale.US
                    )
                    val dateTimeFormatter = SimpleDateFormat(
                        "dd/MM/yyyy - hh:mm a",
                        Locale.US
                    )
                    // Each workflow step becomes one option. isLastStage is true only at index
                    // size - 1; for example, with three steps only index 2 is last. A step's tasks
                    // are formatted with the combined date-time pattern, and a null task date
                    // stays null.
                    panels[panel.key] = listOf(
                        HistoryField(
                            MusatahaContractConst.Field.APPLICATION_HISTORY.key,
                            resourcesLoader.getStringOrDefault(R.string.application_history, ""),
                            panel.key,
                            0,
                            false,
                            workflow.mapIndexed { index, step ->
                                HistoryFieldOption(
                                    key = resourcesLoader.getStringOrDefault(
                                        step.stageKey,
                                        step.stageKey
                                    ),
                                    date = formatter.format(step.lastUpdatedDate),
                                    time = timeFormatter.format(step.lastUpdatedDate),
                                    initiatedBy = step.initiatorNameAr.ifArabic(resourcesLoader.isAr()).then(step.initiatorName),
                                    stepType = step.stepType,
                                    isCompleted = step.stageStatus
                                        .equals(
                                            ApplicationProgressStatus.COMPLETED.state
                                        ),
                                    isLastStage = index == workflow.size.minus(
                                        1
                                    ),
                                    hasMultipleSteps = step.applicationTaskHistoryList.isNotEmpty(),
                                    tasks = step.applicationTaskHistoryList.map { task ->
                                        HistoryTask(
                                            assigneeName = task.taskAssigneeNameAr.ifArabic(resourcesLoader.isAr()).then(task.taskAssigneeNameEn),
                                            startDate = task.taskStartDate?.let { sdf ->
                                                sdf.let(dateTimeFormatter::format)
                                            },
                                            endDate = task.taskEndDate?.let(dateTimeFormatter::format),
                                            status = ApplicationStepStatus.getValue(task.taskActionType)
                                        )
                                    }
                                )
                            }
                        )
                    )
                }
            }
            // The initiated-by section needs applicationDetails. Without it, neither the group nor
            // the panel is added.
            if (applicationDetails != null) {
                //Initiated by panel
                val panel = MusatahaContractConst.Panel.INITIATED_BY
                generalGroups.addAll(
                    listOf(
                        ApplicationFieldGroup(
                            panel.key,
                            resourcesLoader.getStringOrDefault(R.string.initiated_by, ""),
                            null,
                            false
                        )
                    )
                )
                // The initiator appears as a single ownership entry with three text fields:
                // Emirates ID, mobile and email. Its order is the step value worked out above.
                panels["INITIATED_BY"] = listOf(
                    OwnerShipField(
                        ownerName = applicationDetails.initiatorNameAr.ifArabic(isAr).then(applicationDetails.initiatorName),
                        ownerOrder = resourcesLoader.getStringOrDefault(R.string.guardian, ""),
                        order = step,
                        ownerDetails = listOf(
                            TextField(
                                key = "",
                                value = applicationDetails.initiatorEid,
                                title = resourcesLoader.getStringOrDefault(R.string.emirate_id, ""),
                                groupKey = panel.key
                            ),
                            TextField(
                                key = "",
                                value = applicationDetails.initiatorMobile,
                                title = resourcesLoader.getStringOrDefault(R.string.contact_number, ""),
                                groupKey = panel.key
                            ),
                            TextField(
                                key = "",
                                value = applicationDetails.initiatorEmail,
                                title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                                groupKey = panel.key
                            ),
                        ),
                        groupKey = "INITIATED_BY"
                    )
                )
            }


            // The property group is always added. When propertyDetails is null its panel is an
            // empty list, so the section can show a title with no fields.
            val panel = MusatahaContractConst.Panel.PROPERTY_DETAILS
            generalGroups.add(
                ApplicationFieldGroup(
                    key = panel.key,
                    title = resourcesLoader.getStringOrDefault(R.string.property_details, ""),
                )
            )
            // The road, plot number and plot address fall back to "-". Land size is formatted into
            // the meter string and stays null when missing. The construction date uses the
            // controller's sdf formatter and falls back to "-". Off-plan shows yes only when the
            // flag is true; false and null both show "-".
            panels[panel.key] = it.propertyDetails?.let { property ->
                val isArabic = resourcesLoader.isAr()
                listOf(
                    TextField(
                        key = "",
                        value = property.muncipalityAr.ifArabic(isArabic).then(property.muncipalityEn),
                        title = resourcesLoader.getStringOrDefault(R.string.municipality, ""),
                        groupKey = panel.key
                    ),
                    TextField(
                        key = "",
                        value = property.districtAr.ifArabic(isArabic).then(property.districtEn),
                        title = resourcesLoader.getStringOrDefault(R.string.district, ""),
                        groupKey = panel.key
                    ),
                    TextField(
                        key = "",
                        value = property.communityAr.ifArabic(isArabic).then(property.communityEn),
                        title = resourcesLoader.getStringOrDefault(R.string.community, ""),
                        groupKey = panel.key
                    ),
                    TextField(
                        key = "",
                        value = property.roadNumber ?: "-",
                        title = resourcesLoader.getStringOrDefault(R.string.road_number, ""),
                        groupKey = panel.key
                    ),
                    TextField(
                        key = "",
                        value = property.plotNumber ?: "-",
                        title = resourcesLoader.getStringOrDefault(R.string.plot_number, ""),
                        groupKey = panel.key
                    ),
                    TextField(
                        key = "",
                        value = property.plotAddress ?: "-",
                        title = resourcesLoader.getStringOrDefault(R.string.plot_address, ""),
                        groupKey = panel.key
                    ),
                    TextField(
                        key = "",
                        value = property.allocationTypeAr.ifArabic(isArabic).then(property.allocationTypeEn),
                        title = resourcesLoader.getStringOrDefault(R.string.allocation_type, ""),
                        groupKey = panel.key
                    ),
                    TextField(
                        key = "",
                        value = property.landSize?.let { landSize ->
                            resourcesLoader.getString(
                                R.string.meter, landSize.formatAreaSize()
                            )
                        },
                        title = resourcesLoader.getStringOrDefault(R.string.land_size, ""),
                        groupKey = panel.key
                    ),
                    TextField(
                        key = "",
                        value = property.landUseAr.ifArabic(isArabic).then(property.landUseEn),
                        title = resourcesLoader.getStringOrDefault(R.string.land_use, ""),
                        groupKey = panel.key
                    ),
                    TextField(
                        key = "",
                        value = property.constructionStatusAr.ifArabic(isArabic).then(property.constructionStatusEn),
                        title = resourcesLoader.getStringOrDefault(R.string.construction_status, ""),
                        groupKey = panel.key
                    ),
                    TextField(
                        key = "",
                        value = property.constructionDate?.let {
                            controller.sdf.format(it)
                        } ?: "-",
                        title = resourcesLoader.getStringOrDefault(R.string.construction_date, ""),
                        groupKey = panel.key
                    ),
                    TextField(
                        key = "",
                        value = property.serviceStatusAr.ifArabic(isArabic).then(property.serviceStatusEn),
                        title = resourcesLoader.getStringOrDefault(R.string.service_status, ""),
                        groupKey = panel.key
                    ),
                    TextField(
                        key = "",
                        value = if (property.isOffPlan == true)
                            resourcesLoader.getStringOrDefault(R.string.yes, "")
                        else "-",
                        title = resourcesLoader.getStringOrDefault(R.string.is_offplan, ""),
                        groupKey = panel.key
                    ),
                )
            } ?: emptyList()

            // The developer, mortgage and owner sections below follow the same pattern. Each group
            // is always added, and its panel is filled by a controller builder or is an empty list
            // when the source data is null.
            val panel1 = MusatahaContractConst.Panel.DEVELOPER_DETAILS
            generalGroups.add(
                ApplicationFieldGroup(
                    key = panel1.key,
                    title = resourcesLoader.getStringOrDefault(R.string.developer_details, ""),
                )
            )
            // The developer fields come from the project details nested under the property.
            panels[panel1.key] = it.propertyDetails?.projectDetails?.let { projectDetails ->
                controller.getDeveloperDetailsField(projectDetails)
            } ?: emptyList()

            val panel2 = MusatahaContractConst.Panel.MORTGAGE_CONTRACT_DETAILS
            generalGroups.add(
                ApplicationFieldGroup(
                    key = panel2.key,
                    title = resourcesLoader.getStringOrDefault(R.string.mortgage_contract_details, ""),
                )
            )
            // The mortgage fields come from the property's current mortgages.
            panels[panel2.key] = it.propertyDetails?.currentPropertyMortgages?.let { mortgage ->
                controller.getMortgageContractDetailsField(mortgage)
            } ?: emptyList()

            val panel3 = MusatahaContractConst.Panel.OWNER_DETAILS
            generalGroups.add(
                ApplicationFieldGroup(
                    key = panel3.key,
                    title = resourcesLoader.getStringOrDefault(R.string.owner_details, ""),
                )
            )
            // The owner fields come from the property's ownership list.
            panels[panel3.key] = it.propertyDetails?.ownerships?.let(controller::getOwnerDetailsFields)
                ?: emptyList()

            // All four Musataha groups are added first and their panels are filled afterwards.
            // Because the map keeps insertion order, these four panels follow the owner panel.
            val panel4 = MusatahaContractConst.Panel.PRIMARY_MUSATEH_DETAILS
            generalGroups.add(
                ApplicationFieldGroup(
                    key = panel4.key,
                    title = resourcesLoader.getStringOrDefault(R.string.primary_musateh_details, ""),
                )
            )

            val panel5 = MusatahaContractConst.Panel.PRIMARY_MUSATAHA_CONTRACT_DETAILS
            generalGroups.add(
                ApplicationFieldGroup(
                    key = panel5.key,
                    title = resourcesLoader.getStringOrDefault(R.string.musataha_contract_details, ""),
                )
            )
            val panel6 = MusatahaContractConst.Panel.SECONDARY_MUSATEH_DETAILS
            generalGroups.add(
                ApplicationFieldGroup(
                    key = panel6.key,
                    title = resourcesLoader.getStringOrDefault(R.string.secondary_musateh_details, ""),
                )
            )
            val panel7 = MusatahaContractConst.Panel.SECONDARY_MUSATAHA_CONTRACT_DETAILS
            generalGroups.add(
                ApplicationFieldGroup(
                    key = panel7.key,
                    title = resourcesLoader.getStringOrDefault(R.string.musataha_contract_details, ""),
                )
            )
            // The primary and secondary Musateh panels are built by the same controller builder
            // with different keys. Each contract panel needs both the Musataha entry and its
            // contractDetails; if either is null the panel is empty. The primary and secondary
            // contract groups share one title string.
            panels[panel4.key] =
                propertyMusataha?.let { controller.getMusatehDetailsField(it, panel4.key) }
                    ?: emptyList()
            panels[panel5.key] =
                propertyMusataha?.contractDetails?.let { controller.getMusatahaContractDetailsField(it, panel5.key) }
                    ?: emptyList()
            panels[panel6.key] =
                secondaryMusataha?.let { controller.getMusatehDetailsField(it, panel6.key) }
                    ?: emptyList()
            panels[panel7.key] =
                secondaryMusataha?.contractDetails?.let { controller.getMusatahaContractDetailsField(it, panel7.key) }
                    ?: emptyList()

            //Payment Breakdown
            if (controller.registrationFeesResponse != null) {
                // The fees section is added only when the controller holds a fee response. That
                // can be one set earlier in this call or one left from before.
                val paymentPanel = MusatahaContractConst.Panel.REGISTRATION_FEES
                generalGroups.addAll(
                    listOf(
                        ApplicationFieldGroup(
                            key = paymentPanel.key,
                            title = resourcesLoader.getStringOrDefault(R.string.registration_fees, ""),
                        )
                    )
                )

                // getRegistrationFeesFields takes no argument, so it relies on the controller
                // state written above.
                panels[paymentPanel.key] = controller.getRegistrationFeesFields()
            }
            // Documents review is the last group and is always added, even when there are no
            // documents.
            val panel8 = MusatahaContractConst.Panel.DOCUMENTS_REVIEW
            generalGroups.add(
                ApplicationFieldGroup(
                    key = panel8.key,
                    title = resourcesLoader.getStringOrDefault(R.string.documents_review, ""),
                )
            )

            // Documents are converted, turned into fields and ordered by the controller's sort map.
            // sortedWith is stable, so documents with equal positions keep their original order.
            // Null documents give an empty panel.
            panels[panel8.key] = controller.documents
                ?.map(DocumentUploadResponse::toLocal)
                ?.let { documents ->
                    documents.toApplicationFields(
                        null,
                        MusatahaContractConst.Panel.DOCUMENTS_REVIEW.key
                    ).sortedWith(UploadedDocsSortComparator(controller))
                } ?: emptyList()
            // This pair becomes the value of the let block, which is what gets stored in
            // screenData.
            Pair(
                generalGroups, panels
            )
        }
    }
    // The details result is returned unchanged, whether it was Success or a failure. A failure
    // only changes the controller's fee response, and only when the breakdown succeeded.
    return applicationDetails
}
