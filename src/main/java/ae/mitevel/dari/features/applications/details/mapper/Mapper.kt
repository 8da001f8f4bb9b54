/*
 * Turns application detail responses into what the review screen draws: an ordered list of
 * ApplicationFieldGroup section headers and a map from a group key to that group's fields. There
 * are builders for certificate, long lease to musataha, lease and PMA applications, and each
 * returns that pair. Each builder can also put entries such as application details, tasks or hints
 * into the map without adding a matching header. The shared helpers addTask and
 * addApplicationHistory build the pending task and history entries, and the PMA builder hands
 * party, agreement, investment and mortgage sections to the extension functions near the end. Each
 * builder keeps a running counter that it passes as the order of the fields it adds, so the
 * sequence of steps decides the order values.
 */
package ae.mitevel.dari.features.applications.details.mapper

import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationNotificationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.review.CertificateAndPropertyResponse
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.commons.resources.R.drawable
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.remote.response.poa.POAPartyDetailResponse
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.features.applications.details.longleasetomusataha.LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments
import ae.mitevel.dari.commons.ui.extensions.getOnwaniAddress
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.BannerField
import ae.mitevel.dari.core.local.entity.application.ButtonField
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.mappers.toPropertyEntity
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.repos.contract.review.LeasePropertyDetailsAndPropertyAndDocumentResponse
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel.ContractReviewKey
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMAExpandableFirstPartyField
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.StyledTextTextBG
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMALevel
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PaymentType
import ae.mitevel.dari.core.remote.response.pma.PMAAgreementDetailsResponse
import ae.mitevel.dari.core.remote.response.pma.PMAPossessiveMortgageDetails
import ae.mitevel.dari.core.repos.contract.review.PmaApplicationDetailsWithDocumentResponse
import ae.mitevel.dari.core.utils.yearsBetween
import ae.mitevel.dari.core.remote.response.PartySide

@JvmField
val applicationHistoryDateSDF = SimpleDateFormat("dd/MM/yyyy", Locale.US)
/**
 * 12-hour time with an AM/PM marker, printed under each history stage next to the date from
 * applicationHistoryDateSDF; both format the same lastUpdatedDate. Locale.US keeps the marker text
 * in English even when the app runs in Arabic.
 */
@JvmField
val applicationHistoryTimeSDF = SimpleDateFormat("hh:mm a", Locale.US)
/**
 * Prints a day/month/year date, then " - ", then the 12-hour time in one string; it is used for
 * the start and end of each task inside a history stage. A task with no start or end date is never
 * passed here, because the callers format only inside a null-safe let.
 */
@JvmField
val applicationHistoryTaskTimeSDF = SimpleDateFormat("dd/MM/yyyy - hh:mm a", Locale.US)

// Builds the review groups and their fields from the certificate and property responses.
fun CertificateAndPropertyResponse.toReview(
	task: TaskUI?,
	taskHistoryList: List<ApplicationHistoryStep>?,
	res: ResourcesLoader,
	isArabic: Boolean
): Pair<ArrayList<ApplicationFieldGroup>, LinkedHashMap<String, List<ApplicationField>>> {
	// orEmpty turns a missing certificate response or a missing type into an empty string before
	// the lookup, so getType always receives a non-null String; how an unknown string is resolved
	// is left to ApplicationTypeKey.
	val applicationType = certificateResponse?.applicationType.orEmpty()
	// The resolved type is used for only one thing in this builder: the application type label,
	// read through getRemoteKey().getName() and then the resource loader.
	val type = ApplicationTypeKey.getType(applicationType)
	// LinkedHashMap keeps keys in insertion order, so the map lists application details first,
	// then tasks, history, property information and ownership, in the order the steps below add
	// them.
	val map = LinkedHashMap<String, List<ApplicationField>>()
	// Holds only section headers. Application details and tasks go into the map without a header,
	// while history, property information and ownership each add a header here and an entry in the
	// map.
	val contractReview = ArrayList<ApplicationFieldGroup>()
	// The application details entry is always added, even when certificateResponse is null; in
	// that case the application number and the initiator become empty strings and the submission
	// date is null.
	map[ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_DETAILS.key] =
		ArrayList<ApplicationDetailsField>().apply {
			// getTaskState turns the raw progress status into an ApplicationProgressStatus; what
			// it returns for a null or unknown value is decided inside that enum.
			val status = ApplicationProgressStatus.getTaskState(certificateResponse?.progressStatus)
			// The same key is used as field key, title and group key, with order 0, so this field
			// sorts ahead of the history field, which is given order 1.
			add(
				ApplicationDetailsField(
					ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_DETAILS.key,
					certificateResponse?.applicationNumber.orEmpty(),
					ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_DETAILS.key,
					0,
					applicationType = res.getString(type.getRemoteKey().getName()),
					applicationStatus = res.getStringOrDefault(
						certificateResponse?.applicationStatus,
						certificateResponse?.applicationStatus
					).orEmpty(),
					progressStatus = status,
					applicationInitiator = certificateResponse?.let {
						// initiatorName is the receiver of getTextByLocal, so when it is null the
						// safe call is skipped and orEmpty yields an empty string even if an
						// Arabic name is present.
						it.initiatorName?.getTextByLocal(it.initiatorNameAr, isArabic)
					}.orEmpty(),
					applicationSubmissionDate = certificateResponse?.creationTimestamp
				)
			)
		}

	// The task entry is added only when a task is passed. addTask gets no application step here,
	// so its button text can only come from the certificate-type check or fall back to the process
	// label, never the payment label.
	task?.let { map[ApplicationDetailsViewModel.ContractReviewKey.TASKS.key] = addTask(it, res, null) }
	// Field indexes of the following sections start after the history field, when there is one
	var index = 1
	// takeIf drops an empty list, so a null or empty history adds neither a header nor a map
	// entry, and index keeps its starting value of 1.
	taskHistoryList?.takeIf { it.isNotEmpty() }?.let {
		// Looked up once and reused as the header key, the map key, the field key and the field
		// group key, so all four stay in step.
		val applicationHistory =
			ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY
		// When history exists, its header is the first group in contractReview, since no header is
		// added before this point.
		contractReview.add(
			ApplicationFieldGroup(
				applicationHistory.key,
				res.getStringOrDefault(R.string.label_application_history, ""),
				null,
				false
			)
		)
		// A single HistoryField carries every stage in its values list instead of one field per
		// stage; the stage options built below mirror the ones built by addApplicationHistory.
		map[applicationHistory.key] = ArrayList<HistoryField>().apply {
			// Order 1 places history directly after the application details field at order 0, and
			// the later property and ownership fields continue from 2.
			add(
				HistoryField(
					applicationHistory.key, res.getStringOrDefault(
						R.string.label_application_history, ""
					),
					applicationHistory.key, 1, false, values = ArrayList<HistoryFieldOption>().apply {
						// Each stage title is looked up by its stageKey as a resource name, with
						// the raw stageKey as the fallback. onx is the stage position and is
						// compared with the size of the list from the enclosing let; with three
						// stages, onx runs 0, 1, 2 and only the stage at 2 gets isLastStage true.
						it.forEachIndexed { onx, data ->
							add(
								HistoryFieldOption(
									key = res.getStringOrDefault(
										data.stageKey,
										data.stageKey
									),
									date =
										applicationHistoryDateSDF.format(
											data.lastUpdatedDate
										),
									time = applicationHistoryTimeSDF.format(
										data.lastUpdatedDate
									),
									initiatedBy = data.initiatorNameAr.ifArabic(
										res.isAr()
									).then(data.initiatorName),
									stepType = data.stepType,
									isCompleted = data.stageStatus == ApplicationProgressStatus.COMPLETED.state,
									isLastStage = onx == it.size - 1,
									hasMultipleSteps = data.applicationTaskHistoryList.isNotEmpty(),
									tasks = data.applicationTaskHistoryList.map {
										// Inside this map, it is a task of the current stage and
										// shadows the outer history list. Start and end dates stay
										// null when the task has none, and taskActionType is
										// turned into an ApplicationStepStatus.
										HistoryTask(
											assigneeName = it.taskAssigneeNameAr.ifArabic(
												res.isAr()
											).then(it.taskAssigneeNameEn),
											startDate = it.taskStartDate?.let { applicationHistoryTaskTimeSDF.format(it) },
											endDate = it.taskEndDate?.let { applicationHistoryTaskTimeSDF.format(it) },
											status = ApplicationStepStatus.getValue(it.taskActionType)
										)
									}
								)
							)
						}
					}
				)
			)
		}
		// From here on, property and ownership fields start at order 2, after the history field;
		// without history they start at 1.
		index = 2
	}
	// A propertyID of 0 counts as no property, so neither the property section nor the nested
	// ownership section is built for it; a null property response is skipped the same way.
	propertyDetailsResponse?.takeIf { it.propertyID != 0L }?.let {
		// The property information key is shared by the header, the map entry and the groupKey of
		// each text field below.
		val propertyInfo =
			ApplicationDetailsViewModel.ContractReviewKey.PROPERTY_INFORMATION
		// The property header is added before its fields, and its presence in contractReview is
		// what lets the ownership step below pass its size check.
		contractReview.add(
			ApplicationFieldGroup(
				propertyInfo.key,
				res.getStringOrDefault(R.string.title_property_information, ""),
				null,
				false
			)
		)
		// Fields are added in a fixed sequence and index goes up after each one, so a skipped
		// optional field leaves no gap in the order values.
		map[propertyInfo.key] = ArrayList<TextField>().apply {
			// The value of the first field depends on the property type. Villas, buildings and
			// units show the non-null building and plot numbers joined by the default ", "
			// separator; land shows the community name; any other type shows an empty string.
			// Example: building "12" with plot "C5" gives "12, C5", and a missing building number
			// gives just "C5".
			add(
				TextField(
					key = "propertyName",
					title = res.getStringOrDefault(R.string.label_property_number, ""),
					value = when (PropertyType.getType(it.propertyType)) {
						// filterNotNull drops a missing number, so there is no empty entry or
						// stray separator, and transform = { it } keeps each number as it is.
						PropertyType.VILLA -> arrayOf(
							it.buildingNumber,
							it.plotNumber
						).filterNotNull().joinToString(
							transform = { it }
						)

						// Building and unit share the same expression as villa, so all three
						// produce identical values for the same numbers.
						PropertyType.BUILDING, PropertyType.UNIT -> arrayOf(
							it.buildingNumber,
							it.plotNumber
						).filterNotNull().joinToString(
							transform = { it }
						)

						// For land, the value is the community name, chosen between the Arabic and
						// English names through ifArabic/then, instead of building and plot
						// numbers.
						PropertyType.LAND -> it.communityAr.ifArabic(
							!isArabic
						).then(it.communityEn)

						else -> ""
					},
					groupKey = propertyInfo.key,
					order = index,
				)
			)
			// With history present, the property number took order 2, so the municipality field
			// gets 3; without history these are 1 and 2.
			index++
			add(
				TextField(
					key = "municipalityName",
					title = res.getStringOrDefault(R.string.label_municipality, ""),
					value = it.muncipalityEn.getTextByLocal(
						it.muncipalityAr,
						isArabic
					),
					groupKey = propertyInfo.key,
					order = index,
				)
			)
			// The district follows at the next order, 4 with history, picked between its English
			// and Arabic names by getTextByLocal.
			index++
			add(
				TextField(
					key = "districtName",
					title = res.getStringOrDefault(R.string.label_district, ""),
					value = it.districtEn.getTextByLocal(
						it.districtAr,
						isArabic
					),
					groupKey = propertyInfo.key,
					order = index,
				)
			)
			// Land use and plot number are optional; each one takes the next free order only when
			// it is present.
			index++
			val propertyLandUse = it.landUseEn.getTextByLocal(
				it.landUseAr,
				isArabic
			)
			// getTextByLocal can return null, and then no land use field is added and index does
			// not move.
			if (propertyLandUse != null) {
				add(
					TextField(
						key = "landUse",
						title = res.getStringOrDefault(R.string.label_property_land_use, ""),
						value = propertyLandUse,
						groupKey = propertyInfo.key,
						order = index,
					)
				)
				// Advancing only inside the if keeps the plot number right after the district when
				// land use is missing.
				index++
			}
			// Reading the plot number into a local val gives one stable value for both the null
			// check and the field value.
			val plotNumber = it.plotNumber
			// When present, the plot number gets its own field here, in addition to its use in the
			// property number value above.
			if (plotNumber != null) {
				add(
					TextField(
						key = "plotNumber",
						title = res.getStringOrDefault(R.string.label_property_plot_nmb, ""),
						value = plotNumber,
						groupKey = propertyInfo.key,
						order = index,
					)
				)
				// Example: with history and every optional field, property orders run 2 to 6 and
				// index ends at 7, so the ownership fields start at 7.
				index++
			}
		}
		// Ownerships are read from the property response, so they are only shown under a property
		// with a non-zero ID.
		it.ownerships?.let {
			// The predicate of firstOrNull ignores its element and only checks that contractReview
			// holds a group, which the property header guarantees here. So this returns the first
			// ownership, only that owner is shown, and an empty list adds no ownership section.
			it.firstOrNull { contractReview.size > 0 }?.let { ownership ->
				val ownershipInfo =
					ApplicationDetailsViewModel.ContractReviewKey.PROPERTY_OWNERSHIP
				// The ownership header is always placed after the property header, and after the
				// history header when there is one.
				contractReview.add(
					ApplicationFieldGroup(
						ownershipInfo.key,
						res.getStringOrDefault(R.string.label_property_ownership, ""),
						null,
						false
					)
				)

				// Ownership fields continue the shared index, so their orders follow the last
				// property field without overlapping.
				map[ownershipInfo.key] = ArrayList<TextField>().apply {
					// The owner name field is always added for the chosen ownership, using the
					// English or Arabic name through getTextByLocal.
					add(
						TextField(
							key = "companyName",
							title = res.getStringOrDefault(R.string.label_property_company_name, ""),
							value = ownership.ownerNameEn.getTextByLocal(
								ownership.ownerNameAr,
								isArabic
							),
							groupKey = ownershipInfo.key,
							order = index,
						)
					)
					// The name field took the first ownership order, so the next field present
					// gets the following number.
					index++
					val eidNumber = ownership.eidNumber
					// Emirates ID, trade license number and share are each added only when not
					// null, and each one advances index.
					if (eidNumber != null) {
						add(
							TextField(
								key = "companyID",
								title = res.getStringOrDefault(R.string.ttl_eid, ""),
								value = eidNumber,
								groupKey = ownershipInfo.key,
								order = index,
							)
						)
						// Advancing after the ID keeps the trade license and share orders
						// contiguous whether or not the ID exists.
						index++
					}
					// A company owner usually has a license instead of an ID, and both can appear
					// when the response fills both.
					val licenseNumber = ownership.licenseNumber
					if (licenseNumber != null) {
						add(
							TextField(
								key = "tradeLicenseNo",
								title = res.getStringOrDefault(R.string.label_trade_license_number, ""),
								value = licenseNumber,
								groupKey = ownershipInfo.key,
								order = index,
							)
						)
						// After the license field, index points at the slot for the share.
						index++
					}
					// The share is converted to Double and formatted by formatOwnershipPercentage,
					// then " %" with a leading space is added after the number.
					val ownerShare = ownership.ownerShare
					if (ownerShare != null) {
						// Example: with history, all property fields, an ID, a license and a
						// share, the orders for name, ID, license and share are 7, 8, 9 and 10.
						add(
							TextField(
								key = "ownerShare",
								title = res.getStringOrDefault(R.string.title_ownership_share, ""),
								value = "${ownerShare.toDouble().formatOwnershipPercentage()} %",
								groupKey = ownershipInfo.key,
								order = index,
							)
						)
						// The ownership method, if present, takes the order after the share.
						index++
					}
					// The ownership method is picked between its English and Arabic text by
					// getTextByLocal and can be null when both are missing.
					val ownerMethod = ownership.ownershipMethodEn.getTextByLocal(
						ownership.ownershipMethodAr,
						isArabic
					)
					// A null method adds no field; this is the last ownership field added.
					if (ownerMethod != null) {
						add(
							TextField(
								key = "ownerMethod",
								title = res.getStringOrDefault(R.string.label_ownership_method, ""),
								value = ownerMethod,
								groupKey = ownershipInfo.key,
								order = index,
							)
						)
					}
				}
			}
		}
	}
	// The group list and the field map are returned together; the map can hold keys with no header
	// in the list, such as application details and tasks.
	return Pair(contractReview, map)
}

/**
 * Builds a one-element list holding the pending task notification. The button label is chosen in
 * order: certificate-type applications get the back-to-service label, then the three payment steps
 * get the payment label, and anything else gets the process label. The applicationStep argument
 * only affects that label; the step stored on the field is derived from task.type.
 */
fun addTask(
    task: TaskUI,
    resources: ResourcesLoader,
    applicationStep: ApplicationStep? = null
): ArrayList<ApplicationNotificationField> {

    // A fresh list on each call, so every caller gets its own list to put into its map.
    val taskList = arrayListOf<ApplicationNotificationField>()
    // task.type is used both as the field key and as the input to ApplicationStep.getValue for the
    // step stored on the notification.
    val tasks = ApplicationNotificationField(
        key = task.type,
        title = resources.getStringOrDefault(R.string.pending_task, ""),
        groupKey = ApplicationDetailsViewModel.ContractReviewKey.TASKS.key,
        applicationStep = ApplicationStep.getValue(task.type),
        buttonText = resources.getStringOrDefault(
            when {
                // The certificate check comes first, so a certificate application shows the
                // back-to-service label even when the passed step is a payment step.
                ApplicationTypeKey.getType(task.applicationType) in ApplicationDetailsViewModel.certificateApplication -> R.string.text_back_to_service
                // This tests the passed applicationStep, not the one derived from task.type; a
                // null step, the default, never matches and falls through to the process label.
                applicationStep in arrayOf(
                    ApplicationStep.DARI_PENDING_PAYMENT,
                    ApplicationStep.LEASE_TENANT_PAYMENT,
                    ApplicationStep.LEASE_REG_PAYMENT
                ) -> R.string.application_payment
                else -> R.string.process
            }, ""
        )
    )
    // Exactly one notification is added, so callers always get a list of size one.
    taskList.add(tasks)

    // Returned as an ArrayList so callers can store it directly as a map value typed
    // List<ApplicationField>.
    return taskList
}

/**
 * Builds one HistoryField whose values hold one option per history step, in the given order. The
 * returned list always has exactly one element; for an empty input that element has an empty
 * values list.
 */
fun addApplicationHistory(resources: ResourcesLoader, historySteps: List<ApplicationHistoryStep>): ArrayList<HistoryField> {
    // Outer list returned to callers, which store it as the history map entry.
    val applicationHistoryList = arrayListOf<HistoryField>()
    // Declared with var because the header is created with empty values first and replaced below
    // by a copy that carries the built options.
    var headerField = HistoryField(
        key = ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY.key,
        title = resources.getStringOrDefault(R.string.application_history, ""),
        groupKey = ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY.key,
        values = emptyList()
    )
    // Collects one option per step, in step order.
    val applicationHistoryItems = arrayListOf<HistoryFieldOption>()
    // index marks the last step: with four steps, only the step at index 3 gets isLastStage true.
    historySteps.forEachIndexed { index, details ->
        val title = resources.getStringOrDefault(details.stageKey, details.stageKey)
        // Date and time are both formatted from the same lastUpdatedDate through the two shared
        // formatters.
        val lastModifiedMonth =
            applicationHistoryDateSDF.format(details.lastUpdatedDate)
        // The time shows 12-hour format with an English AM/PM marker, set by the shared formatter.
        val lastUpdatedTime =
            applicationHistoryTimeSDF.format(details.lastUpdatedDate)
        // The initiator name picks the Arabic or English name through ifArabic/then, driven by the
        // loader's language flag.
        val initiatorName =
            details.initiatorNameAr.ifArabic(resources.isAr).then(details.initiatorName)
        // The step type is passed through unchanged for the option.
        val stepKey = details.stepType
        // A stage counts as completed only when its status equals the state string of
        // ApplicationProgressStatus.COMPLETED; any other value, including null, is not completed.
        val isCompleted =
            details.stageStatus == ApplicationProgressStatus.COMPLETED.state

        // A single-step history marks its only step as the last one.
        val isLastStep = (index == historySteps.size - 1)
        // hasMultipleSteps below is true whenever this stage has at least one task in its history
        // list.
        val taskHistoryList = details.applicationTaskHistoryList
        // The title is the stageKey looked up as a resource name, with the raw key as the fallback
        // when no string matches.
        applicationHistoryItems.add(
            HistoryFieldOption(
                key = title,
                date = "$lastModifiedMonth",
                time = "$lastUpdatedTime",
                initiatedBy = initiatorName,
                stepType = stepKey,
                isCompleted = isCompleted,
                isLastStage = isLastStep,
                hasMultipleSteps = taskHistoryList.isNotEmpty(),
                tasks = taskHistoryList.map {
                    // The assignee name is chosen between its Arabic and English forms in the same
                    // way as the stage initiator.
                    val taskName =
                        it.taskAssigneeNameAr.ifArabic(resources.isAr)
                            .then(it.taskAssigneeNameEn)
                    // Start and end stay null when the task has no such date, instead of
                    // formatting a missing value.
                    val startTime =it.taskStartDate?.let { date ->
                        applicationHistoryTaskTimeSDF.format(date) }
                    // The end date uses the same date-and-time format as the start, so both read
                    // alike in the task list.
                    val endTime = it.taskEndDate?.let { date ->
                        applicationHistoryTaskTimeSDF.format(date)
                    }
                    // Turns the raw action type of the task into an ApplicationStepStatus.
                    val taskActionType = ApplicationStepStatus.getValue(it.taskActionType)
                    // Positional arguments: name, start, end and status, in the same order as the
                    // named arguments used in the certificate builder.
                    HistoryTask(taskName, startTime, endTime, taskActionType)
                }
            )
        )
    }

    // The copy keeps the key, title and group of the header and swaps in the filled options.
    headerField = headerField.copy(
        values = applicationHistoryItems
    )
    // The only element of the returned list.
    applicationHistoryList.add(headerField)

    // Callers may pass an empty step list: the header still comes back, with no options.
    return applicationHistoryList
}

/**
 * Builds a party detail row holding only a title and a value; the key and group key are empty
 * strings and the order is 0.
 */
fun getPartyDetailsTextField(
    title: String, partyValue: String
) = TextField("", title, partyValue, "", 0)

/**
 * Turns each party response into one collapsible PMAFirstPartyField under the given group key, in
 * input order. A party without an Emirates ID but with a license number is shown as a company,
 * with Arabic name, license, company email, mobile and passport dates. Any other party gets
 * Emirates ID, the unified number when the ID is null or empty, nationality, email, mobile and
 * passport dates.
 */
fun getPartyDetails(
    loader: ResourcesLoader,
    entityId: String,
    details: List<POAPartyDetailResponse>
): ArrayList<PMAFirstPartyField> {
    // Capacity is set to the number of parties, since exactly one field is added per party.
    val output = ArrayList<PMAFirstPartyField>(details.size)
    // Each response is handled on its own; no state carries over between parties.
    details.forEach { response ->
        val isEmiratesIdEmpty = response.eid.isNullOrBlank()
        // A party with a license number but no Emirates ID is shown as a company
        val showLicenseNumber = isEmiratesIdEmpty && response.licenseNumber != null
        // The party name picks the Arabic or English name through ifArabic/then, and every party
        // gets the same internal workflow title as its header.
        output.add(
            PMAFirstPartyField(
                response.nameAr.ifArabic(loader.isAr).then(response.nameEn),
                loader.getStringOrDefault(R.string.internal_workflow_parties_title, ""),
                ArrayList<TextField>().apply {
                    // Read once for the company branch; there it is never null, because
                    // showLicenseNumber requires it, and ?: "" keeps the field value a plain
                    // String.
                    val licenseNumber = response.licenseNumber
                    // isNullOrBlank treats an ID made only of spaces as missing, so such a party
                    // with a license number also lands in this company branch.
                    if (showLicenseNumber) {
                        // The company branch starts with the Arabic name under the Arabic-name
                        // label.
                        add(
                            TextField(
                                value = response.nameAr ?: "",
                                title = loader.getStringOrDefault(R.string.name_ar_label, "")
                            )
                        )
                        // The license number row follows the name.
                        add(
                            TextField(
                                value = licenseNumber ?: "",
                                title = loader.getStringOrDefault(R.string.license_number_label, "")
                            )
                        )
                        // Company email is used first and the personal email second; an empty
                        // string is shown when both are null.
                        add(
                            TextField(
                                value = response.companyEmail ?: response.email ?: "",
                                title = loader.getStringOrDefault(R.string.account_company_email, "")
                            )
                        )
                        // A missing mobile number shows as an empty string, so the row is still
                        // added.
                        add(
                            TextField(
                                value = response.mobileNumber ?: "",
                                title = loader.getStringOrDefault(R.string.mobile_number_label, "")
                            )
                        )
                        // Passport dates use the shared day/month/year formatter and become an
                        // empty string when missing.
                        add(
                            TextField(
                                value = response.passportIssueDate?.run {
                                    // run makes the date the receiver, so this refers to the
                                    // passport issue date.
                                    applicationHistoryDateSDF.format(this)
                                } ?: "",
                                title = loader.getStringOrDefault(R.string.passport_issue_date, "")
                            )
                        )
                        // The expiry date is handled the same way as the issue date.
                        add(
                            TextField(
                                value = response.passportExpiryDate?.run {
                                    // this is the passport expiry date here.
                                    applicationHistoryDateSDF.format(this)
                                } ?: "",
                                title = loader.getStringOrDefault(R.string.passport_expiry_date, "")
                            )
                        )
                    } else {
                        // In the individual branch, the Emirates ID row is always added, showing
                        // an empty string when the ID is null.
                        add(
                            TextField(
                                value = response.eid ?: "",
                                title = loader.getStringOrDefault(R.string.eid_label, "")
                            )
                        )
                        // This uses isNullOrEmpty, not the isNullOrBlank check above. With a null
                        // ID and no license, the ID row is empty and the unified number row
                        // follows; with an ID made of spaces and no license, the unified row is
                        // not added.
                        if (response.eid.isNullOrEmpty()) {
                            // A missing unified number shows as an empty string.
                            add(
                                TextField(
                                    value = response.unifiedNo ?: "",
                                    title = loader.getStringOrDefault(R.string.uid_label, "")
                                )
                            )
                        }
                        // Nationality is optional: a null nationality object passes null names to
                        // ifArabic/then.
                        add(
                            TextField(
                                value = response.nationality?.nameAr.ifArabic(loader.isAr)
                                    .then(response.nationality?.nameEn),
                                title = loader.getStringOrDefault(R.string.nationality, "")
                            )
                        )
                        // Only the personal email is used here, with no company email fallback.
                        add(
                            TextField(
                                value = response.email ?: "",
                                title = loader.getStringOrDefault(R.string.account_company_email, "")
                            )
                        )
                        // The mobile row mirrors the company branch.
                        add(
                            TextField(
                                value = response.mobileNumber ?: "",
                                title = loader.getStringOrDefault(R.string.mobile_number_label, "")
                            )
                        )
                        // Passport dates for individuals use the same formatting and empty
                        // fallback as for companies.
                        add(
                            TextField(
                                value = response.passportIssueDate?.run {
                                    // this is the passport issue date.
                                    applicationHistoryDateSDF.format(this)
                                } ?: "",
                                title = loader.getStringOrDefault(R.string.passport_issue_date, "")
                            )
                        )
                        // Expiry is the last row for an individual party.
                        add(
                            TextField(
                                value = response.passportExpiryDate?.run {
                                    // this is the passport expiry date.
                                    applicationHistoryDateSDF.format(this)
                                } ?: "",
                                title = loader.getStringOrDefault(R.string.passport_expiry_date, "")
                            )
                        )
                    }
                },
                canCollapse = true,
                groupKey = entityId,
                isCompany = showLicenseNumber
            )
        )
    }
    // One field per input party; an empty input list gives an empty result.
    return output
}

/**
 * Builds the review groups and the fields of each group for a long lease to musataha application.
 */
fun LongLeaseMusatahaApplicationAndPropertyDetailsAndDocuments.toReview(
    isReadOnly: Boolean,
    ui: TaskUI?,
    applicationHistory: List<ApplicationHistoryStep>?,
    applicationStep: ApplicationStep,
    resourcesLoader: ResourcesLoader,
    isArabic: Boolean,
): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
    // A local day/month/year formatter for contract and rent dates in this builder, separate from
    // the shared history formatter but with the same pattern.
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    // A null application type becomes an empty string before the lookup; the type is used only for
    // the application type label below.
    val type = ApplicationTypeKey.getType(applicationDetailsResponse?.applicationType ?: "")
    // mutableMapOf creates a LinkedHashMap, so entries keep the order in which the steps below add
    // them.
    val applicationReviewItems = mutableMapOf<String, List<ApplicationField>>()
    // Holds only the headers; hint, feedback, application details and tasks entries are placed in
    // the map without one.
    val applicationReviewGroups = arrayListOf<ApplicationFieldGroup>()

    // True when the step the caller passes is a tenant or DMT return, or a DMT rejection. It
    // depends only on that argument, unlike the state check below, which reads the response.
    val isReturnedOrRejectedStep = applicationStep in arrayOf(
        ApplicationStep.TENANT_RETURN,
        ApplicationStep.DMT_RETURN,
        ApplicationStep.DMT_REJECT
    )
    // The state read from the response drives both the hint type and the progress status passed to
    // fields.
    val taskState =
        ApplicationProgressStatus.getTaskState(applicationDetailsResponse?.applicationDetails?.progressStatus)
    // A read-only screen never counts as rejected or returned by state, but a return or reject
    // step can still bring in the hint through isReturnedOrRejectedStep.
    val isRejectedOrReturned = !isReadOnly && taskState in arrayOf(
        ApplicationProgressStatus.REJECTED,
        ApplicationProgressStatus.RETURNED
    )

    // Hint string and feedback text for a rejected or returned application; -1 means no hint
    val (hintRes, feedback) = if (!isReturnedOrRejectedStep && !isRejectedOrReturned) {
        // Neither a return or reject step nor a rejected or returned state: no hint and empty
        // feedback, so the two steps below add nothing.
        Pair(-1, "")
    } else {
        // The rejection reason of the application itself takes precedence over any tenant reason.
        val rejectionReason = applicationDetailsResponse?.applicationDetails?.rejectionReason
        if (rejectionReason != null) {
            // The configured reject or return label is taken in the current language; when
            // getTextByLocal gives null, the notes of the reason are used instead.
            val label = rejectionReason.applicationRejectReturnConfig?.labelEn
                .getTextByLocal(rejectionReason.applicationRejectReturnConfig?.labelAr, isArabic)
            // With an application-level reason, the hint asks the initiator to address the issue.
            Pair(R.string.the_initiator_needs_to_address, label ?: rejectionReason.notes)
        } else {
            // Otherwise the first tenant that has a rejection reason supplies the feedback,
            // together with the tenant-reason hint.
            val tenantRejectionReason = applicationDetailsResponse?.tenants
                ?.firstOrNull { it.rejectionReason != null }
                ?.rejectionReason
            // When no tenant has a reason either, the result is the same as having no hint.
            if (tenantRejectionReason != null) Pair(R.string.reason_given_by_the_tenant, tenantRejectionReason) else Pair(-1, "")
        }
    }

    // One order counter for every field in this builder, read with index++, so the first field
    // added gets 0. Example: with hint and feedback, the hint gets 0, the feedback 1 and
    // application details 2.
    var index = 0

    // -1 is the no-hint value set above, so takeIf skips the hint entry.
    hintRes.takeIf { it != -1 }?.let {
        // The hint is stored without a matching header in the group list.
        val key = ApplicationDetailsViewModel.ContractReviewKey.REJECT_CONTRACT.key
        // The hint is a warning when the state is returned and an error in every other case,
        // including when only a return step brought it in.
        applicationReviewItems[key] = listOf(
            HintField(
                title = resourcesLoader.getStringOrDefault(it),
                groupKey = key,
                order = index++,
                hintType = if (taskState == ApplicationProgressStatus.RETURNED) HintType.WARNING else HintType.ERROR
            )
        )
    }

    // The feedback text can be null when the notes fallback is null; a null or empty text adds no
    // feedback entry, while the hint may still be shown.
    feedback?.takeIf { it.isNotEmpty() }?.let {
        // The feedback is stored under its own key, without a header.
        val key = ApplicationDetailsViewModel.ContractReviewKey.REJECT_CONTRACT_FEEDBACK.key
        // The progress status is handed to the feedback field along with the text.
        applicationReviewItems[key] = listOf(
            RejectContractFeedbackField(
                title = it,
                groupKey = key,
                order = index++,
                progressStatus = taskState
            )
        )
    }

    // Application details, tasks and history are built only for editable screens; a read-only view
    // skips all three.
    if (!isReadOnly) {
        // Details are stored without a header in the group list.
        val key = ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_DETAILS.key
        // The title joins the contract-number label and contractNo with a space, and the type
        // label comes from the remote key name of the resolved type.
        applicationReviewItems[key] =
            arrayListOf(
                ApplicationDetailsField(
                    key = key,
                    title = "${resourcesLoader.getStringOrDefault(R.string.contract_no_with_placeholder)} ${applicationDetailsResponse?.contractNo}",
                    groupKey = key,
                    order = index++,
                    applicationType = resourcesLoader.getString(type.getRemoteKey().getName()),
                    applicationStatus = resourcesLoader.getStringOrDefault(applicationDetailsResponse?.applicationDetails?.applicationStatus),
                    progressStatus = taskState,
                    applicationInitiator = applicationDetailsResponse?.applicationDetails?.initiatorName
                        ?.getTextByLocal(applicationDetailsResponse?.applicationDetails?.initiatorNameAr, isArabic)
                        ?: "",
                    applicationSubmissionDate = applicationDetailsResponse?.applicationDetails?.registrationDate
                )
            )

        // Unlike the certificate builder, addTask gets the current step here, so the payment steps
        // can switch the button to the payment label.
        if (ui != null) {
            // Stored without a header, in the same way as application details.
            applicationReviewItems[ApplicationDetailsViewModel.ContractReviewKey.TASKS.key] =
                addTask(ui, resourcesLoader, applicationStep)
        }
        // An empty history is skipped through takeIf, so no header is added for it.
        applicationHistory?.takeIf { it.isNotEmpty() }?.let {
            // The history header goes into the list before the initiator and contract headers.
            applicationReviewGroups.add(
                ApplicationFieldGroup(
                    ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY.key,
                    resourcesLoader.getStringOrDefault(R.string.application_history),
                    null,
                    false
                )
            )
            // The history entry is the single HistoryField built by addApplicationHistory.
            applicationReviewItems[ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY.key] =
                addApplicationHistory(resourcesLoader, it)
        }
    }

    // apply makes applicationDetails the receiver, so initiatorName and initiatorNameAr below are
    // its properties; a null value skips the whole initiator section.
    applicationDetailsResponse?.applicationDetails?.apply {
        // The initiator header is added whether or not the screen is read-only.
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                ApplicationDetailsViewModel.ContractReviewKey.INITIATED_BY.key,
                resourcesLoader.getStringOrDefault(R.string.initiator_information),
                null,
                false
            )
        )
        // The initiator name is chosen through ifArabic/then, and the initiator-name label is
        // passed as ownerOrder.
        applicationReviewItems[ApplicationDetailsViewModel.ContractReviewKey.INITIATED_BY.key] = arrayListOf(
            OwnerField(
                ownerName = initiatorNameAr.ifArabic(!isArabic).then(initiatorName),
                ownerOrder = resourcesLoader.getStringOrDefault(R.string.initiator_name),
                groupKey = ApplicationDetailsViewModel.ContractReviewKey.INITIATED_BY.key,
                order = index++,
            )
        )
    }

    //Contract Details Group
    applicationDetailsResponse?.contractDetails?.apply {
        // The contract details header is added whenever contract details exist, even if every
        // optional field below is null.
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                resourcesLoader.getStringOrDefault(R.string.contract_details),
                null,
                false
            )
        )
        // Each contract field is optional and takes the next index only when present, so skipped
        // fields leave no gaps.
        applicationReviewItems[ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key] =
            arrayListOf<ApplicationField>().apply {
                // The start date uses the local day/month/year formatter.
                contStartDate?.let {
                    add(
                        TextField(
                            "contractStartDate",
                            resourcesLoader.getStringOrDefault(R.string.contract_start_date),
                            dateFormat.format(it),
                            ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                            index++
                        )
                    )
                }
                // toInt drops any fraction, so a period of 25.5 shows as 25.
                contractPeriodYears?.toInt()?.let {
                    add(
                        TextField(
                            "FIELD_CONTRACT_LENGTH",
                            resourcesLoader.getStringOrDefault(R.string.contract_length),
                            it.toString(),
                            ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                            index++
                        )
                    )
                }
                // The end date is independent of start and length; no value is computed from them.
                contEndDate?.let {
                    add(
                        TextField(
                            "contractEndDate",
                            resourcesLoader.getStringOrDefault(R.string.contract_end_date),
                            dateFormat.format(it),
                            ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                            index++
                        )
                    )
                }
                // The years paid in advance get the same whole-number handling as the contract
                // length.
                paidInAdvanceYears?.toInt()?.let {
                    add(
                        TextField(
                            "paid_in_advanced_years",
                            resourcesLoader.getStringOrDefault(R.string.paid_in_advanced_months),
                            it.toString(),
                            ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                            index++
                        )
                    )
                }
                // The annual amount is formatted by formatCurrency and passed to appendCurrency,
                // while the insurance and payment fields below use appendCurrencyAtStart.
                annualAmount?.toDouble()?.let {
                    add(
                        TextField(
                            "annualRentAmount",
                            resourcesLoader.getStringOrDefault(R.string.annual_rent_amount),
                            resourcesLoader.appendCurrency(it.formatCurrency()),
                            ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                            index++
                        )
                    )
                }

                // The total amount is shown in the same currency style as the annual amount.
                totalAmount?.toDouble()?.let {
                    add(
                        TextField(
                            "totalAmount",
                            resourcesLoader.getStringOrDefault(R.string.total_amount),
                            resourcesLoader.appendCurrency(it.formatCurrency()),
                            ApplicationDetailsViewModel.ContractReviewKey.MUSATAHA_CONTRACT_DETAILS.key,
                            index++
                        )
                    )
                }
            }
    }

    //Insurance Details Group
    applicationDetailsResponse?.contractDetails?.apply {
        // A second apply on the same contractDetails builds the insurance section, so its header
        // appears whenever contract details exist, even when all insurance fields are null and its
        // list is empty.
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                resourcesLoader.getStringOrDefault(R.string.insurance_company),
                null,
                false
            )
        )
        // Insurance fields continue the shared index after the contract fields.
        applicationReviewItems[ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key] =
            arrayListOf<ApplicationField>().apply {
                // The English and Arabic company names are shown as two separate rows, not chosen
                // by language.
                insuranceCompanyNameE?.let {
                    add(
                        TextField(
                            "FIELD_INSURANCE_COMPANY_NAME_EN",
                            resourcesLoader.getStringOrDefault(R.string.english_name),
                            it,
                            ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                            index++
                        )
                    )
                }
                // The Arabic name follows the English one when both exist.
                insuranceCompanyNameA?.let {
                    add(
                        TextField(
                            "FIELD_INSURANCE_COMPANY_NAME_AR",
                            resourcesLoader.getStringOrDefault(R.string.arabic_name),
                            it,
                            ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                            index++
                        )
                    )
                }
                // The license number of the insurance company, shown as given.
                insuranceCompanyLicNumber?.let {
                    add(
                        TextField(
                            "FIELD_INSURANCE_LICENCE_NUMBER",
                            resourcesLoader.getStringOrDefault(R.string.license_number),
                            it,
                            ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                            index++
                        )
                    )
                }
                // The source emirate name, shown as given without a language choice.
                insuranceBusinessEmirateName?.let {
                    add(
                        TextField(
                            "FIELD_INSURANCE_SOURCE_EMIRATE",
                            resourcesLoader.getStringOrDefault(R.string.source_emirate),
                            it,
                            ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                            index++
                        )
                    )
                }
                // The address text is shown as given.
                insuranceCompanyAddress?.let {
                    add(
                        TextField(
                            "FIELD_INSURANCE_ADDRESS",
                            resourcesLoader.getStringOrDefault(R.string.address),
                            it,
                            ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                            index++
                        )
                    )
                }
                // The insurance amount puts the currency at the start of the formatted number.
                insuranceAmount?.toDouble()?.let {
                    add(
                        TextField(
                            "FIELD_INSURANCE_ADDRESS",
                            resourcesLoader.getStringOrDefault(R.string.insurance_amount),
                            resourcesLoader.appendCurrencyAtStart(it.formatCurrency()),
                            ApplicationDetailsViewModel.ContractReviewKey.INUSRANCE_COMPANY.key,
                            index++
                        )
                    )
                }

            }
    }

    //Payment Details Group
    applicationDetailsResponse?.paymentBreakDown?.apply {
        // The registration fee key is reused as the group key of every payment row below.
        val key = ApplicationDetailsViewModel.ContractReviewKey.REGISTRATION_FEE_INFO.key
        // The payment header is added whenever a payment breakdown exists.
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                key,
                resourcesLoader.getStringOrDefault(R.string.payment_details),
                null,
                false
            )
        )
        // Rows are added in a fixed sequence: optional registration fee, the rent title, the
        // optional due, before and after blocks, then the grand total.
        applicationReviewItems[key] =
            arrayListOf<ApplicationField>().apply {
                // The registration row and its divider appear only for a positive registration
                // total; a null or zero total adds neither. The title adds the registration
                // percentage, 0.0 when missing, in brackets followed by %.
                registrationTotalAmount?.let { amount ->
                    if (amount > 0) {
                        // Both title and value are bold in the dark green color, in a horizontal
                        // layout.
                        add(
                            TextField(
                                "registration_fee_percentage",
                                resourcesLoader.getStringOrDefault(R.string.registration_fee) + " (" + (registrationPercentage ?: 0.0)
                                    .formatPercentage() + "%)",
                                resourcesLoader.appendCurrencyAtStart(
                                    (registrationTotalAmount ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                orientation = ViewOrientation.HORIZONTAL,
                                titleStyle = ViewStyle(
                                    color = R.color.dark_jungle_green,
                                    textStyle = TextStyle.BOLD
                                ),
                                valueStyle = ViewStyle(
                                    color = R.color.dark_jungle_green,
                                    textStyle = TextStyle.BOLD
                                )
                            )
                        )
                        // A frost-colored divider follows the registration row and takes its own
                        // order slot.
                        add(
                            DividerField(
                                R.dimen.application_divider_width,
                                R.color.frost,
                                key,
                                index++
                            )
                        )
                    }
                }

                // The rent details title is always added, whatever the rent amounts are.
                add(
                    MultipleStyledTextField(
                        listOf(
                            StyledTextField(
                                resourcesLoader.getStringOrDefault(R.string.rent_details),
                                R.color.dark_jungle_green,
                                2131165238,
                                TextStyle.BOLD
                            )
                        ),
                        "FIELD_RENT_DETAILS_TITLE",
                        key,
                        index++
                    )
                )
                // A transparent divider takes an order slot but draws no visible color, adding
                // spacing after the title.
                add(
                    DividerField(
                        R.dimen.application_divider_width,
                        android.R.color.transparent,
                        key,
                        index++
                    )
                )

                //Due Rent
                due?.let { rent ->
                    if ((rent.totalAmount ?: 0.0) > 0) {
                        // The due rent block is added only when its total is positive. It adds the
                        // total, a description with the period, the base amount and VAT, then a
                        // transparent and a frost divider, which takes six order slots.
                        add(
                            TextField(
                                "FIELD_TOTAL_DUE_RENT",
                                resourcesLoader.getStringOrDefault(R.string.total_due_rent),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.totalAmount ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                orientation = ViewOrientation.HORIZONTAL,
                                titleStyle = ViewStyle(
                                    color = R.color.dark_jungle_green,
                                    textStyle = TextStyle.BOLD),
                                valueStyle = ViewStyle(
                                    color = R.color.dark_jungle_green,
                                    textStyle = TextStyle.BOLD)
                            )
                        )
                        // The description puts the period on a new line inside brackets, with the
                        // start and end formatted by the local formatter and separated by " - ".
                        add(
                            MultipleStyledTextField(
                                listOf(
                                    StyledTextField(
                                        text = resourcesLoader.getStringOrDefault(R.string.total_due_rent_desc) + "\n(" +
                                                "${rent.startDate?.let { dateFormat.format(it) }} - " +
                                                "${rent.endDate?.let { dateFormat.format(it) }})",
                                        color = R.color.dark_jungle_green
                                    )
                                ),
                                "FIELD_TOTAL_DUE_RENT_DESC",
                                key,
                                index++,
                            )
                        )

                        // The base amount falls back to 0.0 when missing, so it shows as a
                        // formatted zero.
                        add(
                            TextField(
                                "FIELD_DUE_RENT_SUB",
                                resourcesLoader.getStringOrDefault(R.string.due_rent),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.amount ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                orientation = ViewOrientation.HORIZONTAL,
                                titleStyle = ViewStyle(
                                    color = R.color.primary_medium,
                                ),
                                valueStyle = ViewStyle(
                                    color = R.color.primary_medium,
                                )
                            )
                        )

                        // VAT also falls back to 0.0 and is styled like the base amount.
                        add(
                            TextField(
                                "VAT_FOR_DUE_RENT",
                                resourcesLoader.getStringOrDefault(R.string.vat_title),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.vatCharges ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                orientation = ViewOrientation.HORIZONTAL,
                                titleStyle = ViewStyle(
                                    color = R.color.primary_medium,
                                ),
                                valueStyle = ViewStyle(
                                    color = R.color.primary_medium,
                                )
                            )
                        )
                        // Transparent spacing, then the frost line below, close the due rent
                        // block.
                        add(
                            DividerField(
                                R.dimen.application_divider_width,
                                android.R.color.transparent,
                                key,
                                index++
                            )
                        )
                        // The frost divider separates this block from the next rent block.
                        add(
                            DividerField(
                                R.dimen.application_divider_width,
                                R.color.frost,
                                key,
                                index++
                            )
                        )
                    }
                }

                //Rent Before 2019
                before?.let { rent ->
                    if ((rent.totalAmount ?: 0.0) > 0) {
                        // The before-2019 block, added only for a positive total, uses four order
                        // slots. The literal "2019" is passed as the argument of the label format
                        // string.
                        add(
                            TextField(
                                "FIELD_RENT_BEFORE_2019",
                                String.format(
                                    resourcesLoader.getStringOrDefault(R.string.rent_amount_before),
                                    "2019"
                                ),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.totalAmount ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                orientation = ViewOrientation.HORIZONTAL,
                                titleStyle = ViewStyle(
                                    color = R.color.dark_jungle_green,
                                    textStyle = TextStyle.BOLD),
                                valueStyle = ViewStyle(
                                    color = R.color.dark_jungle_green,
                                    textStyle = TextStyle.BOLD)
                            )
                        )
                        // The paid-till text fills its placeholder with the formatted end date.
                        add(
                            MultipleStyledTextField(
                                listOf(
                                    StyledTextField(
                                        text = String.format(
                                            resourcesLoader.getStringOrDefault(R.string.paid_till),
                                            "${rent.endDate?.let { dateFormat.format(it) }}"
                                        ),
                                        color = R.color.dark_jungle_green
                                    )
                                ),
                                "FIELD_RENT_BEFORE_2019_DESC",
                                key,
                                index++,
                            )
                        )
                        // Transparent spacing after the before-2019 description.
                        add(
                            DividerField(
                                R.dimen.application_divider_width,
                                android.R.color.transparent,
                                key,
                                index++
                            )
                        )
                        // A frost line closes the before-2019 block, matching the due rent block.
                        add(
                            DividerField(
                                R.dimen.application_divider_width,
                                R.color.frost,
                                key,
                                index++
                            )
                        )
                    }
                }

                //Rent After 2019
                after?.let { rent ->
                    if ((rent.totalAmount ?: 0.0) > 0) {
                        // The after-2019 block, added only for a positive total, adds title,
                        // description, accumulated amount and VAT, four order slots and no
                        // dividers.
                        add(
                            TextField(
                                "FIELD_RENT_AFTER_2019",
                                String.format(
                                    resourcesLoader.getStringOrDefault(R.string.due_rent_with_date_in_brackets),
                                    "2019"
                                ),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.totalAmount ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                orientation = ViewOrientation.HORIZONTAL,
                                titleStyle = ViewStyle(
                                    color = R.color.dark_jungle_green,
                                    textStyle = TextStyle.BOLD),
                                valueStyle = ViewStyle(
                                    color = R.color.dark_jungle_green,
                                    textStyle = TextStyle.BOLD)
                            )
                        )
                        // This description ends with an extra newline after the bracketed period,
                        // unlike the due rent description.
                        add(
                            MultipleStyledTextField(
                                listOf(
                                    StyledTextField(
                                        text = resourcesLoader.getStringOrDefault(R.string.accumulated_credit_rent) + "\n(" +
                                                "${rent.startDate?.let { dateFormat.format(it) }}" +
                                                " - " + "${rent.endDate?.let { dateFormat.format(it) }})"
                                                + "\n",
                                        color = R.color.dark_jungle_green
                                    )
                                ),
                                "FIELD_TOTAL_DUE_RENT_DESC",
                                key,
                                index++,
                            )
                        )
                        // The accumulated amount falls back to 0.0 when missing.
                        add(
                            TextField(
                                "ACCUMULATED_AMOUNT",
                                resourcesLoader.getStringOrDefault(R.string.accumulated_amount),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.amount ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                orientation = ViewOrientation.HORIZONTAL,
                                titleStyle = ViewStyle(
                                    color = R.color.primary_medium,
                                ),
                                valueStyle = ViewStyle(
                                    color = R.color.primary_medium,
                                )
                            )
                        )
                        // VAT for the after-2019 period; a missing value shows as a formatted
                        // zero.
                        add(
                            TextField(
                                "VAT_AFTER",
                                resourcesLoader.getStringOrDefault(R.string.vat_title),
                                resourcesLoader.appendCurrencyAtStart(
                                    (rent.vatCharges ?: 0.0).formatCurrency()
                                ),
                                key,
                                index++,
                                orientation = ViewOrientation.HORIZONTAL,
                                titleStyle = ViewStyle(
                                    color = R.color.primary_medium,
                                ),
                                valueStyle = ViewStyle(
                                    color = R.color.primary_medium,
                                )
                            )
                        )
                    }
                }

                // Grand total
                add(
                    TextField(
                        "FIELD_TOTAL_DUE_RENT",
                        resourcesLoader.getStringOrDefault(R.string.total_rent_to_be_paid),
                        resourcesLoader.appendCurrencyAtStart(
                            (if ((totalToBePaidWithRegistrationAmount ?: 0.0) > 0)
                                totalToBePaidWithRegistrationAmount ?: 0.0
                            else 0.00).formatCurrency()
                        ),
                        key,
                        index++,
                        orientation = ViewOrientation.HORIZONTAL,
                        titleStyle = ViewStyle(
                            color = R.color.primary,
                            textStyle = TextStyle.BOLD),
                        valueStyle = ViewStyle(
                            color = R.color.primary,
                            textStyle = TextStyle.BOLD)
                    )
                )
            }
    }

    //Dari Fees
    applicationDetailsResponse?.paymentBreakDown?.apply {

        // DARI_FEES is a literal key rather than a ContractReviewKey, and this header is added
        // whenever a payment breakdown exists.
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                "DARI_FEES",
                resourcesLoader.getStringOrDefault(R.string.dari_fees),
                null,
                false
            )
        )

        // Missing amounts fall back to 0.0, so all three fee rows always show a formatted value.
        val vatOnRegistrationAmount: Double = vatOnRegistration ?: 0.0
        // dariRegAmount feeds the application fee row below.
        val plotToAssociationVatAmount: Double = dariRegAmount ?: 0.0
        // totalDariAmount is shown as given; it is not computed from the two rows above.
        val totalFeeAmount: Double = totalDariAmount ?: 0.0

        // These rows get no order argument from this code, and the list order is fee, VAT, space
        // divider, line divider and total.
        applicationReviewItems["DARI_FEES"] = listOf(
            TextField(
                "PAYMENT_DARI_FEE",
                resourcesLoader.getStringOrDefault(R.string.application_fee),
                resourcesLoader.appendCurrencyAtStart(
                    plotToAssociationVatAmount.formatCurrency()
                ),
                "DARI_FEES",
                orientation = ViewOrientation.HORIZONTAL,

                titleStyle = ViewStyle(
                    color = R.color.dark_jungle_green,
                    textStyle = TextStyle.SEMI_BOLD,
                ), valueStyle = ViewStyle(
                    color = R.color.dark_jungle_green,
                    textStyle = TextStyle.SEMI_BOLD
                )
            ),
            TextField(
                "PAYMENT_DARI_FEE_VAT",
                resourcesLoader.getStringOrDefault(R.string.vat_title),
                resourcesLoader.appendCurrencyAtStart(
                    vatOnRegistrationAmount.formatCurrency()
                ),
                "DARI_FEES",
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    color = R.color.dark_jungle_green,
                    textStyle = TextStyle.SEMI_BOLD,
                ),
                valueStyle = ViewStyle(
                    color = R.color.dark_jungle_green,
                    textStyle = TextStyle.SEMI_BOLD
                )
            ),
            SpaceDividerField("DARI_FEES"),
            LineDividerField("DARI_FEES"),
            TextField(
                "TOTAL_FEE_FIELD",
                resourcesLoader.getStringOrDefault(R.string.total_fee),
                resourcesLoader.appendCurrencyAtStart(
                    totalFeeAmount.formatCurrency()
                ),
                "DARI_FEES",
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(
                    color = R.color.primary,
                    textStyle = TextStyle.SEMI_BOLD
                ),
                valueStyle = ViewStyle(
                    color = R.color.primary,
                    textStyle = TextStyle.SEMI_BOLD
                )
            )
        )
    }

    //Property Information
    propertyDetailsResponse?.let { property ->
        val key = ApplicationDetailsViewModel.ContractReviewKey.PROPERTY_INFORMATION.key
        // The property header is added whenever a property response exists.
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                key,
                resourcesLoader.getStringOrDefault(R.string.contract_property_details),
                null,
                false
            )
        )
        // The property section always holds the same eight rows, each taking the next index, even
        // when their values are null.
        applicationReviewItems[key] =
            arrayListOf<ApplicationField>().apply {
                // Municipality is picked between its English and Arabic names by getTextByLocal.
                add(
                    TextField(
                        "municipalityName",
                        resourcesLoader.getStringOrDefault(R.string.application_municipality),
                        property.muncipalityEn.getTextByLocal(property.muncipalityAr, isArabic),
                        key,
                        index++
                    )
                )
                // District is picked the same way as municipality.
                add(
                    TextField(
                        "districtName",
                        resourcesLoader.getStringOrDefault(R.string.application_district),
                        property.districtEn.getTextByLocal(property.districtAr, isArabic),
                        key,
                        index++
                    )
                )
                // Community is picked between its Arabic and English names through ifArabic/then.
                add(
                    TextField(
                        "community",
                        resourcesLoader.getStringOrDefault(R.string.property_community),
                        property.communityAr.ifArabic(!isArabic).then(property.communityEn),
                        key,
                        index++
                    )
                )
                // The allocation type row shows the land use text, the same value as the land use
                // row below.
                add(
                    TextField(
                        "allocationType",
                        resourcesLoader.getStringOrDefault(R.string.property_allocation_type),
                        property.landUseAr.ifArabic(!isArabic).then(property.landUseEn),
                        key,
                        index++
                    )
                )
                // The land area formats landSize and puts it into the sq_m string; a missing size
                // inserts an empty string.
                add(
                    TextField(
                        "landArea",
                        resourcesLoader.getStringOrDefault(R.string.contract_land_area),
                        resourcesLoader.getString(
                            R.string.sq_m,
                            property.landSize?.formatAreaSize() ?: ""
                        ),
                        key,
                        index++
                    )
                )
                // Same value as the allocation type row, under the land use label.
                add(
                    TextField(
                        "landUse",
                        resourcesLoader.getStringOrDefault(R.string.contract_land_use),
                        property.landUseAr.ifArabic(!isArabic).then(property.landUseEn),
                        key,
                        index++
                    )
                )
                // Construction status is chosen between its Arabic and English names.
                add(
                    TextField(
                        "constructionStatus",
                        resourcesLoader.getStringOrDefault(R.string.application_construction_status),
                        property.constructionStatusAr.ifArabic(!isArabic).then(property.constructionStatusEn),
                        key,
                        index++
                    )
                )
                // The plot address is shown as given, with no language choice.
                add(
                    TextField(
                        "plotAddress",
                        resourcesLoader.getStringOrDefault(R.string.contract_plot_address),
                        property.plotAddress,
                        key,
                        index++
                    )
                )
            }
    }

    //Owner Information
    applicationDetailsResponse?.owners?.takeIf { applicationReviewGroups.size > 0 }?.let { owners ->
        val key = ApplicationDetailsViewModel.ContractReviewKey.OWNER_INFO.key
        // The owners section runs only when owners exist and takeIf finds at least one header
        // already in the list.
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                key,
                resourcesLoader.getStringOrDefault(R.string.contract_owner_details),
                null,
                false
            )
        )
        // Each owner adds five order slots: owner name, two dividers, the represented-by text and
        // the municipality line. Example: two owners take ten consecutive orders.
        applicationReviewItems[key] =
            arrayListOf<ApplicationField>().apply {
                // Owners are shown in the order of the response list.
                owners.forEach { owner ->
                    add(
                        OwnerField(
                            owner.ownerNameEn.ifArabic(!isArabic).then(owner.ownerNameAr),
                            owner.ownerNameAr.ifArabic(!isArabic).then(owner.ownerNameEn),
                            key,
                            index++,
                            true
                        )
                    )
                    // A transparent divider, then a frost one, separate the owner name from the
                    // represented-by line.
                    add(DividerField(2131165194, android.R.color.transparent, key, index++))
                    // The frost divider uses the shared divider height resource.
                    add(DividerField(R.dimen.divider_height, R.color.frost, key, index++))
                    // The represented-by label appears under every owner, not just the first.
                    add(
                        MultipleStyledTextField(
                            listOf(
                                StyledTextField(
                                    text = resourcesLoader.getStringOrDefault(R.string.contract_represented_by)
                                )
                            ),
                            "representedBy",
                            key,
                            index++
                        )
                    )
                    // Each owner is shown as represented by the property's municipality: the
                    // English name followed by a suffix label, and the Arabic name after a prefix
                    // label. Either one is null when the property or that name is missing.
                    val municipalityEn = propertyDetailsResponse?.muncipalityEn?.let {
                        "$it ${resourcesLoader.getStringOrDefault(R.string.municipality_suffix)}"
                    }
                    // The Arabic form puts the label before the municipality name.
                    val municipalityAr = propertyDetailsResponse?.muncipalityAr?.let {
                        "${resourcesLoader.getStringOrDefault(R.string.contract_municipality)} $it"
                    }
                    // ownerName and ownerOrder take the two municipality texts in opposite order,
                    // chosen by ifArabic/then.
                    add(
                        OwnerField(
                            municipalityEn.ifArabic(!isArabic).then(municipalityAr),
                            municipalityAr.ifArabic(!isArabic).then(municipalityEn),
                            key,
                            index++,
                            true
                        )
                    )
                }
            }
    }

    //Tenant Information
    applicationDetailsResponse?.tenants?.takeIf { applicationReviewGroups.size > 0 }?.let { tenants ->
        val key = ApplicationDetailsViewModel.ContractReviewKey.TENANT_INFORMATION.key
        // The Emirates ID and trade license rows carry the ownership key as their group key, while
        // the other tenant rows carry the tenant key.
        val ownershipKey = ApplicationDetailsViewModel.ContractReviewKey.PROPERTY_OWNERSHIP.key
        // The tenant header is added once, whatever the number of tenants.
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                key,
                resourcesLoader.getStringOrDefault(R.string.tenant_info),
                null,
                false
            )
        )
        // Tenant rows continue the shared index after the owner rows.
        applicationReviewItems[key] =
            arrayListOf<ApplicationField>().apply {
                // For each tenant: a name field marked as a company when a trade license exists,
                // then each optional row that is present.
                tenants.forEach { tenant ->
                    add(
                        OwnerField(
                            tenant.nameEn.ifArabic(!isArabic).then(tenant.nameAr),
                            tenant.nameAr.ifArabic(!isArabic).then(tenant.nameEn),
                            key,
                            index++,
                            tenant.tradeLicenseNo != null
                        )
                    )
                    // The Emirates ID or unified number row is skipped when null.
                    tenant.eidNumberOrUnified?.let {
                        add(
                            TextField(
                                "companyID",
                                resourcesLoader.getStringOrDefault(R.string.property_emirates_id),
                                it,
                                ownershipKey,
                                index++
                            )
                        )
                    }
                    // The trade license row is added only for company tenants.
                    tenant.tradeLicenseNo?.let {
                        add(
                            TextField(
                                "tradeLicenseNo",
                                resourcesLoader.getStringOrDefault(R.string.property_trade_licence_number),
                                it,
                                ownershipKey,
                                index++
                            )
                        )
                    }
                    // Nationality is skipped when getTextByLocal finds no text in either language.
                    tenant.nationalityEn.getTextByLocal(tenant.nationalityAr, isArabic)?.let {
                        add(
                            TextField(
                                "natioanlity",
                                resourcesLoader.getStringOrDefault(R.string.employee_nationality),
                                it,
                                key,
                                index++
                            )
                        )
                    }
                    // Email is shown as given when present.
                    tenant.email?.let {
                        add(
                            TextField(
                                "tenantEmail",
                                resourcesLoader.getStringOrDefault(R.string.login_email_title),
                                it,
                                key,
                                index++
                            )
                        )
                    }
                    // Phone is the last tenant row.
                    tenant.phone?.let {
                        add(
                            TextField(
                                "tenantPhone",
                                resourcesLoader.getStringOrDefault(R.string.login_phone_title),
                                it,
                                key,
                                index++
                            )
                        )
                    }
                }
            }
    }

    //Uploaded documents
    documents?.groupBy { it.documentType }?.takeIf { it.isNotEmpty() }?.forEach { (groupKey, groupDocuments) ->
        applicationReviewGroups.add(
            ApplicationFieldGroup(
                groupKey,
                resourcesLoader.getStringOrDefault(groupKey),
                null,
                false
            )
        )
        // All documents in a group already share one type, since the outer groupBy used the same
        // key, so this inner groupBy yields a single entry and each group gets one
        // UploadedDocumentField.
        val uploadedDocuments = arrayListOf<ApplicationField>()
        // applicationId comes from the first document; groupBy never creates an empty list, so
        // index 0 always exists.
        groupDocuments.groupBy { it.documentType }.forEach { (documentType, documentList) ->
            uploadedDocuments.add(
                UploadedDocumentField(
                    key = documentType,
                    docNames = documentList.map { document -> document.documentName },
                    applicationId = documentList[0].applicationId,
                    subKey = documentList.mapNotNull { type -> type.documentSubType },
                    title = resourcesLoader.getStringOrDefault(documentType, documentType),
                    groupKey = groupKey
                )
            )
        }
        // Each document type becomes both a header key and a map key.
        applicationReviewItems[groupKey] = uploadedDocuments
    }
    // Returns headers and the field map; entries such as application details and hints have no
    // header.
    return Pair(applicationReviewGroups, applicationReviewItems)
}

/**
 * Builds the lease review for registration, renewal and amendment applications, returning
 * groupsData to fieldsData. The position counter is reset to 0 at some groups but not at others,
 * and rent details use their own counter.
 */
fun toLeaseReview(
    data: LeasePropertyDetailsAndPropertyAndDocumentResponse,
    task: TaskUI?,
    historyList: List<ApplicationHistoryStep>?,
    resourcesLoader: ResourcesLoader,
    isEnglish: Boolean
): Pair<ArrayList<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {

    // Shared order counter; later groups reset it to zero, so orders are only unique inside those
    // groups.
    var position = 0

    // Lease dates use dashes, unlike the slashes of the shared history formatters.
    val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    // Headers only; banner, hint, details, tasks and property entries have none.
    val groupsData: ArrayList<ApplicationFieldGroup> = ArrayList()
    // LinkedHashMap keeps entries in the order they are put.
    val fieldsData: MutableMap<String, List<ApplicationField>> = LinkedHashMap()

    // The cast requires applicationReviewResponse to be a LeaseApplicationReviewResponse; any
    // other type makes as throw ClassCastException.
    val reviewData = data.applicationReviewResponse as LeaseApplicationReviewResponse
    // The type decides the banner, the contract number in the title, the contract preview and the
    // rent contract number row.
    val appType = ApplicationTypeKey.getType(reviewData.applicationDetails?.applicationType.orEmpty())
    // The task state is read from the application details and can come from a null progress
    // status.
    val taskState = ApplicationProgressStatus.getTaskState(reviewData.applicationDetails?.progressStatus)

    // The reason comes from the first non-null source: tenant, company, application notes, then
    // every owner with a non-empty reason joined as "name: reason" pairs separated by ", ". With
    // owners present but none giving a reason, joinToString returns an empty string, which the
    // check below treats as no reason.
    val rejectionReason: String? =
        reviewData.tenant?.rejectionReason ?: reviewData.companyDetails?.rejectionReason ?: reviewData.applicationDetails?.rejectionReason?.notes
        ?: reviewData.owners?.filter { it.rejectionReason?.isNotEmpty() == true }?.joinToString { owner ->
            "${owner.ownerNameEn.getTextByLocal(owner.ownerNameAr, isEnglish).orEmpty()}: ${owner.rejectionReason}"
        }
        ?: reviewData.companyDetails?.rejectionReason

    // The banner is added only when the response flag is true and the type is registration or
    // renewal; it goes under the empty-string key with no header.
    if(reviewData.showEtisalatBanner == true && appType in listOf(LeaseRegistration, LeaseRenewal)){
        // The banner has an empty second value and is the first entry in the map when present.
        fieldsData.put("", listOf(
            BannerField(
                R.drawable.etisalat_banner_en,
                ""
            )
        ))
    }

    // The hint and feedback appear only when the state is rejected or returned and a non-empty
    // reason exists; otherwise neither is added.
    if (taskState in listOf(ApplicationProgressStatus.REJECTED, ApplicationProgressStatus.RETURNED)) {
        // An empty reason string, such as the owner join with no matches, counts as no reason.
        if(rejectionReason != null && rejectionReason.isNotEmpty()) {
            // Stored without a header, like the other hint entries.
            fieldsData.put(ContractReviewKey.REJECT_CONTRACT.key, arrayListOf(
                HintField(
                    title = resourcesLoader.getStringOrDefault(
                        when (taskState) {
                            // Rejected uses the dear-tenant label; the else branch repeats it and
                            // can only be reached by states outside the two checked above.
                            ApplicationProgressStatus.REJECTED -> R.string.label_dear_tenant
                            // Returned uses its own hint text.
                            ApplicationProgressStatus.RETURNED -> R.string.hint_your_application_returned

                            else -> R.string.label_dear_tenant
                        }
                    ),
                    groupKey = ContractReviewKey.REJECT_CONTRACT.key,
                    hintType = when (taskState) {
                        // Returned gives a warning and rejected an error.
                        ApplicationProgressStatus.RETURNED -> HintType.WARNING
                        else -> HintType.ERROR
                    },
                    order = position++
                )
            ))

            // The reason text becomes the feedback title, with the current state passed along.
            fieldsData.put(ContractReviewKey.REJECT_CONTRACT_FEEDBACK.key, arrayListOf(
                RejectContractFeedbackField(
                    title = rejectionReason,
                    groupKey = ContractReviewKey.REJECT_CONTRACT_FEEDBACK.key,
                    order = position++,
                    progressStatus = taskState
                )
            ))
        }
    }

    // The details entry is always added; its title is empty for LeaseRegistration, otherwise the
    // contract-number label followed by contractNo.
    fieldsData.put(ContractReviewKey.APPLICATION_DETAILS.key, arrayListOf(
        ApplicationDetailsField(
            title = if(appType != LeaseRegistration)
                "${resourcesLoader.getStringOrDefault(R.string.label_contract_number3)} ${reviewData.contractNo}"
            else "",
            applicationType = resourcesLoader.getString(appType.getRemoteKey().getName()),
            key = ContractReviewKey.APPLICATION_DETAILS.key,
            groupKey = ContractReviewKey.APPLICATION_DETAILS.key,
            applicationStatus = resourcesLoader.getStringOrDefault(reviewData.applicationStatus),
            progressStatus = taskState,
            applicationInitiator = reviewData.applicationDetails?.initiatorName?.getTextByLocal(reviewData.applicationDetails?.initiatorNameAr, isEnglish).orEmpty(),
            applicationSubmissionDate = reviewData.applicationDetails?.creationDate,
            order = position++
        )
    ))

    // addTask gets no step here, so its button can only show the back-to-service or the process
    // label.
    if (task != null) fieldsData.put(ContractReviewKey.TASKS.key, addTask(
        task = task,
        resources = resourcesLoader
    ))

    // The history header uses the activity label, not the application history label used
    // elsewhere.
    historyList?.takeIf { it.isNotEmpty() }?.let { list ->
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.APPLICATION_HISTORY.key,
            title = resourcesLoader.getStringOrDefault(R.string.activity),
            null,
            false
        ))
        // The history entry is the single HistoryField from addApplicationHistory.
        fieldsData.put(ContractReviewKey.APPLICATION_HISTORY.key, addApplicationHistory(resourcesLoader, list))
    }

    // The contract preview appears only for the three lease types while the state is in progress,
    // as a button followed by a space divider.
    if (appType in listOf(LeaseRegistration, LeaseAmendment, LeaseRenewal) && taskState == ApplicationProgressStatus.IN_PROGRESS) {
        // CONTRACT_PREVIEW is a literal key shared by the header, the map entry and both fields.
        groupsData.add(ApplicationFieldGroup(
            key = "CONTRACT_PREVIEW",
            title = resourcesLoader.getStringOrDefault(R.string.label_contract_preview),
            null,
            false
        ))

        // The button uses a view icon from the shared drawable resources.
        val button = ButtonField(
            key = "FIELD_CONTRACT_PREVIEW",
            title = resourcesLoader.getStringOrDefault(R.string.label_view_contract),
            groupKey = "CONTRACT_PREVIEW",
            icon = drawable.ic_view
        )
        // The divider height comes from the space divider dimension.
        val divider = SpaceDividerField(
            groupKey = "CONTRACT_PREVIEW",
            dividerHeight = R.dimen.space_divider_height
        )
        // Stored with indexing assignment rather than put; the two are equivalent for this map.
        fieldsData["CONTRACT_PREVIEW"] = listOf(button, divider)
    }

    // Plots come from selectedPlotIds when present, otherwise from the single property response
    // converted to an entity; when both are missing it is null and no property entry is added.
    val plots = reviewData.selectedPlotIds?.map { it.toPropertyEntity() } ?: data.propertyDetailsResponse?.toPropertyEntity()?.let { listOf(it) }

    // No property header is added here, only the map entry. In multi-unit mode, each plot id, or
    // -1 when missing, maps to premise number, premise address and Onwani address rows; associate
    // keeps the last entry for a repeated key, so two plots without ids collapse into one -1
    // entry. Otherwise a single entry is keyed by the property id.
    if (plots != null) fieldsData.put(ContractReviewKey.PROPERTY_INFORMATION.key, listOf(
        AddUnitsField(
            key = "FIELD_SELECTED_PROPERTY",
            values = plots,
            groupKey = ContractReviewKey.PROPERTY_INFORMATION.key,
            propertiesExtraInfo = if(reviewData.isMultiUnit == true) (reviewData.selectedPlotIds?.associate {
                (it.plotId ?: -1L) to listOf(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.label_premise_number),
                        value = it.premiseNumber,
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.byn_premise_address),
                        value = it.premiseAddress,
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.okwani_premise_address),
                        value = reviewData.property?.onwaniAddressEn.getTextByLocal(reviewData.property?.onwaniAddressAr, isEnglish)
                            ?: data.propertyDetailsResponse?.getOnwaniAddress(!isEnglish),
                    )
                )
            } ?: emptyMap())
            else mapOf((data.propertyDetailsResponse?.propertyID ?: -1L) to listOf(
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.label_premise_number),
                    value = reviewData.property?.premiseId?.toString(),
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.byn_premise_address),
                    value = reviewData.property?.premisesAddress,
                ),
                TextField(
                    title = resourcesLoader.getStringOrDefault(R.string.okwani_premise_address),
                    value = reviewData.property?.onwaniAddressEn.getTextByLocal(reviewData.property?.onwaniAddressAr, isEnglish)
                        ?: data.propertyDetailsResponse?.getOnwaniAddress(!isEnglish),
                )
            )),
            isMultiUnits = reviewData.isMultiUnit == true,
            canAdd = false,
        )
    ))

    // The acknowledgement section appears only when acknowledgement details exist.
    reviewData.acknowledgementDetail?.let { detail ->
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_acknowledgement_details),
            null,
            false
        ))

        // Positions inside this group start again from zero
        position = 0

            // Three rows take orders 0, 1 and 2; the date uses the dashed formatter and stays null
            // when missing.
            fieldsData.put(ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key, arrayListOf(
                TextField(
                    key = "acknowledgementEntity",
                    title = resourcesLoader.getStringOrDefault(R.string.label_entity_name),
                    value = detail.entityNameAr.ifArabic(!isEnglish)
                        .then(detail.entityNameEn),
                    order = position++,
                    groupKey = ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key
                ),
                TextField(
                    key = "acknowledgementNo",
                    title = resourcesLoader.getStringOrDefault(R.string.label_acknowledgement_no),
                    value = detail.acknowledgementNo,
                    order = position++,
                    groupKey = ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key
                ),
                TextField(
                    key = "acknowledgementDate",
                    title = resourcesLoader.getStringOrDefault(R.string.label_acknowledgement_date),
                    value = detail.acknowledgementDate?.let { date -> dateFormat.format(date) },
                    order = position++,
                    groupKey = ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key
                )
            ))
    }

    // The tenant section depends only on the tenant object being present.
    if (reviewData.tenant != null) {
        // The tenant header is added before its rows, after the acknowledgement header when there
        // is one.
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.TENANT_INFORMATION.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_tenant_infomrmation),
            null,
            false
        ))

        // Positions inside this group start again from zero
        position = 0

        // listOfNotNull drops the ID row when eidNumberOrUnified is null, and position only goes
        // up for rows that are built, so the orders stay contiguous. The tenant type row carries
        // the property information group key.
        fieldsData.put(ContractReviewKey.TENANT_INFORMATION.key, listOfNotNull(
            TextField(
                key = "tenantType",
                title = resourcesLoader.getStringOrDefault(R.string.label_tenant_type),
                value = resourcesLoader.getStringOrDefault(reviewData.property?.tenantType),
                order = position++,
                groupKey = ContractReviewKey.PROPERTY_INFORMATION.key
            ),
            TextField(
                key = "tenantName",
                title = resourcesLoader.getStringOrDefault(R.string.label_tenant_name_),
                value = reviewData.tenant?.tenantName.getTextByLocal(reviewData.tenant?.tenantNameAr, isEnglish),
                order = position++,
                groupKey = ContractReviewKey.TENANT_INFORMATION.key
            ),
            reviewData.tenant?.eidNumberOrUnified?.let { eidNumberOrUnified ->
                TextField(
                    key = "tenantID",
                    title = resourcesLoader.getStringOrDefault(R.string.hint_emirates_id),
                    value = eidNumberOrUnified,
                    order = position++,
                    groupKey = ContractReviewKey.TENANT_INFORMATION.key
                )
            },
            TextField(
                key = "tenantMobile",
                title = resourcesLoader.getStringOrDefault(R.string.label_phone),
                value = reviewData.tenant?.tenantPhone,
                order = position++,
                groupKey = ContractReviewKey.TENANT_INFORMATION.key
            ),
            TextField(
                key = "tenantEmail",
                title = resourcesLoader.getStringOrDefault(R.string.label_tenant_email),
                value = reviewData.tenant?.tenantEmail,
                order = position++,
                groupKey = ContractReviewKey.TENANT_INFORMATION.key
            )
        ))
    }

    // Company details add two headers: company information and representative.
    if (reviewData.companyDetails != null) {
        // The company header comes after the tenant header when both exist.
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.COMPANY_INFORMATION.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_comapny_information),
            null,
            false
        ))

        // Positions inside this group start again from zero
        position = 0

        // Four company rows take orders 0 to 3.
        fieldsData.put(ContractReviewKey.COMPANY_INFORMATION.key, arrayListOf(
            TextField(
                key = "tradeLicenseNo",
                title = resourcesLoader.getStringOrDefault(R.string.label_trade_license_number),
                value = reviewData.companyDetails?.tradeLicenseNo,
                order = position++,
                groupKey = ContractReviewKey.COMPANY_INFORMATION.key
            ),
            TextField(
                key = "companyName",
                title = resourcesLoader.getStringOrDefault(R.string.company_nametitle),
                value = reviewData.companyDetails?.companyName.getTextByLocal(reviewData.companyDetails?.companyNameAr, isEnglish),
                order = position++,
                groupKey = ContractReviewKey.COMPANY_INFORMATION.key
            ),
            TextField(
                key = "compPhone",
                title = resourcesLoader.getStringOrDefault(R.string.title_mobile_phone),
                value = reviewData.companyDetails?.phone,
                order = position++,
                groupKey = ContractReviewKey.COMPANY_INFORMATION.key
            ),
            TextField(
                key = "compEmail",
                title = resourcesLoader.getStringOrDefault(R.string.email_hint),
                value = reviewData.companyDetails?.email,
                order = position++,
                groupKey = ContractReviewKey.COMPANY_INFORMATION.key
            )
        ))

        // The representative header directly follows the company header.
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.COMPANY_REPRESENTATIVE_DETAILS.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_company_rep_detail),
            null,
            false
        ))

        // Reset again, so the two representative rows take 0 and 1.
        position = 0

        // The representative name and ID are shown as given.
        fieldsData.put(ContractReviewKey.COMPANY_REPRESENTATIVE_DETAILS.key, arrayListOf(
            TextField(
                key = "repName",
                title = resourcesLoader.getStringOrDefault(R.string.label_name),
                value = reviewData.companyDetails?.representativeName,
                order = position++,
                groupKey = ContractReviewKey.COMPANY_REPRESENTATIVE_DETAILS.key
            ),

            TextField(
                key = "repId",
                title = resourcesLoader.getStringOrDefault(R.string.label_representative_id),
                value = reviewData.companyDetails?.representativeID,
                order = position++,
                groupKey = ContractReviewKey.COMPANY_REPRESENTATIVE_DETAILS.key
            )
        ))
    }

    // The lessor section runs when a primary lessor or an owner list exists. position is not reset
    // here, so after the representative rows the first lessor row gets 2.
    if (reviewData.primaryLessor != null || reviewData.owners != null) {
        // The lessor header comes after the company headers.
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_lessor_detail),
            null,
            false
        ))

        // Rows are built inside apply so the choice between primary lessor and owners can be made
        // in one list.
        fieldsData.put(ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key, arrayListOf<ApplicationField>().apply {
            // A primary lessor takes precedence; owners are listed only when there is no primary
            // lessor.
            if (reviewData.primaryLessor != null) {
                // The Arabic name goes in ownerName and the English name in ownerOrder; both
                // become empty strings when missing.
                add(
                    OwnerField(
                        groupKey = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
                        ownerName = reviewData.primaryLessor?.nameAr.orEmpty(),
                        ownerOrder = reviewData.primaryLessor?.name.orEmpty(),
                        order = position++,
                    ),
                )
                // The lessor ID is shown under the Emirates number label.
                add(
                    TextField(
                        key = "IDNumber",
                        title = resourcesLoader.getStringOrDefault(R.string.label_emirates_number),
                        value = reviewData.primaryLessor?.lessorId,
                        order = position++,
                        groupKey = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key
                    )
                )

                // Email is added even when null.
                add(
                    TextField(
                        key = "lessorEmail",
                        title = resourcesLoader.getStringOrDefault(R.string.label_email),
                        value = reviewData.primaryLessor?.email,
                        order = position++,
                        groupKey = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key
                    )
                )

                // Phone is added even when null.
                add(
                    TextField(
                        key = "lessorPhone",
                        title = resourcesLoader.getStringOrDefault(R.string.label_phone),
                        value = reviewData.primaryLessor?.mobileNumber,
                        order = position++,
                        groupKey = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key
                    )
                )
            } else
                reviewData.owners?.forEach { owner->
                    if (owner.ownerNameEn != null) {
                        // An owner name field is added only when the English name exists; the
                        // Arabic name falls back to an empty string.
                        add(
                            OwnerField(
                                groupKey = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
                                ownerName = owner.ownerNameAr ?: "",
                                ownerOrder = owner.ownerNameEn,
                                order = position++
                            )
                        )
                    }
                    // The ID row is always added; its label is Emirates ID without a trade license
                    // and trade license otherwise, and its value is eidOrUnified with the license
                    // as fallback.
                    add(
                        TextField(
                            key = "IDNumber",
                            title = resourcesLoader.getStringOrDefault(if (owner.tradeLicenseNumber == null) R.string.hint_emirates_id else R.string.label_trade_license_no),
                            value = owner.eidOrUnified ?: owner.tradeLicenseNumber,
                            order = position++,
                            groupKey = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key
                        )
                    )

                    // Owner email is added only when present, unlike the primary lessor rows.
                    if (owner.email != null) {
                        add(
                            TextField(
                                key = "lessorEmail",
                                title = resourcesLoader.getStringOrDefault(R.string.label_email),
                                value = owner.email,
                                order = position++,
                                groupKey = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key
                            )
                        )
                    }

                    // Owner phone is added only when present.
                    if (owner.phoneNumber != null) {
                        add(
                            TextField(
                                key = "lessorPhone",
                                title = resourcesLoader.getStringOrDefault(R.string.label_phone),
                                value = owner.phoneNumber,
                                order = position++,
                                groupKey = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key
                            )
                        )
                    }
                }

        })
    }

    // The primary contact section appears only when a primary contact exists, continuing the
    // current position.
    if (reviewData.primaryContact != null) {
        // The primary contact header comes after the lessor header.
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.PRIMARY_CONTACT.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_primary_contct),
            null,
            false
        ))

        // ownerName and ownerOrder take the two names in opposite order through getTextByLocal;
        // the email and phone rows have empty keys.
        fieldsData.put(ContractReviewKey.PRIMARY_CONTACT.key, arrayListOf(
            OwnerField(
                groupKey = ContractReviewKey.PRIMARY_CONTACT.key,
                ownerName = reviewData.primaryContact?.nameEn.getTextByLocal(reviewData.primaryContact?.nameAr, isEnglish).orEmpty(),
                ownerOrder = reviewData.primaryContact?.nameAr.getTextByLocal(reviewData.primaryContact?.nameEn, isEnglish).orEmpty(),
                order = position++
            ),

            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.label_email),
                value = reviewData.primaryContact?.email,
                order = position++,
                groupKey = ContractReviewKey.PRIMARY_CONTACT.key
            ),

            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.label_phone),
                value = reviewData.primaryContact?.mobile,
                order = position++,
                groupKey = ContractReviewKey.PRIMARY_CONTACT.key
            )
        ))
    }

    // The occupants section appears whenever the list is not null, even an empty one.
    if (reviewData.occupants != null) {
        // The header goes in before the occupant rows are built.
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.OCCUPANT.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_occupant_details),
            null,
            false
        ))

        // flatMap builds each occupant's rows and the spread operator passes them as the elements
        // of one list; a null list spreads an empty array.
        fieldsData.put(ContractReviewKey.OCCUPANT.key, arrayListOf(
            *reviewData.occupants?.flatMap { occupant->
                arrayListOf<ApplicationField>().apply {
                    // In multi-unit mode, each occupant starts with a bold "unitNumber -
                    // unitRegNumber" line.
                    if (reviewData.isMultiUnit == true) {
                        // This line has an empty key and no order argument.
                        add(MultipleStyledTextField(
                            texts = listOf(
                                StyledTextField(
                                    text = "${occupant.unitNumber} - ",
                                    color = R.color.textColorPrimary,
                                    textSize = R.dimen.text_size_medium,
                                    textStyle = TextStyle.BOLD
                                ),
                                StyledTextField(
                                    text = occupant.unitRegNumber ?: "",
                                    color = R.color.textColorPrimary,
                                    textSize = R.dimen.text_size_medium,
                                    textStyle = TextStyle.BOLD
                                )
                            ),
                            key = "",
                            groupKey = ContractReviewKey.OCCUPANT.key
                        ))
                    }
                    // The occupant name field picks the Arabic or English name through
                    // ifArabic/then, with the occupant label as ownerOrder.
                    add(OwnerField(
                        ownerName = occupant.occupantNameAr.ifArabic(resourcesLoader.isAr)
                            .then(occupant.occupantName),
                        ownerOrder = resourcesLoader.getStringOrDefault(R.string.label_occupant_name),
                        groupKey = ContractReviewKey.OCCUPANT.key
                    ))
                        // ID, email and relation rows are each added only when present and advance
                        // the shared position.
                        if (occupant.occupantID != null) {
                            // The ID row continues the position left by the earlier sections.
                            add(
                                TextField(
                                    key = "occ_id",
                                    title = resourcesLoader.getStringOrDefault(R.string.label_id),
                                    value = occupant.occupantID,
                                    order = position++,
                                    groupKey = ContractReviewKey.OCCUPANT.key
                                )
                            )
                        }

                        // Email is skipped when null.
                        if (occupant.email != null) {
                            // The email label reuses the email hint string.
                            add(
                                TextField(
                                    key = "occ_email",
                                    title = resourcesLoader.getStringOrDefault(R.string.email_hint),
                                    value = occupant.email,
                                    order = position++,
                                    groupKey = ContractReviewKey.OCCUPANT.key
                                )
                            )
                        }

                        // The relationship is shown as given.
                        if (occupant.occupantRelationShip != null) {
                            // The relation row is the last row for each occupant.
                            add(
                                TextField(
                                    key = "occ_relation",
                                    title = resourcesLoader.getStringOrDefault(R.string.label_occ_relation),
                                    value = occupant.occupantRelationShip,
                                    order = position++,
                                    groupKey = ContractReviewKey.OCCUPANT.key
                                )
                            )
                        }
                }
            }?.toTypedArray() ?: arrayOf()
        ))
    }

    // Rent details are only built when the response has them.
    reviewData.rentDetails?.let { rentDetails ->
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.RENT_DETAILS.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_rent_details),
            null,
            false
        ))

        // Rent details keep their own position counter
        var rentPosition = 0

        // listOfNotNull drops the rows built as null; the contract number row is included only for
        // types other than LeaseRegistration and only when contractNo exists.
        fieldsData.put(ContractReviewKey.RENT_DETAILS.key, listOfNotNull(
            if(appType != LeaseRegistration)
                reviewData.contractNo
                    ?.let {
                        // The contract number takes order 0 when present, otherwise the contract
                        // type row starts at 0.
                        TextField(
                            key = "contractNumber",
                            title = resourcesLoader.getStringOrDefault(R.string.label_contract_number3),
                            value = it,
                            order = rentPosition++,
                            groupKey = ContractReviewKey.RENT_DETAILS.key
                        )
                    }
            else null,

            TextField(
                key = "contactType",
                title = resourcesLoader.getStringOrDefault(R.string.contract_type),
                value = resourcesLoader.getStringOrDefault(reviewData.property?.contractType),
                order = rentPosition++,
                groupKey = ContractReviewKey.PROPERTY_INFORMATION.key
            ),

            TextField(
                key = "totalAmount",
                title = resourcesLoader.getStringOrDefault(R.string.label_total_rent_amount),
                value = resourcesLoader.getString(R.string.label_aed_amount, rentDetails.totalAmount.formatCurrency(), resourcesLoader.getString(R.string.label_aed)?:""),
                order = rentPosition++,
                groupKey = ContractReviewKey.RENT_DETAILS.key
            ),

            TextField(
                key = "contractStartDate",
                title = resourcesLoader.getStringOrDefault(R.string.label_contract_start_date),
                value = rentDetails.contStartDate?.let { date -> dateFormat.format(date) },
                order = rentPosition++,
                groupKey = ContractReviewKey.RENT_DETAILS.key
            ),

            TextField(
                key = "contractEndDate",
                title = resourcesLoader.getStringOrDefault(R.string.label_contract_end_date),
                value = rentDetails.contEndDate?.let { date -> dateFormat.format(date) },
                order = rentPosition++,
                groupKey = ContractReviewKey.RENT_DETAILS.key
            ),

            if(reviewData.closedDate != null) {
                // Only one end-type date is shown, checked in the order closed, cancellation,
                // termination; all three use the same key.
                TextField(
                    key = "FIELD_CONTRACT_DATE",
                    title = resourcesLoader.getStringOrDefault(R.string.label_closed_date),
                    value = dateFormat.format(reviewData.closedDate),
                    order = rentPosition++,
                    groupKey = ContractReviewKey.RENT_DETAILS.key
                )
            } else if(reviewData.cancelDate != null) {
                // The cancellation date is used only when there is no closed date.
                TextField(
                    key = "FIELD_CONTRACT_DATE",
                    title = resourcesLoader.getStringOrDefault(R.string.label_cancellation_date),
                    value = dateFormat.format(reviewData.cancelDate),
                    order = rentPosition++,
                    groupKey = ContractReviewKey.RENT_DETAILS.key
                )
            } else if(reviewData.terminatedDate != null) {
                // The termination date is used only when neither earlier date exists.
                TextField(
                    key = "FIELD_CONTRACT_DATE",
                    title = resourcesLoader.getStringOrDefault(R.string.label_termination_date),
                    value = dateFormat.format(reviewData.terminatedDate),
                    order = rentPosition++,
                    groupKey = ContractReviewKey.RENT_DETAILS.key
                )
            } else null,


            rentDetails.gracePeriod?.takeIf { it.toInt() > 0 }
                ?.let {
                    // The grace period row is shown only for a value above zero.
                    TextField(
                        key = "gracePeriod",
                        title = resourcesLoader.getStringOrDefault(R.string.byn_applications_grace_period),
                        value = it.toString(),
                        order = rentPosition++,
                        groupKey = ContractReviewKey.RENT_DETAILS.key
                    )
                },

            rentDetails.gracePeriod?.takeIf { it.toInt() > 0 }
                ?.let {
                    // The actual end date adds the grace period to the end date, multiplying days
                    // by 86400000 milliseconds; a grace period of 10 adds 864000000 ms, ten days.
                    // The hint states the extra days through a plural string.
                    TextField(
                        key = "contractActualEndDate",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_end_date),
                        value = reviewData.rentDetails?.contEndDate?.let { endDate -> dateFormat.format(it * 86400000L + endDate.time) },
                        hint = resourcesLoader.getString(R.string.additional_grace_period_days,
                            resourcesLoader.getQuantityString(R.plurals.label_days, it.toInt(), it.toString())?:""),
                        order = rentPosition++,
                        groupKey = ContractReviewKey.RENT_DETAILS.key
                    )
                },

            rentDetails.contractDuration?.let { duration ->
                TextField(
                    key = "FIELD_CONTRACT_LENGTH",
                    title = resourcesLoader.getStringOrDefault(R.string.label_contract_litho),
                    value = arrayOf(
                        duration.year?.takeIf { it.toInt() > 0 }?.let{
                            // Year, month and day parts above zero are joined with ", "; with 1
                            // year, 6 months and 0 days only the first two parts appear.
                            resourcesLoader.getQuantityString(R.plurals.lable_year, it.toInt(), it.toInt().toString())
                        },
                        duration.months?.takeIf { it.toInt() > 0 }?.let{
                            // Months follow years in the joined text.
                            resourcesLoader.getQuantityString(R.plurals.lable_month, it.toInt(), it.toInt().toString())
                        },
                        duration.days?.takeIf { it.toInt() > 0 }?.let{
                            // Days come last; all three parts at zero give an empty string.
                            resourcesLoader.getQuantityString(R.plurals.label_days, it.toInt(), it.toInt().toString())
                        }
                    ).filterNotNull().joinToString { it },
                    order = rentPosition++,
                    groupKey = ContractReviewKey.RENT_DETAILS.key
                )
            },

            rentDetails.annualRentAmount?.let {
                // The annual rent goes into the amount string together with the AED label, or an
                // empty string when that label is missing.
                TextField(
                    key = "annualRentAmount",
                    title = resourcesLoader.getStringOrDefault(R.string.label_annual_rent_amount),
                    value = resourcesLoader.getString(R.string.label_aed_amount, it.toDouble().formatCurrency(), resourcesLoader.getString(R.string.label_aed)?:""),
                    order = rentPosition++,
                    groupKey = ContractReviewKey.RENT_DETAILS.key
                )
            },

            rentDetails.deposit?.let {
                // The deposit uses the same amount string as the annual rent.
                TextField(
                    key = "Deposit",
                    title = resourcesLoader.getStringOrDefault(R.string.label_deposit),
                    value = resourcesLoader.getString(R.string.label_aed_amount, it.toDouble().formatCurrency(), resourcesLoader.getString(R.string.label_aed)?:""),
                    order = rentPosition++,
                    groupKey = ContractReviewKey.RENT_DETAILS.key
                )
            },

            TextField(
                key = "paymentMethod",
                title = resourcesLoader.getStringOrDefault(R.string.byn_renew_int_payment_method),
                value = resourcesLoader.getStringOrDefault(rentDetails.paymentMethod),
                order = rentPosition++,
                groupKey = ContractReviewKey.RENT_DETAILS.key
            ),

            TextField(
                key = "numberOfInstallment",
                title = resourcesLoader.getStringOrDefault(R.string.byn_renew_int_number_of_installment),
                value = resourcesLoader.getStringOrDefault(rentDetails.noOfInstallments),
                order = rentPosition++,
                groupKey = ContractReviewKey.RENT_DETAILS.key
            ),

            rentDetails.adwaTypeId?.let {
                    // adwaTypeId is looked up as a resource name and shown as the added service
                    // charges value.
                    TextField(
                        key = "adwea",
                        title = resourcesLoader.getStringOrDefault(R.string.added_service_charges),
                        value = resourcesLoader.getStringOrDefault(it),
                        order = rentPosition++,
                        groupKey = ContractReviewKey.RENT_DETAILS.key
                    )
                },

            reviewData.municipalityCharges?.let {
                // The municipality fee row carries a hint about paying the fee at registration.
                TextField(
                    key = "municpalityFee",
                    title = resourcesLoader.getStringOrDefault(R.string.label_municipality_fees),
                    value = resourcesLoader.getString(R.string.label_aed_amount, it.toDouble().formatCurrency(), resourcesLoader.getString(R.string.label_aed)?:""),
                    hint = resourcesLoader.getStringOrDefault(R.string.pay_municipality_fee_at_registration_),
                    order = rentPosition,
                    groupKey = ContractReviewKey.RENT_DETAILS.key
                )
            },

            TextField(
                key = "petAllowed",
                title = resourcesLoader.getStringOrDefault(R.string.sa_dist_auth_pet_allowed_hint),
                value = if(rentDetails.isPetAllowed == true) resourcesLoader.getStringOrDefault(R.string.label_yes)
                else resourcesLoader.getStringOrDefault(R.string.label_no),
                groupKey = ContractReviewKey.RENT_DETAILS.key
            ),

            TextField(
                key = "multipleLicenseAllowed",
                title = resourcesLoader.getStringOrDefault(R.string.byn_pre_application_multi_license_allwoed_hint),
                value = if(rentDetails.isMultiLicenseAllowed == true) resourcesLoader.getStringOrDefault(R.string.label_yes)
                else resourcesLoader.getStringOrDefault(R.string.label_no),
                groupKey = ContractReviewKey.RENT_DETAILS.key
            )
        ))
    }

    // Each document type gets its own header and map entry, titled by looking up the type as a
    // resource name.
    data.documents?.let { documents->
        documents.groupBy { it.documentType }.takeIf { it.isNotEmpty() }
            ?.let {
                // Each group key is a document type.
                it.forEach {(key, value)->
                    groupsData.add(
                        ApplicationFieldGroup(
                            key = key,
                            title = resourcesLoader.getStringOrDefault(key),
                            null,
                            false
                        )
                    )

                    // A fresh list per group, stored under the same key.
                    val documentFields = arrayListOf<ApplicationField>()
                    // The group already holds one type, so this yields a single
                    // UploadedDocumentField listing every document name and subtype.
                    value.groupBy { document -> document.documentType }.forEach { (documentType, typeDocuments) ->
                        documentFields.add(
                            UploadedDocumentField(
                                key = documentType,
                                groupKey = key,
                                subKey = typeDocuments.mapNotNull { documentUploadResponse -> documentUploadResponse.documentSubType },
                                docNames = typeDocuments.map { documentUploadResponse -> documentUploadResponse.documentName },
                                title = resourcesLoader.getStringOrDefault(documentType, documentType),
                                applicationId = typeDocuments[0].applicationId
                            )
                        )
                    }
                    // Stored under the type key, which is also the header key.
                    fieldsData.put(key, documentFields)
                }
            }
    }

    // The appendix section appears whenever the appendix list is not null.
    reviewData.appendixes?.let { appendixes ->
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.APPENDIX.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_appendix),
            null,
            false
        ))

        // A single field carries all appendix texts, each with its Arabic and English version.
        fieldsData.put(ContractReviewKey.APPENDIX.key, arrayListOf(
            AddedAppendixField(
                key = "appendix",
                groupKey = ContractReviewKey.APPENDIX.key,
                values = appendixes.map { AppendixData(textAr = it.appendixAr, textEn = it.appendixEn) }
            )
        ))
    }

    // The pair is built with the infix to.
    return groupsData to fieldsData
}

@Suppress("CyclomaticComplexMethod", "LongMethod", "ComplexMethod")
fun toReview(
    response: PmaApplicationDetailsWithDocumentResponse,
    breakdown: PaymentBreakdown?,
    ui: TaskUI?,
    list: List<ApplicationHistoryStep>?,
    resourcesLoader: ResourcesLoader,
    applicationStep: ApplicationStep,
    disableTasks: Boolean = false
): Pair<ArrayList<ApplicationFieldGroup>, MutableMap<String, List<ApplicationField>>> {
    // mutableMapOf creates a LinkedHashMap, so entries keep their insertion order.
    val reviewFields = mutableMapOf<String, List<ApplicationField>>()
    // Headers, appended in the order of the sections below.
    val sections = arrayListOf<ApplicationFieldGroup>()

    // Most steps below read from this nullable details object.
    val pmaDetailsResponse = response.pmaApplicationDetails
    // A null type becomes an empty string before the lookup.
    val applicationType =
        ApplicationTypeKey.getType(pmaDetailsResponse?.applicationType ?: "")
    // The raw progress status feeds the state used for rejection and preview decisions.
    val progressStatus = pmaDetailsResponse?.applicationDetails?.progressStatus
    // The resolved state decides rejection, return and the in-progress preview.
    val state = ApplicationProgressStatus.getTaskState(progressStatus)
    // Group position of the "Initiated by" section; moves down when the rejection feedback is shown
    var sectionIndex = 1
    // Rejected state gives the error hint below.
    val isContractRejected = state == ApplicationProgressStatus.REJECTED
    // Returned state gives the warning hint and the address-this text.
    val isContractReturned = state == ApplicationProgressStatus.RETURNED
    // disableTasks turns off the state-based rejection check; return steps can still show the
    // feedback below.
    val isContractReturnedOrRejected = !disableTasks && (isContractRejected || isContractReturned)

    /**  Application Status **/
    if (disableTasks) {
        // The compact header joins the contract label with the contract number, using the parent
        // contract number when the PMA has none.
        val base = resourcesLoader.getStringOrDefault(R.string.contract)
        val contractNo =
            pmaDetailsResponse?.contractNo ?: pmaDetailsResponse?.parentPma?.parentPmaContractNo

        val contractNoString = "$base $contractNo"

        // The type label is looked up by the remote key string, with the key itself as the
        // fallback.
        val applicationTypeKey = applicationType.getRemoteKey().key
        val applicationTypeString = resourcesLoader.getStringOrDefault(applicationTypeKey, applicationTypeKey)
        // Stored under the empty-string key with no header: type label as ownerName, contract text
        // as ownerOrder.
        reviewFields[""] = listOf(
            OwnerField(
                ownerName = applicationTypeString,
                ownerOrder = contractNoString,
                groupKey = ""
            )
        )

        sections.add(
            ApplicationFieldGroup(
                key = "INITIATED_BY",
                title = resourcesLoader.getStringOrDefault(R.string.initiated_by)
            )
        )
        // Initiator names for the compact header.
        val fields = mutableListOf<ApplicationField>()
        val initiatorNameAr = pmaDetailsResponse?.applicationDetails?.initiatorNameAr
        val initiatorNameEn = pmaDetailsResponse?.applicationDetails?.initiatorName
        // The primary and secondary names take the Arabic and English names in opposite order
        // through ifArabic/then.
        val primaryName = initiatorNameAr.ifArabic(resourcesLoader.isAr).then(initiatorNameEn)
        val secondaryName = initiatorNameEn.ifArabic(resourcesLoader.isAr).then(initiatorNameAr)

        fields.add(
            OwnerField(
                ownerName = primaryName,
                ownerOrder = secondaryName,
                groupKey = "INITIATED_BY"
            )
        )
        reviewFields["INITIATED_BY"] = fields
    } else {
        // The full details entry is stored without a header.
        reviewFields[ContractReviewKey.APPLICATION_DETAILS.key] = mutableListOf<ApplicationField>().apply {
            // The type label is the application type for a main-level PMA and the sub PMA label
            // otherwise.
            add(
                ApplicationDetailsField(
                    title = resourcesLoader.getStringOrDefault(ContractReviewKey.APPLICATION_DETAILS.key),
                    key = ContractReviewKey.APPLICATION_DETAILS.key,
                    groupKey = ContractReviewKey.APPLICATION_DETAILS.key,
                    applicationType = if (PMALevel.getPMALevel(pmaDetailsResponse?.pmaLevel) == PMALevel.MAIN)
                        resourcesLoader.getString(applicationType.getRemoteKey().getName())
                    else
                        resourcesLoader.getString(R.string.sub_PMA),
                    applicationStatus = resourcesLoader.getStringOrDefault(
                        pmaDetailsResponse?.applicationDetails?.applicationStatus,
                        pmaDetailsResponse?.applicationDetails?.applicationStatus
                    ),
                    progressStatus = state,
                    applicationInitiator = pmaDetailsResponse?.applicationDetails?.initiatorName.orEmpty(),
                    applicationSubmissionDate = pmaDetailsResponse?.applicationDetails?.creationDate
                )
            )
        }
    }

    /** Reject Contract Feedback **/
    if (applicationStep in arrayOf(
            ApplicationStep.PMA_RETURN,
            ApplicationStep.OWNER_RETURN,
            ApplicationStep.PMC_SIGNATORY_RETURN,
            ApplicationStep.BANK_RETURN
        ) || isContractReturnedOrRejected
    ) {
        // The reason comes from the first source that exists: individual party, company party, the
        // first owner with a non-empty reason, then the notes of the application.
        val rejectionReason = pmaDetailsResponse?.individualParty?.rejectionReason
            ?: pmaDetailsResponse?.companyParty?.rejectionReason
            ?: response.pmaApplicationDetails?.owners?.find { !it.rejectionReason.isNullOrEmpty() }?.rejectionReason
            ?: response.pmaApplicationDetails?.applicationDetails?.rejectionReason?.notes

        // The hint has a fixed order of 1, and the feedback below has 2.
        reviewFields[ContractReviewKey.REJECT_CONTRACT.key] = mutableListOf<ApplicationField>().apply {
            add(
                HintField(
                    resourcesLoader.getStringOrDefault(
                        if (isContractReturned) R.string.initiator_need_to_address_this
                        else R.string.this_application_has_been_rejected
                    ),
                    ContractReviewKey.REJECT_CONTRACT.key,
                    1,
                    hintType = if (isContractReturned) HintType.WARNING else HintType.ERROR,
                )
            )
        }

        // A missing reason still adds the feedback field, with an empty title.
        reviewFields[ContractReviewKey.REJECT_CONTRACT_FEEDBACK.key] = mutableListOf<ApplicationField>().apply {
            add(
                RejectContractFeedbackField(
                    rejectionReason ?: "",
                    ContractReviewKey.REJECT_CONTRACT_FEEDBACK.key,
                    2,
                    progressStatus = state
                )
            )
        }
        // Moves the initiated-by order from 1 to 3, after the hint and the feedback.
        sectionIndex = 3
    }

    /** Tasks **/
    if (!disableTasks && ui != null)
        // Tasks are added only when tasks are enabled and a task is given, passing the current
        // step to addTask.
        reviewFields[ContractReviewKey.TASKS.key] = addTask(ui, resourcesLoader, applicationStep)

    /** Application History **/
    if (!disableTasks && !list.isNullOrEmpty()) {
        // History is added only when tasks are enabled and the list is not empty.
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.APPLICATION_HISTORY.key,
                title = resourcesLoader.getStringOrDefault(R.string.application_history)
            )
        )
        reviewFields[ContractReviewKey.APPLICATION_HISTORY.key] =
            addApplicationHistory(resourcesLoader, list)
    }


    /** Initiated By **/
    sections.add(
        ApplicationFieldGroup(
            key = "INITIATED_BY",
            title = resourcesLoader.getStringOrDefault(R.string.initiated_by)
        )
    )
    // The initiated-by section is always added and shows the initiator with Emirates ID, mobile
    // and email rows.
    val fields = mutableListOf<ApplicationField>()
    val mobileNo = response.pmaApplicationDetails?.applicationDetails?.initiatorMobile
    val email = response.pmaApplicationDetails?.applicationDetails?.initiatorEmail
    val emiratesId = response.pmaApplicationDetails?.applicationDetails?.initiatorEid
    val initiatorNameAr = response.pmaApplicationDetails?.applicationDetails?.initiatorNameAr
    val initiatorNameEn = response.pmaApplicationDetails?.applicationDetails?.initiatorName
    // The primary name is Arabic or English through ifArabic/then.
    val primaryName = initiatorNameAr.ifArabic(resourcesLoader.isAr).then(initiatorNameEn)
    // The contracting party label is used as the second line instead of a name.
    val secondaryName = resourcesLoader.getStringOrDefault(R.string.contracting_party)

    // Its order is sectionIndex++, 1 or 3, so the property field then gets 2 or 4.
    val pmaOwner = OwnerShipField(
        ownerName = primaryName,
        ownerOrder = secondaryName,
        ownerDetails = listOf(
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.emirates_id),
                value = emiratesId,
                groupKey = "INITIATED_BY"
            ),

            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.mobile_number),
                value = mobileNo,
                groupKey = "INITIATED_BY"
            ),

            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.email),
                value = email,
                groupKey = "INITIATED_BY"
            )

        ),
        groupKey = "INITIATED_BY",
        order = sectionIndex++,
    )
    // The ID, mobile and email rows are nested inside this ownership field rather than stored as
    // separate fields.
    fields.add(pmaOwner)

    // The initiated-by entry holds only the ownership field.
    reviewFields["INITIATED_BY"] = fields


    /** Parent PMA Details **/
    response.pmaApplicationDetails?.parentPma?.run {
        // Parent PMA details use toReviewAgreementDetails with the parent data as the agreement
        // argument.
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.PARENT_PMA.key,
                title =
                resourcesLoader.getStringOrDefault(R.string.parent_pma_details)
            )
        )
        // Parent and main agreements share the same row layout.
        reviewFields[ContractReviewKey.PARENT_PMA.key] =
            response.toReviewAgreementDetails(resourcesLoader, this, ContractReviewKey.PARENT_PMA.key)
    }

    /** CONTRACT PREVIEW **/
    if (listOf(AddPMA, PMARenewal, PMAAmendment).contains(applicationType)) {
        // The preview is offered for new, renewed and amended PMAs when tasks are disabled or the
        // state is in progress.
        if (disableTasks || state == ApplicationProgressStatus.IN_PROGRESS) {
            val key: String = "CONTRACT_PREVIEW"

            // The preview header comes after the parent PMA header.
            sections.add(
                ApplicationFieldGroup(
                    key = key,
                    title = resourcesLoader.getStringOrDefault(R.string.contract_preview)
                )
            )
            // A preview button followed by a space divider.
            val mFields = mutableListOf<ApplicationField>().apply {

                // The button uses the edit icon.
                add(
                    ButtonField(
                        key = "FIELD_CONTRACT_PREVIEW",
                        groupKey = key,
                        title = resourcesLoader.getStringOrDefault(R.string.preview_contract),
                        icon = R.drawable.ic_edit
                    )
                )

                // The divider passes the group key and two more arguments.
                add(
                    SpaceDividerField(
                        key,
                        0,
                        2131165260
                    )
                )
            }
            // Stored under the literal CONTRACT_PREVIEW key.
            reviewFields[key] = mFields
        }
    }
    /** Property Information **/
    sections.add(
        ApplicationFieldGroup(
            key = ContractReviewKey.PROPERTY_INFORMATION.key,
            title = resourcesLoader.getStringOrDefault(R.string.property_info)
        )
    )

    // units and the building count are passed as they are into the buildings field.
    val propertyResponse = response.units
    val buildingsCount = response.buildingsTotalCount

    // The property header is always added; the buildings field takes the next sectionIndex value.
    reviewFields[ContractReviewKey.PROPERTY_INFORMATION.key] = mutableListOf<ApplicationField>().apply {
        add(
            AddedBuildingsField(
                ContractReviewKey.PROPERTY_INFORMATION.key,
                "",
                ContractReviewKey.PROPERTY_INFORMATION.key,
                sectionIndex++,
                propertyResponse,
                buildingsCount
            )
        )
    }

    /**  First Party Details **/
    sections.add(
        ApplicationFieldGroup(
            key = ContractReviewKey.FIRST_PARTY_DETAILS.key,
            title = resourcesLoader.getStringOrDefault(R.string.first_party_details)
        )
    )


    /**  Second Party Details **/
    sections.add(
        ApplicationFieldGroup(
            key = ContractReviewKey.SECOND_PARTY_DETAILS.key,
            title = resourcesLoader.getStringOrDefault(R.string.second_party_details)
        )
    )


    // The involved parties decide the first party only when neither the level nor the type check
    // above matched.
    val pmaInvolvedParties = response.pmaApplicationDetails?.involvedParties
    val involvedType = PMAInvolvedParties.getInvolvedType(pmaInvolvedParties)


    // The type is checked after the level.
    val pmaType = PMAType.getPMAType(response.pmaApplicationDetails?.pmaType)

    // Any level other than MAIN counts as a sub PMA in the when below.
    val pmaLevel = PMALevel.getPMALevel(response.pmaApplicationDetails?.pmaLevel)

    // Branches are tested in order: a non-main level first, then the investment type, then
    // bank-and-owner parties, and otherwise bank info. The first and second party headers are
    // always added, even when no entry is set for them.
    when {
        // A sub PMA lists first parties through getSubPMAFirstParties and the company as the
        // second party.
        pmaLevel != PMALevel.MAIN -> {
            reviewFields[ContractReviewKey.FIRST_PARTY_DETAILS.key] =
                response.getSubPMAFirstParties(resourcesLoader)

            response.toReviewCompanyParty(
                resourcesLoader,
                ContractReviewKey.SECOND_PARTY_DETAILS.key
            )?.apply {
                // The second party is set only when a company party exists.
                reviewFields[ContractReviewKey.SECOND_PARTY_DETAILS.key] = listOf(this)
            }
        }

        // Investment lists the owners as an expandable first party; the second party is the
        // company, then the individual party, and when both exist the individual party replaces
        // the company.
        pmaType == PMAType.INVESTMENT -> {
            reviewFields[ContractReviewKey.FIRST_PARTY_DETAILS.key] = listOf(
                PMAExpandableFirstPartyField(
                    partyList = response.ownerFields(
                        resourcesLoader,
                        ContractReviewKey.FIRST_PARTY_DETAILS.key
                    ),
                    groupKey = ContractReviewKey.FIRST_PARTY_DETAILS.key
                )
            )

            // Handle Second Party
            response.toReviewCompanyParty(
                resourcesLoader,
                ContractReviewKey.SECOND_PARTY_DETAILS.key
            )?.apply {
                // Set first, and may be replaced just below.
                reviewFields[ContractReviewKey.SECOND_PARTY_DETAILS.key] = listOf(this)
            }

            response.individualParty(
                resourcesLoader,
                ContractReviewKey.SECOND_PARTY_DETAILS.key
            )?.apply {
                // Replaces the company entry when an individual party exists.
                reviewFields[ContractReviewKey.SECOND_PARTY_DETAILS.key] = listOf(this)
            }

        }

        // A bank-and-owner PMA lists owners as the first party and the company as the second.
        involvedType == PMAInvolvedParties.BankAndPropertyOwner -> {
            reviewFields[ContractReviewKey.FIRST_PARTY_DETAILS.key] = listOf(
                PMAExpandableFirstPartyField(
                    partyList = response.ownerFields(
                        resourcesLoader,
                        ContractReviewKey.FIRST_PARTY_DETAILS.key
                    ),
                    groupKey = ContractReviewKey.FIRST_PARTY_DETAILS.key
                )
            )

            // Handle Second Party
            response.toReviewCompanyParty(
                resourcesLoader,
                ContractReviewKey.SECOND_PARTY_DETAILS.key
            )?.apply {
                // No individual party is checked in this branch.
                reviewFields[ContractReviewKey.SECOND_PARTY_DETAILS.key] = listOf(this)
            }
        }

        else -> {
            // Handle First Party
            response.toReviewBankInfo(resourcesLoader, ContractReviewKey.FIRST_PARTY_DETAILS.key)?.apply {
                // Bank info becomes the first party only when a bank exists.
                reviewFields[ContractReviewKey.FIRST_PARTY_DETAILS.key] =
                    listOf(this)
            }

            // Handle Second Party
            response.toReviewCompanyParty(
                resourcesLoader,
                ContractReviewKey.SECOND_PARTY_DETAILS.key
            )?.apply {
                // The company becomes the second party in every branch that checks for it.
                reviewFields[ContractReviewKey.SECOND_PARTY_DETAILS.key] = listOf(this)
            }
        }
    }

    /** Investment Details **/
    response.toReviewInvestmentDetails(resourcesLoader, ContractReviewKey.INVESTMENT_DETAILS.key)?.let {
        // The investment section appears only when an investment contract exists.
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.INVESTMENT_DETAILS.key,
                title = resourcesLoader.getStringOrDefault(R.string.investment_details)
            )
        )
        // The six investment rows from toReviewInvestmentDetails.
        reviewFields[ContractReviewKey.INVESTMENT_DETAILS.key] = it
    }

    /** Morgatge Details **/
    response.pmaApplicationDetails?.possessiveMortgage?.let {
        // The mortgage section appears only when possessive mortgage details exist.
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.MORGATGE_DETAILS.key,
                title = resourcesLoader.getStringOrDefault(R.string.mortgage_details)
            )
        )
        // One non-collapsible party field holds the mortgage rows.
        reviewFields[ContractReviewKey.MORGATGE_DETAILS.key] = listOf(
            getPossessiveMortgageDetailsFields(
                resourcesLoader,
                ContractReviewKey.MORGATGE_DETAILS.key,
                it
            )
        )
    }


    /** Agreement Details **/
    response.pmaApplicationDetails?.agreement?.run {
        // The agreement title depends on the level: the main agreement label or the sub PMA
        // agreement label.
        val isMainAgreement = PMALevel.getPMALevel(response.pmaApplicationDetails?.pmaLevel) == PMALevel.MAIN
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.AGREEMENT_DETAILS.key,
                title = if (isMainAgreement) resourcesLoader.getStringOrDefault(R.string.agreement_info)
                else resourcesLoader.getStringOrDefault(R.string.SUB_PMA_AGREEMENT_DETAILS),
            )
        )
        // Rows come from the same builder used for the parent PMA.
        reviewFields[ContractReviewKey.AGREEMENT_DETAILS.key] =
            response.toReviewAgreementDetails(resourcesLoader, this, ContractReviewKey.AGREEMENT_DETAILS.key)
    }

    /** Payment Details **/
    val endDate = response.pmaApplicationDetails?.agreement?.contEndDate
    // Start and end dates come from the agreement and may be null.
    val startDate = response.pmaApplicationDetails?.agreement?.contStartDate
    // Payment details appear only when yearsBetween reports more than 4 and a breakdown exists.
    if (yearsBetween(endDate, startDate) > 4 && breakdown != null) {
        // The payment header is added before its rows.
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.PAYMENT_DETAILS.key,
                title = resourcesLoader.getStringOrDefault(R.string.payment_details)
            )
        )
        // Rows are built inside run, which returns the list as its last expression.
        reviewFields[ContractReviewKey.PAYMENT_DETAILS.key] = mutableListOf<ApplicationField>().run {

            // Each fee is the first breakdown entry of its payment type; a missing entry or amount
            // counts as 0.0.
            val registrationFeeAmount =
                breakdown.paymentGeneralDetailList.find { PaymentType.getType(it.paymentType ?: "") == PaymentType.DMT_FEES }
                    ?.amount ?: 0.0

            // VAT is looked up the same way.
            val vatAmount =
                breakdown.paymentGeneralDetailList.find {
                    // A null payment type becomes an empty string before getType.
                    PaymentType.getType(it.paymentType ?: "") == PaymentType.VAT_CHARGES
                }?.amount ?: 0.0

            // The Dari service fee is looked up the same way.
            val darisFeeAmount =
                breakdown.paymentGeneralDetailList.find {
                    // Same null handling for the service fee type.
                    PaymentType.getType(it.paymentType ?: "") == PaymentType.DARI_SERVICE_FEE
                }?.amount ?: 0.0

            // The agreement total is shown only in the registration fee title.
            val totalAmount = response.pmaApplicationDetails?.agreement?.totalAmount ?: 0.0

            // pos tracks the order of the following rows.
            var pos = 0

            // The registration row appears only for a positive fee and moves pos to 1.
            if (registrationFeeAmount > 0.0) {
                pos++
                val title = if (PMALevel.getPMALevel(response.pmaApplicationDetails?.pmaLevel) == PMALevel.MAIN)
                    // At main level, the title format string gets the agreement total in brackets
                    // with the currency at the start.
                    resourcesLoader.getStringOrDefault(R.string.registration_fee_exclude_total)
                        .format("(${resourcesLoader.appendCurrencyAtStart(totalAmount.formatCurrency())})")
                else resourcesLoader.getStringOrDefault(R.string.registration_ree)
                // The registration row passes no order, and both texts use bold styling.
                add(
                    TextField(
                        key = "registration_fee",
                        title = title,
                        value = resourcesLoader.appendCurrencyAtStart(registrationFeeAmount.formatCurrency()),
                        groupKey = ContractReviewKey.PAYMENT_DETAILS.key,
                        orientation = ViewOrientation.HORIZONTAL,
                        valueStyle = ViewStyle(R.color.sharp_blue, 2131165216, TextStyle.BOLD),
                        titleStyle = ViewStyle(R.color.sharp_blue, 2131165216, TextStyle.BOLD)
                    )
                )
            }

            // The other row sums VAT and the Dari fee: with a 100 fee and 5 VAT it shows 105,
            // followed by the two separate rows.
            if (darisFeeAmount > 0) {
                // The title reads as other charges.
                val title = resourcesLoader.getStringOrDefault(R.string.other)
                // The combined value uses currency at the start.
                val value =
                    resourcesLoader.appendCurrencyAtStart((vatAmount + darisFeeAmount).formatCurrency())
                // Gets order pos, 1 when a registration row exists.
                add(
                    TextField(
                        key = "OTHER",
                        title = title,
                        value = value,
                        groupKey = ContractReviewKey.PAYMENT_DETAILS.key,
                        order = pos,
                        orientation = ViewOrientation.HORIZONTAL,
                        valueStyle = ViewStyle(R.color.sharp_blue, 2131165216, TextStyle.BOLD),
                        titleStyle = ViewStyle(R.color.sharp_blue, 2131165216, TextStyle.BOLD)
                    )
                )
                // The Dari fee row takes the next order.
                pos++
                add(
                    TextField(
                        key = "DARI_FEE",
                        title = resourcesLoader.getStringOrDefault(R.string.dari_fees),
                        value = resourcesLoader.appendCurrencyAtStart(darisFeeAmount.formatCurrency()),
                        groupKey = ContractReviewKey.PAYMENT_DETAILS.key,
                        orientation = ViewOrientation.HORIZONTAL,
                        order = pos
                    )
                )

                // The VAT row follows.
                pos++
                add(
                    TextField(
                        key = "VAT",
                        title = resourcesLoader.getStringOrDefault(R.string.vat),
                        value = resourcesLoader.appendCurrencyAtStart(vatAmount.formatCurrency()),
                        groupKey = ContractReviewKey.PAYMENT_DETAILS.key,
                        orientation = ViewOrientation.HORIZONTAL,
                        order = pos
                    )
                )
                // After the three rows, pos points to the next free slot.
                pos++
            }

            // The space divider passes the group key and two more arguments.
            add(
                SpaceDividerField(
                    ContractReviewKey.PAYMENT_DETAILS.key,
                    0,
                    2131165761
                )
            )

            // The line divider is given pos - 1 after the increment; with registration and fee
            // rows, VAT is at 3, the divider at 4 and the total at 5.
            pos++
            add(
                DividerField(
                    dividerHeight = R.dimen.divider_height,
                    backgroundColor = R.color.divider_color,
                    groupKey = ContractReviewKey.PAYMENT_DETAILS.key,
                    order = pos - 1
                )
            )

            // The total adds VAT, the Dari fee and the registration fee: 500, 100 and 5 give 605.
            add(
                TextField(
                    key = "totalAmount",
                    title = if (PMALevel.getPMALevel(response.pmaApplicationDetails?.pmaLevel) == PMALevel.MAIN)
                        resourcesLoader.getStringOrDefault(R.string.total_incld_vat)
                    else
                        resourcesLoader.getStringOrDefault(R.string.total_including_vat),
                    value = resourcesLoader.appendCurrencyAtStart(
                        (vatAmount + darisFeeAmount + registrationFeeAmount).formatCurrency()
                    ),
                    groupKey = ContractReviewKey.PAYMENT_DETAILS.key,
                    valueStyle = ViewStyle(R.color.filter_mandatory_option_text, 2131165216, TextStyle.BOLD),
                    orientation = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(R.color.filter_mandatory_option_text, 2131165216, TextStyle.BOLD),
                    order = pos
                )
            )

            // run returns this list as the payment entry.
            this
        }
    }

    /** APPENDIX **/
    response.pmaApplicationDetails?.appendixes?.run {
        // The appendix section appears whenever the list is not null.
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.APPENDIX.key,
                title = resourcesLoader.getStringOrDefault(R.string.appendix)
            )
        )

        // One field holds every appendix text.
        reviewFields[ContractReviewKey.APPENDIX.key] = mutableListOf<ApplicationField>().apply {
            add(
                AddedAppendixField(
                    key = ContractReviewKey.APPENDIX.key,
                    groupKey = ContractReviewKey.APPENDIX.key,
                    values = this@run.map {
                        // Each item keeps its Arabic and English texts.
                        AppendixData(textAr = it.appendixAr, textEn = it.appendixEn)
                    }
                )
            )
        }
    }

    /** Documents **/
    response.documents?.run {
        // Documents are converted to local entities first.
        val uploadedDocuments = map { it.toLocal() }

        // The header key is SPECIAL_TERMS_AND_CONDITIONS when such a document exists, otherwise
        // MUTUAL_AGREEMENT.
        val firstDocType =
            uploadedDocuments.find {
                it.documentType.contentEquals("SPECIAL_TERMS_AND_CONDITIONS")
            }?.documentType ?: "MUTUAL_AGREEMENT"


        // One documents header is added; its title defaults to an empty string.
        sections.add(
            ApplicationFieldGroup(
                key = firstDocType,
                title = resourcesLoader.getString(R.string.title_documents).orEmpty()
            )
        )


        // Four fixed document types are each stored under their own key with group DOCUMENTS;
        // other types are not shown, and a type with no documents gets an empty list.
        reviewFields["SPECIAL_TERMS_AND_CONDITIONS"] = uploadedDocuments.filter {
            it.documentType.contentEquals("SPECIAL_TERMS_AND_CONDITIONS")
        }.toApplicationFields(
            null,
            groupKey = "DOCUMENTS"
        )

        // Investment contracts are filtered in the same way.
        reviewFields["INVESTMENT_CONTRACT"] = uploadedDocuments.filter {
            it.documentType.contentEquals("INVESTMENT_CONTRACT")
        }.toApplicationFields(
            null,
            groupKey = "DOCUMENTS"
        )

        // Mutual agreements are filtered in the same way.
        reviewFields["MUTUAL_AGREEMENT"] = uploadedDocuments.filter {
            it.documentType.contentEquals("MUTUAL_AGREEMENT")
        }.toApplicationFields(
            null,
            groupKey = "DOCUMENTS"
        )

        // Other PMA documents are filtered in the same way.
        reviewFields["PMA_OTHERS"] = uploadedDocuments.filter {
            it.documentType.contentEquals("PMA_OTHERS")
        }.toApplicationFields(
            null,
            groupKey = "DOCUMENTS"
        )
    }
    // Returns headers and the field map.
    return Pair(sections, reviewFields)
}

@JvmName("toReview\$companyParty")
internal fun PmaApplicationDetailsWithDocumentResponse.toReviewCompanyParty(
    resources: ResourcesLoader,
    key: String,
): PMAFirstPartyField? {
    // The party name uses the English company name, and the Arabic name appears as a detail row;
    // the field cannot collapse and starts collapsed.
    return pmaApplicationDetails?.companyParty?.let { company ->
        PMAFirstPartyField(
            partyName = company.companyName.orEmpty(),
            headerTitle = resources.getStringOrDefault(R.string.field_company, ""),
            partyDetails = listOf(
                TextField(
                    key = "tenantName",
                    title = resources.getStringOrDefault(R.string.field_name, ""),
                    value = company.companyNameAr,
                    groupKey = key
                ),
                TextField(
                    key = "compEmail",
                    title = resources.getStringOrDefault(R.string.field_email, ""),
                    value = company.email,
                    groupKey = key
                ),
                TextField(
                    key = "compPhone",
                    title = resources.getStringOrDefault(R.string.field_phone, ""),
                    value = company.phone,
                    groupKey = key
                ),
                TextField(
                    key = "tradeLicenseNo",
                    title = resources.getStringOrDefault(R.string.field_label_trade_license, ""),
                    value = company.tradeLicenseNo,
                    groupKey = key
                ),
            ),
            canCollapse = false,
            groupKey = key,
            isCollapsed = true
        )
    }
}

/**
 * Builds the agreement rows: type, value, dates, one end-type date, parent contract number and the
 * permission list.
 */
@JvmName("toReview\$getAgreementDetails")
internal fun PmaApplicationDetailsWithDocumentResponse.toReviewAgreementDetails(
    resources: ResourcesLoader,
    agreement: PMAAgreementDetailsResponse,
    key: String,
): ArrayList<ApplicationField> {
    // Rows in display order.
    val items = arrayListOf<ApplicationField>()
    // Agreement dates use dashes.
    val mSdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    // The when covers every PMAType value, since it has no else; an unknown type string adds no
    // row.
    pmaApplicationDetails?.pmaType?.let { type ->
        PMAType.getPMAType(type)?.let { pmaType ->
            items.add(
                TextField(
                    key = "pmaType",
                    title = resources.getStringOrDefault(R.string.field_label_pma_type, ""),
                    value = when (pmaType) {
                        // Freehold management agreement label.
                        PMAType.FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT -> resources.getStringOrDefault(
                            R.string.pma_application_type_fpma, ""
                        )

                        // Property management company label.
                        PMAType.PROPERTY_MANAGEMENT_COMPANY -> resources.getStringOrDefault(
                            R.string.option_property_management_company, ""
                        )

                        // The bank and investment types get their option labels.
                        PMAType.BANK -> resources.getStringOrDefault(R.string.option_bank, "")
                        // Investment is the last of the four types.
                        PMAType.INVESTMENT -> resources.getStringOrDefault(R.string.option_investment, "")
                    },
                    groupKey = key
                )
            )
        }
    }

    // AED amounts use the currency format; any other amount type is shown as a percent, so 5.0
    // becomes "5.0%".
    agreement.totalAmount?.let {
        // The amount is read as a Double for both formats.
        val amount = it.toDouble()
        // The contract value row is added only when the total exists.
        items.add(
            TextField(
                key = "totalAmount",
                title = resources.getStringOrDefault(R.string.label_contract_value, ""),
                value = if (agreement.amountType == "AED") {
                    // Formatted amount plus the currency label, empty when that label is missing.
                    resources.getString(
                        R.string.amount_with_currency, amount.formatCurrency(),
                        resources.getString(R.string.dhs).orEmpty()
                    )
                } else {
                    "$amount%"
                },
                groupKey = key
            )
        )
    }

    // The start date row is added only when the date exists.
    agreement.contStartDate?.let {
        items.add(
            TextField(
                key = "startDate",
                title = resources.getStringOrDefault(R.string.field_start_date, ""),
                value = mSdf.format(it),
                groupKey = key
            )
        )
    }

    // The end date row likewise.
    agreement.contEndDate?.let {
        items.add(
            TextField(
                key = "endDate",
                title = resources.getStringOrDefault(R.string.field_end_date, ""),
                value = mSdf.format(it),
                groupKey = key
            )
        )
    }

    // Only the first available of the closed, cancellation and termination dates is shown
    pmaApplicationDetails?.closedDate?.let {
        // let returns the Boolean from add, which is never null, so ?: moves on only when the date
        // itself is null.
        val date = mSdf.format(it)
        items.add(
            TextField(
                key = "FIELD_DATE",
                title = resources.getStringOrDefault(R.string.date_of_closed, ""),
                value = date,
                groupKey = key
            )
        )
    } ?: pmaApplicationDetails?.cancelDate?.let {
        // A cancellation date is used only without a closed date.
        val date = mSdf.format(it)
        items.add(
            TextField(
                key = "FIELD_DATE",
                title = resources.getStringOrDefault(R.string.cancelation_date, ""),
                value = date,
                groupKey = key
            )
        )
    } ?: pmaApplicationDetails?.terminatedDate?.let {
        // A termination date is used only without either earlier date.
        val date = mSdf.format(it)
        items.add(
            TextField(
                key = "FIELD_DATE",
                title = resources.getStringOrDefault(R.string.field_termination_date, ""),
                value = date,
                groupKey = key
            )
        )
    }

    // The parent contract number row appears when the agreement names one.
    agreement.parentPmaContractNo?.let {
        items.add(
            TextField(
                key = "contractNumber",
                title = resources.getStringOrDefault(R.string.field_contract_no, ""),
                value = agreement.parentPmaContractNo,
                groupKey = key
            )
        )
    }

    // Styled lines for the permissions part.
    val permissionList = arrayListOf<StyledTextField>()
    // Collects the enabled permission texts, one per line.
    val s = StringBuilder()
    // Each enabled permission appends its label, looked up by string name with the name as the
    // fallback, followed by a newline.
    if (agreement.allowFirstPartyAccess == true) {
        s.append(resources.getStringOrDefault("allow_first_party_access", "allow_first_party_access"))
        s.append("\n")
    }
    // Rent collection for the owner.
    if (agreement.rentCollectionBehalfOwner == true) {
        s.append(resources.getStringOrDefault("rent_collection", "rent_collection"))
        s.append("\n")
    }
    // Agreement termination.
    if (agreement.allowAgreementTermination == true) {
        s.append(resources.getStringOrDefault("agreement_termination", "agreement_termination"))
        s.append("\n")
    }
    // Sub-PMA permission.
    if (agreement.allowSubContract == true) {
        s.append(resources.getStringOrDefault("allow_sub_pma", "allow_sub_pma"))
        s.append("\n")
    }

    // The trailing newline makes split yield an empty last element: two permissions give "a\nb\n",
    // then ["a","b",""], then three items; with none, one item remains.
    s.toString().split("\n").forEach { text ->
        permissionList.add(
            StyledTextField(
                "$text\n",
                R.color.gray,
                R.dimen.permission_item_text_size,
                TextStyle.SEMI_BOLD,
                bgStyle = StyledTextTextBG(
                    R.color.white,
                    R.dimen.permission_padding_horizontal,
                    R.dimen.permission_padding_top,
                    R.dimen.permission_padding_horizontal,
                    R.dimen.permission_padding_bottom,
                )
            )
        )
    }

    // The heading is inserted before the permission items, so it is the first entry in the list.
    permissionList.add(
        0,
        StyledTextField(
            "${resources.getStringOrDefault(R.string.below_services_includes_in_agreement, "")}\n",
            R.color.gray,
            R.dimen.permission_title_text_size,
            TextStyle.REGULAR,
        )
    )

    // The permission field is always added, even with no permissions enabled.
    items.add(
        MultipleStyledTextField(
            texts = permissionList,
            key = ApplicationDetailsViewModel.ContractReviewKey.PERMISSIONS.key,
            groupKey = key,
        )
    )
    // The finished rows.
    return items
}


/**
 * Builds the bank party field when a bank exists: English name as the title and details rows with
 * no group key.
 */
@JvmName("toReview\$getBankInfo")
internal fun PmaApplicationDetailsWithDocumentResponse.toReviewBankInfo(
    resources: ResourcesLoader,
    key: String,
): PMAFirstPartyField? {
    // The field does not collapse and starts collapsed.
    return pmaApplicationDetails?.bank?.let { bank ->
        PMAFirstPartyField(
            partyName = bank.ownerNameEn.orEmpty(),
            headerTitle = resources.getStringOrDefault(R.string.field_company, ""),
            partyDetails = listOf(
                TextField(
                    key = "companyName",
                    title = resources.getStringOrDefault(R.string.field_name, ""),
                    value = bank.ownerNameAr
                ),
                TextField(
                    key = "compEmail",
                    title = resources.getStringOrDefault(R.string.field_email, ""),
                    value = bank.email
                ),
                TextField(
                    key = "compPhone",
                    title = resources.getStringOrDefault(R.string.field_phone, ""),
                    value = bank.phoneNumber
                ),
                TextField(
                    key = "tradeLicenseNo",
                    title = resources.getStringOrDefault(R.string.field_label_trade_license, ""),
                    value = bank.tradeLicenseNumber
                ),
            ),
            canCollapse = false,
            groupKey = key,
            isCollapsed = true
        )
    }
}


/**
 * Builds six investment rows when an investment contract exists. A single first or second party
 * shows its name; with zero or several, the value is null with a button label, and the row is
 * clickable only with more than one.
 */
@JvmName("toReview\$getInvestmentDetails")
internal fun PmaApplicationDetailsWithDocumentResponse.toReviewInvestmentDetails(
    resources: ResourcesLoader,
    key: String,
): List<TextField>? {
    return pmaApplicationDetails?.investmentContract?.let { contractDetails ->
        val mSdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        // The language flag picks party names.
        val isRtl = resources.isAr
        // Missing party lists are treated as empty.
        val firstParties = contractDetails.firstParties.orEmpty()
        val secondParties = contractDetails.secondParties.orEmpty()

        // Example: three first parties give a null value, the show-all label and a clickable row.
        val firstPartyField = TextField(
            title = resources.getStringOrDefault(R.string.field_first_party_owner, ""),
            value = if (firstParties.size == 1) {
                // Used only when exactly one first party exists.
                firstParties[0].ownerNameAr.ifArabic(isRtl).then(firstParties[0].ownerNameEn)
            } else null,
            key = "FIRST_PARTIES",
            buttonText = if (firstParties.size == 1) null else resources.getStringOrDefault(
                R.string.show_all_key, ""
            ),
            isClickable = firstParties.size > 1,
            groupKey = key
        )

        // The second party row mirrors the first, with the show-more label.
        val secondPartyField = TextField(
            title = resources.getStringOrDefault(R.string.field_second_party_investor, ""),
            value = if (secondParties.size == 1) {
                // Used only when exactly one second party exists.
                secondParties[0].ownerNameAr.ifArabic(isRtl).then(secondParties[0].ownerNameEn)
            } else null,
            key = "SECOND_PARTIES",
            buttonText = if (secondParties.size == 1) null else resources.getStringOrDefault(
                R.string.show_more_key, ""
            ),
            isClickable = secondParties.size > 1,
            groupKey = key
        )

        // Contract number, start, end, value, then the two party rows.
        listOf(
            TextField(
                title = resources.getStringOrDefault(R.string.field_contract_no, ""),
                value = contractDetails.contractNumber,
                groupKey = key
            ),
            TextField(
                title = resources.getStringOrDefault(R.string.label_contract_start_date, ""),
                value = contractDetails.startDate?.let { mSdf.format(it) },
                groupKey = key
            ),
            TextField(
                title = resources.getStringOrDefault(R.string.label_contract_end_date, ""),
                value = contractDetails.endDate?.let { mSdf.format(it) },
                groupKey = key
            ),
            TextField(
                title = resources.getStringOrDefault(R.string.label_contract_value, ""),
                value = contractDetails.amount?.let {
                    // The value has the currency appended after it.
                    resources.appendCurrency(it.formatCurrency())
                },
                groupKey = key
            ),
            firstPartyField,
            secondPartyField,
        )
    }
}

/**
 * Builds the mortgage party: bank name as the title, then amount, type, start, actual end and
 * contract number; it is marked as a company and cannot collapse.
 */
private fun getPossessiveMortgageDetailsFields(
    loader: ResourcesLoader,
    entityId: String,
    details: PMAPossessiveMortgageDetails
): PMAFirstPartyField {
    // Dashed date format for mortgage dates.
    val df = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    // Picks the bank and mortgage type names.
    val isArabic = loader.isAr
    // Null dates and amounts leave the values null.
    return PMAFirstPartyField(
        partyName = details.bankNameAr.ifArabic(isArabic).then(details.bankNameEn),
        headerTitle = loader.getStringOrDefault(R.string.internal_workflow_parties_title, ""),
        groupKey = entityId,
        isCompany = true,
        canCollapse = false,
        partyDetails = listOf(
            TextField(
                "",
                title = loader.getStringOrDefault(R.string.mortgage_amount, ""),
                value = details.amount?.let { loader.appendCurrency(it.formatCurrency()) }
            ),
            TextField(
                "",
                title = loader.getStringOrDefault(R.string.mortgage_type, ""),
                value = details.mortgageTypeAr.ifArabic(isArabic).then(details.mortgageTypeEn),
            ),
            TextField(
                "",
                title = loader.getStringOrDefault(R.string.start_date_label, ""),
                value = details.startDate?.run { df.format(this) }
            ),
            TextField(
                "",
                title = loader.getStringOrDefault(R.string.close_date, ""),
                value = details.actualEndDate?.run { df.format(this) }
            ),
            TextField(
                "",
                title = loader.getStringOrDefault(R.string.contract_number, ""),
                value = details.contractNumber
            )
        )
    )
}

/**
 * Keeps only first-side parties; a non-blank license makes a CompanyInfo, otherwise a Party. A
 * Party becomes five flat rows and a CompanyInfo one collapsed field, flattened into one list; no
 * parties gives an empty list.
 */
internal fun PmaApplicationDetailsWithDocumentResponse.getSubPMAFirstParties(
    resourcesLoader: ResourcesLoader
): List<ApplicationField> = this.pmaApplicationDetails?.parties?.filter {
    // Compared with the key of PartySide.FIRST_PARTY.
    it.partyType == PartySide.FIRST_PARTY.key
}?.map {
    // A license made only of spaces counts as missing.
    if (it.licenseNumber.isNullOrBlank().not()) {
        // Company data used by the company branch.
        CompanyInfo(
            tradeLicenseNumber = it.licenseNumber,
            companyNameEn = it.nameEn,
            companyNameAr = it.nameAr,
            companyEmail = it.email,
            companyPhone = it.mobileNo
        )
    } else {
        // Individual data used by the five flat rows.
        Party(
            userId = it.userId,
            eid = it.emiratesID,
            phoneNumber = it.mobileNo,
            email = it.email,
            nationalityAr = it.nationalityAr,
            nationalityEn = it.nationalityEn,
            nameAr = it.nameAr,
            nameEn = it.nameEn,
        )
    }
}?.map {
    // The else branch only completes the when over a shared supertype; the map above builds just
    // the two handled types.
    when (it) {
        is Party -> listOf(
            TextField(
                key = "tenantID",
                title = resourcesLoader.getStringOrDefault(R.string.eid_number_in_arabic, ""),
                value = it.eid,
                groupKey = ApplicationDetailsViewModel.ContractReviewKey.FIRST_PARTY_DETAILS.key
            ),
            TextField(
                key = "tenantName",
                title = resourcesLoader.getStringOrDefault(R.string.tenant_name_in_english, ""),
                value = it.nameEn,
                groupKey = ApplicationDetailsViewModel.ContractReviewKey.FIRST_PARTY_DETAILS.key
            ),
            TextField(
                key = "tenantNameAr",
                title = resourcesLoader.getStringOrDefault(R.string.tenant_name_in_arabic, ""),
                value = it.nameAr,
                groupKey = ApplicationDetailsViewModel.ContractReviewKey.FIRST_PARTY_DETAILS.key
            ),
            TextField(
                key = "tenantMobile",
                title = resourcesLoader.getStringOrDefault(R.string.mobile_number, ""),
                value = it.phoneNumber,
                groupKey = ApplicationDetailsViewModel.ContractReviewKey.FIRST_PARTY_DETAILS.key
            ),
            TextField(
                key = "tenantEmail",
                title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                value = it.email,
                groupKey = ApplicationDetailsViewModel.ContractReviewKey.FIRST_PARTY_DETAILS.key
            ),
        )

        is CompanyInfo -> listOf(
            PMAFirstPartyField(
                partyName = it.companyNameAr.ifArabic(resourcesLoader.isAr).then(it.companyNameEn),
                headerTitle = resourcesLoader.getStringOrDefault(R.string.first_party, ""),
                partyDetails = listOf(
                    TextField(
                        key = "companyName",
                        title = resourcesLoader.getStringOrDefault(R.string.company_name, ""),
                        value = it.companyNameAr,
                    ),
                    TextField(
                        key = "tradeLicenseNo",
                        title = resourcesLoader.getStringOrDefault(R.string.trade_license, ""),
                        value = it.tradeLicenseNumber,
                    ),
                    TextField(
                        key = "compEmail",
                        title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                        value = it.companyEmail,
                    ),
                    TextField(
                        key = "compPhone",
                        title = resourcesLoader.getStringOrDefault(R.string.mobile_number, ""),
                        value = it.companyPhone,
                    ),
                ),
                isCompany = true,
                groupKey = ApplicationDetailsViewModel.ContractReviewKey.FIRST_PARTY_DETAILS.key,
                isCollapsed = true,
            )
        )

        else -> emptyList()
    }
}?.flatten() ?: emptyList()

/**
 * Builds the individual party field when one exists, with ID, nationality, mobile and email, and
 * marks it as not a company.
 */
internal fun PmaApplicationDetailsWithDocumentResponse.individualParty(
    resourcesLoader: ResourcesLoader,
    key: String,
): PMAFirstPartyField? = this.pmaApplicationDetails?.individualParty?.let {
    // Missing strings become empty.
    PMAFirstPartyField(
        partyName = it.nameAr.ifArabic(resourcesLoader.isAr).then(it.nameEn),
        headerTitle = resourcesLoader.getStringOrDefault(R.string.first_party, ""),
        partyDetails = listOf(
            TextField(
                title = resourcesLoader.getStringOrDefault(R.string.eid_number, ""),
                value = it.eidNumberOrUnified.orEmpty(),
            ),
            TextField(
                title = resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                value = it.nationalityAr.ifArabic(resourcesLoader.isAr).then(it.nationalityEn)
            ),
            TextField(
                title = resourcesLoader.getStringOrDefault(R.string.mobile_number, ""),
                value = it.phone.orEmpty()
            ),
            TextField(
                title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                value = it.email.orEmpty()
            ),
        ),
        isCompany = false,
        groupKey = key,
        isCollapsed = true
    )
}

/**
 * Builds one first-party field per owner. The detail set is individual when the ID is not blank or
 * there is no license, and company otherwise; isCompany is the exact negation of that test. No
 * owners give an empty list.
 */
internal fun PmaApplicationDetailsWithDocumentResponse.ownerFields(
    resourcesLoader: ResourcesLoader,
    key: String,
) = this.pmaApplicationDetails?.owners?.map {
    PMAFirstPartyField(
        partyName = it.ownerNameAr.ifArabic(resourcesLoader.isAr).then(it.ownerNameEn),
        headerTitle = resourcesLoader.getString(R.string.first_party),
        partyDetails = if (it.eidOrUnified.isNullOrBlank().not() || it.tradeLicenseNumber == null) {
            // Individual owner details: ID, unified number, nationality, email and mobile.
            listOf(
                getPartyDetailsTextField(
                    title = resourcesLoader.getStringOrDefault(R.string.eid_number, ""),
                    partyValue = it.eidOrUnified.orEmpty()
                ),
                getPartyDetailsTextField(
                    title = resourcesLoader.getStringOrDefault(R.string.unified_id, ""),
                    partyValue = it.unifiedNumber.orEmpty()
                ),
                getPartyDetailsTextField(
                    title = resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                    partyValue = it.nationalityAr.ifArabic(resourcesLoader.isAr).then(it.nationalityEn),
                ),
                getPartyDetailsTextField(
                    title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                    partyValue = it.email.orEmpty()
                ),
                getPartyDetailsTextField(
                    title = resourcesLoader.getStringOrDefault(R.string.mobile_number, ""),
                    partyValue = it.phoneNumber.orEmpty()
                ),
            )
        } else {
            // Company owner details: Arabic name, license, email and mobile.
            listOf(
                getPartyDetailsTextField(
                    title = resourcesLoader.getStringOrDefault(
                        R.string.company_name,
                        ""
                    ),
                    partyValue = it.ownerNameAr.orEmpty()
                ),
                getPartyDetailsTextField(
                    title = resourcesLoader.getStringOrDefault(
                        R.string.trade_license,
                        ""
                    ),
                    partyValue = it.tradeLicenseNumber
                ),
                getPartyDetailsTextField(
                    title = resourcesLoader.getStringOrDefault(
                        R.string.email,
                        ""
                    ),
                    partyValue = it.email.orEmpty()
                ),
                getPartyDetailsTextField(
                    title = resourcesLoader.getStringOrDefault(
                        R.string.mobile_number,
                        ""
                    ),
                    partyValue = it.phoneNumber.orEmpty()
                )
            )
        },
        isCompany = it.eidOrUnified.isNullOrBlank() && it.tradeLicenseNumber != null,
        groupKey = key
    )
} ?: emptyList()
