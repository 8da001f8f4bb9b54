package ae.mitevel.dari.features.applications.details.mapper

import ae.mitevel.dari.commons.ui.extensions.formatOwnershipPercentage
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.HistoryField
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption
import ae.mitevel.dari.core.local.entity.application.HistoryTask
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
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
): Pair<ArrayList<ApplicationFieldGroup>, LinkedHashMap<String, List<Any>>> {
	// With no certificate response the type is looked up from an empty string.
	val applicationType = certificateResponse?.applicationType.orEmpty()
	val type = ApplicationTypeKey.getType(applicationType)
	val map = LinkedHashMap<String, List<Any>>()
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
					name = res.getString(getRemoteKey(type).getName()),
					status = res.getStringOrDefault(
						certificateResponse?.applicationStatus,
						certificateResponse?.applicationStatus
					),
					taskStatus = status,
					initiatorTitle = certificateResponse?.let {
						// Falls back to an empty title when the certificate response or
						// initiatorName is null.
						it.initiatorName?.getTextByLocal(it.initiatorNameAr, isArabic)
					}.orEmpty(),
					createdAt = certificateResponse?.creationTimestamp
				)
			)
		}

	task?.let { map[ApplicationDetailsViewModel.ContractReviewKey.TASKS.key] = it.addTask(res,null) }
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
					applicationHistory.key, 1, false, options = ArrayList<HistoryFieldOption>().apply {
						it.forEachIndexed { onx, data ->
							add(
								HistoryFieldOption(
									name = res.getStringOrDefault(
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
									username = then(
										data.initiatorNameAr.ifArabic(
											res.isAr()
										), data.initiatorName
									),
									type = data.stepType,
									isApproved = data.stageStatus == ApplicationProgressStatus.COMPLETED.state,
									showDivider = onx == it.size - 1,
									showTask = data.applicationTaskHistoryList.isNotEmpty(),
									data.applicationTaskHistoryList.map {
										HistoryTask(
											taskAssignee = then(
												it.taskAssigneeNameAr.ifArabic(
													res.isAr()
												), it.taskAssigneeNameEn
											),
											taskStartDate = it.taskStartDate?.let { applicationHistoryTaskTimeSDF.format(it) },
											taskEndDate = it.taskEndDate?.let { applicationHistoryTaskTimeSDF.format(it) },
											state = ApplicationStepStatus.getValue(it.taskActionType)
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
					label = res.getStringOrDefault(R.string.label_property_number, ""),
					text = when (PropertyType.getType(it.propertyType)) {
						// Null parts are dropped and the rest are joined with the default ", ".
						// For example, building "12" and plot "34" give "12, 34", and plot "34"
						// alone gives "34".
						PropertyType.FREE_HOLD_VILLA, PropertyType.LUXURY_HOUSE -> arrayOf(
							it.buildingNumber,
							it.plotNumber
						).filterNotNull().joinToString(
							transform = { it }
						)

						PropertyType.BUILDING, PropertyType.APARTMENT -> arrayOf(
							it.buildingNumber,
							it.plotNumber
						).filterNotNull().joinToString(
							transform = { it }
						)

						PropertyType.LAND -> then(
							it.communityAr.ifArabic(
								!isArabic
							), it.communityEn
						)

						else -> ""
					},
					referenceKey = propertyInfo.key,
					index = index,
				)
			)
			// One counter runs through both the property and ownership groups. With history, for
			// example, propertyName is 2, municipality 3 and district 4, and landUse is 5 when
			// present.
			index++
			add(
				TextField(
					key = "municipalityName",
					label = res.getStringOrDefault(R.string.label_municipality, ""),
					text = it.muncipalityEn.getTextByLocal(
						it.muncipalityAr,
						isArabic
					),
					referenceKey = propertyInfo.key,
					index = index,
				)
			)
			index++
			add(
				TextField(
					key = "districtName",
					label = res.getStringOrDefault(R.string.label_district, ""),
					text = it.districtEn.getTextByLocal(
						it.districtAr,
						isArabic
					),
					referenceKey = propertyInfo.key,
					index = index,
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
						label = res.getStringOrDefault(R.string.label_property_land_use, ""),
						text = propertyLandUse,
						referenceKey = propertyInfo.key,
						index = index,
					)
				)
				index++
			}
			val plotNumber = it.plotNumber
			if (plotNumber != null) {
				add(
					TextField(
						key = "plotNumber",
						label = res.getStringOrDefault(R.string.label_property_plot_nmb, ""),
						text = plotNumber,
						referenceKey = propertyInfo.key,
						index = index,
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
							label = res.getStringOrDefault(R.string.label_property_company_name, ""),
							text = ownership.ownerNameEn.getTextByLocal(
								ownership.ownerNameAr,
								isArabic
							),
							referenceKey = ownershipInfo.key,
							index = index,
						)
					)
					index++
					val eidNumber = ownership.eidNumber
					if (eidNumber != null) {
						add(
							TextField(
								key = "companyID",
								label = res.getStringOrDefault(R.string.ttl_eid, ""),
								text = eidNumber,
								referenceKey = ownershipInfo.key,
								index = index,
							)
						)
						index++
					}
					val licenseNumber = ownership.licenseNumber
					if (licenseNumber != null) {
						add(
							TextField(
								key = "tradeLicenseNo",
								label = res.getStringOrDefault(R.string.label_trade_license_number, ""),
								text = licenseNumber,
								referenceKey = ownershipInfo.key,
								index = index,
							)
						)
						index++
					}
					val ownerShare = ownership.ownerShare
					if (ownerShare != null) {
						add(
							TextField(
								key = "ownerShare",
								label = res.getStringOrDefault(R.string.title_ownership_share, ""),
								text = "${ownerShare.toDouble().formatOwnershipPercentage()} %",
								referenceKey = ownershipInfo.key,
								index = index,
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
								label = res.getStringOrDefault(R.string.label_ownership_method, ""),
								text = ownerMethod,
								referenceKey = ownershipInfo.key,
								index = index,
							)
						)
					}
				}
			}
		}
	}
	return Pair(contractReview, map)
}
