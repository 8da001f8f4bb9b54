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
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.remote.response.poa.POAPartyDetailResponse

/**
 * These formatters are shared top-level instances, and SimpleDateFormat keeps mutable state, so
 * call them from one thread at a time. Locale.US keeps digits and AM/PM in English whatever the
 * device locale.
 */
@JvmField
val applicationHistoryDateSDF = SimpleDateFormat("dd/MM/yyyy", Locale.US)
@JvmField
val applicationHistoryTimeSDF = SimpleDateFormat("hh:mm a", Locale.US)
@JvmField
val applicationHistoryTaskTimeSDF = SimpleDateFormat("dd/MM/yyyy - hh:mm a", Locale.US)

// Builds the review groups and their fields from the certificate and property responses.
fun CertificateAndPropertyResponse.toReview(
	task: TaskUI?,
	taskHistoryList: List<ApplicationHistoryStep>?,
	res: ResourcesLoader,
	isArabic: Boolean
): Pair<ArrayList<ApplicationFieldGroup>, LinkedHashMap<String, List<ApplicationField>>> {
	// With no certificate response the type is looked up from an empty string.
	val applicationType = certificateResponse?.applicationType.orEmpty()
	val type = ApplicationTypeKey.getType(applicationType)
	val map = LinkedHashMap<String, List<ApplicationField>>()
	val contractReview = ArrayList<ApplicationFieldGroup>()
	// This entry, and the tasks entry below, go into the map only and get no group in
	// contractReview. The LinkedHashMap keeps insertion order: details, tasks, history, property,
	// ownership.
	map[ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_DETAILS.key] =
		ArrayList<ApplicationDetailsField>().apply {
			val status = ApplicationProgressStatus.getTaskState(certificateResponse?.progressStatus)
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
						// Falls back to an empty title when the certificate response or
						// initiatorName is null.
						it.initiatorName?.getTextByLocal(it.initiatorNameAr, isArabic)
					}.orEmpty(),
					applicationSubmissionDate = certificateResponse?.creationTimestamp
				)
			)
		}

	task?.let { map[ApplicationDetailsViewModel.ContractReviewKey.TASKS.key] = addTask(it, res, null) }
	// Field indexes of the following sections start after the history field, when there is one
	var index = 1
	// An empty history list is treated like null: no group is added and index stays 1.
	taskHistoryList?.takeIf { it.isNotEmpty() }?.let {
		val applicationHistory =
			ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY
		contractReview.add(
			ApplicationFieldGroup(
				applicationHistory.key,
				res.getStringOrDefault(R.string.label_application_history, ""),
				null,
				false
			)
		)
		map[applicationHistory.key] = ArrayList<HistoryField>().apply {
			add(
				HistoryField(
					applicationHistory.key, res.getStringOrDefault(
						R.string.label_application_history, ""
					),
					applicationHistory.key, 1, false, values = ArrayList<HistoryFieldOption>().apply {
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
		// The history field took index 1, so property fields start at 2 here, or at 1 without
		// history.
		index = 2
	}
	// A propertyID of 0 means no property. The property group is skipped, and so is ownership,
	// which is nested inside it.
	propertyDetailsResponse?.takeIf { it.propertyID != 0L }?.let {
		val propertyInfo =
			ApplicationDetailsViewModel.ContractReviewKey.PROPERTY_INFORMATION
		contractReview.add(
			ApplicationFieldGroup(
				propertyInfo.key,
				res.getStringOrDefault(R.string.title_property_information, ""),
				null,
				false
			)
		)
		map[propertyInfo.key] = ArrayList<TextField>().apply {
			add(
				TextField(
					key = "propertyName",
					title = res.getStringOrDefault(R.string.label_property_number, ""),
					value = when (PropertyType.getType(it.propertyType)) {
						// Null parts are dropped and the rest are joined with the default ", ".
						// For example, building "12" and plot "34" give "12, 34", and plot "34"
						// alone gives "34".
						PropertyType.VILLA -> arrayOf(
							it.buildingNumber,
							it.plotNumber
						).filterNotNull().joinToString(
							transform = { it }
						)

						PropertyType.BUILDING, PropertyType.UNIT -> arrayOf(
							it.buildingNumber,
							it.plotNumber
						).filterNotNull().joinToString(
							transform = { it }
						)

						PropertyType.LAND -> it.communityAr.ifArabic(
							!isArabic
						).then(it.communityEn)

						else -> ""
					},
					groupKey = propertyInfo.key,
					order = index,
				)
			)
			// One counter runs through both the property and ownership groups. With history, for
			// example, propertyName is 2, municipality 3 and district 4, and landUse is 5 when
			// present.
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
			index++
			val propertyLandUse = it.landUseEn.getTextByLocal(
				it.landUseAr,
				isArabic
			)
			// Optional fields with no text are skipped without advancing index, so the indexes
			// stay contiguous.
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
				index++
			}
			val plotNumber = it.plotNumber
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
				index++
			}
		}
		// The ownership fields continue numbering from wherever the property fields stopped.
		it.ownerships?.let {
			// Only the first ownership is shown. The predicate ignores the element, and the
			// property group was already added, so this picks the first entry, or nothing when the
			// list is empty.
			it.firstOrNull { contractReview.size > 0 }?.let { ownership ->
				val ownershipInfo =
					ApplicationDetailsViewModel.ContractReviewKey.PROPERTY_OWNERSHIP
				contractReview.add(
					ApplicationFieldGroup(
						ownershipInfo.key,
						res.getStringOrDefault(R.string.label_property_ownership, ""),
						null,
						false
					)
				)

				map[ownershipInfo.key] = ArrayList<TextField>().apply {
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
					index++
					val eidNumber = ownership.eidNumber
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
						index++
					}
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
						index++
					}
					val ownerShare = ownership.ownerShare
					if (ownerShare != null) {
						add(
							TextField(
								key = "ownerShare",
								title = res.getStringOrDefault(R.string.title_ownership_share, ""),
								value = "${ownerShare.toDouble().formatOwnershipPercentage()} %",
								groupKey = ownershipInfo.key,
								order = index,
							)
						)
						index++
					}
					val ownerMethod = ownership.ownershipMethodEn.getTextByLocal(
						ownership.ownershipMethodAr,
						isArabic
					)
					// Nothing follows this field, so index is not advanced.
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
	return Pair(contractReview, map)
}

fun addTask(
    task: TaskUI,
    resources: ResourcesLoader,
    applicationStep: ApplicationStep? = null
): ArrayList<ApplicationNotificationField> {

    val taskList = arrayListOf<ApplicationNotificationField>()
    val tasks = ApplicationNotificationField(
        key = task.type,
        title = resources.getStringOrDefault(R.string.pending_task, ""),
        groupKey = ApplicationDetailsViewModel.ContractReviewKey.TASKS.key,
        applicationStep = ApplicationStep.getValue(task.type),
        buttonText = resources.getStringOrDefault(
            when {
                // The certificate check comes first, so certificate applications always get the
                // back-to-service label, even on a payment step.
                ApplicationTypeKey.getType(task.applicationType) in ApplicationDetailsViewModel.certificateApplication -> R.string.text_back_to_service
                // applicationStep defaults to null, which matches none of these, so callers that
                // omit it get the process label unless the application is a certificate one.
                applicationStep in arrayOf(
                    ApplicationStep.DARI_PENDING_PAYMENT,
                    ApplicationStep.LEASE_TENANT_PAYMENT,
                    ApplicationStep.LEASE_REG_PAYMENT
                ) -> R.string.application_payment
                else -> R.string.process
            }, ""
        )
    )
    // The list always holds exactly one task field.
    taskList.add(tasks)

    return taskList
}

fun addApplicationHistory(resources: ResourcesLoader, historySteps: List<ApplicationHistoryStep>): ArrayList<HistoryField> {
    val applicationHistoryList = arrayListOf<HistoryField>()
    var headerField = HistoryField(
        key = ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY.key,
        title = resources.getStringOrDefault(R.string.application_history, ""),
        groupKey = ApplicationDetailsViewModel.ContractReviewKey.APPLICATION_HISTORY.key,
        values = emptyList()
    )
    val applicationHistoryItems = arrayListOf<HistoryFieldOption>()
    historySteps.forEachIndexed { index, details ->
        val title = resources.getStringOrDefault(details.stageKey, details.stageKey)
        val lastModifiedMonth =
            applicationHistoryDateSDF.format(details.lastUpdatedDate)
        val lastUpdatedTime =
            applicationHistoryTimeSDF.format(details.lastUpdatedDate)
        val initiatorName =
            details.initiatorNameAr.ifArabic(resources.isAr).then(details.initiatorName)
        val stepKey = details.stepType
        val isCompleted =
            details.stageStatus == ApplicationProgressStatus.COMPLETED.state

        // Only the final step is flagged. For three steps, index 2 is last.
        val isLastStep = (index == historySteps.size - 1)
        val taskHistoryList = details.applicationTaskHistoryList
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
                    val taskName =
                        it.taskAssigneeNameAr.ifArabic(resources.isAr)
                            .then(it.taskAssigneeNameEn)
                    // A missing start or end date stays null instead of being formatted.
                    val startTime =it.taskStartDate?.let { date ->
                        applicationHistoryTaskTimeSDF.format(date) }
                    val endTime = it.taskEndDate?.let { date ->
                        applicationHistoryTaskTimeSDF.format(date)
                    }
                    val taskActionType = ApplicationStepStatus.getValue(it.taskActionType)
                    HistoryTask(taskName, startTime, endTime, taskActionType)
                }
            )
        )
    }

    // The header is copied with its options only after the loop, so it is always added even when
    // historySteps is empty; the result then holds one header with no options.
    headerField = headerField.copy(
        values = applicationHistoryItems
    )
    applicationHistoryList.add(headerField)

    return applicationHistoryList
}

fun getPartyDetailsTextField(
    title: String, partyValue: String
) = TextField("", title, partyValue, "", 0)

/**
 * Builds one header entry per party. Parties with no Emirates ID but a license number get company
 * rows; everyone else gets person rows.
 */
fun getPartyDetails(
    loader: ResourcesLoader,
    entityId: String,
    details: List<POAPartyDetailResponse>
): ArrayList<PMAFirstPartyField> {
    // Sized for exactly one entry per response. An empty details list returns an empty list.
    val output = ArrayList<PMAFirstPartyField>(details.size)
    details.forEach { response ->
        val isEmiratesIdEmpty = response.eid.isNullOrBlank()
        // A party with a license number but no Emirates ID is shown as a company
        val showLicenseNumber = isEmiratesIdEmpty && response.licenseNumber != null
        // Company parties are the only ones marked validatable. Every entry is a header and
        // editable.
        output.add(
            PMAFirstPartyField(
                response.nameAr.ifArabic(loader.isAr).then(response.nameEn),
                loader.getStringOrDefault(R.string.internal_workflow_parties_title, ""),
                ArrayList<TextField>().apply {
                    // Only read inside the company branch, where showLicenseNumber already
                    // guarantees it is non-null.
                    val licenseNumber = response.licenseNumber
                    if (showLicenseNumber) {
                        add(
                            TextField(
                                value = response.nameAr ?: "",
                                title = loader.getStringOrDefault(R.string.name_ar_label, "")
                            )
                        )
                        add(
                            TextField(
                                value = licenseNumber ?: "",
                                title = loader.getStringOrDefault(R.string.license_number_label, "")
                            )
                        )
                        // Uses the company email first, then the personal email, then an empty
                        // string.
                        add(
                            TextField(
                                value = response.companyEmail ?: response.email ?: "",
                                title = loader.getStringOrDefault(R.string.account_company_email, "")
                            )
                        )
                        add(
                            TextField(
                                value = response.mobileNumber ?: "",
                                title = loader.getStringOrDefault(R.string.mobile_number_label, "")
                            )
                        )
                        // Missing passport dates become an empty string rather than null.
                        add(
                            TextField(
                                value = response.passportIssueDate?.run {
                                    applicationHistoryDateSDF.format(this)
                                } ?: "",
                                title = loader.getStringOrDefault(R.string.passport_issue_date, "")
                            )
                        )
                        add(
                            TextField(
                                value = response.passportExpiryDate?.run {
                                    applicationHistoryDateSDF.format(this)
                                } ?: "",
                                title = loader.getStringOrDefault(R.string.passport_expiry_date, "")
                            )
                        )
                    } else {
                        // This branch also covers a blank Emirates ID with no license number, so
                        // the value shown here may be blank.
                        add(
                            TextField(
                                value = response.eid ?: "",
                                title = loader.getStringOrDefault(R.string.eid_label, "")
                            )
                        )
                        // The unified number row appears only when the Emirates ID is null or
                        // empty. A whitespace-only ID still lands in this branch, but without this
                        // row.
                        if (response.eid.isNullOrEmpty()) {
                            add(
                                TextField(
                                    value = response.unifiedNo ?: "",
                                    title = loader.getStringOrDefault(R.string.uid_label, "")
                                )
                            )
                        }
                        add(
                            TextField(
                                value = response.nationality?.nameAr.ifArabic(loader.isAr)
                                    .then(response.nationality?.nameEn),
                                title = loader.getStringOrDefault(R.string.nationality, "")
                            )
                        )
                        add(
                            TextField(
                                value = response.email ?: "",
                                title = loader.getStringOrDefault(R.string.account_company_email, "")
                            )
                        )
                        add(
                            TextField(
                                value = response.mobileNumber ?: "",
                                title = loader.getStringOrDefault(R.string.mobile_number_label, "")
                            )
                        )
                        add(
                            TextField(
                                value = response.passportIssueDate?.run {
                                    applicationHistoryDateSDF.format(this)
                                } ?: "",
                                title = loader.getStringOrDefault(R.string.passport_issue_date, "")
                            )
                        )
                        add(
                            TextField(
                                value = response.passportExpiryDate?.run {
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
    return output
}
