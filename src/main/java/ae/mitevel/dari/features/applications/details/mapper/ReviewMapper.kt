/*
 * Turns a combined review response (application review data, property details and uploaded
 * documents) into the data for an application review screen: an ordered list of group headers and
 * a LinkedHashMap from group key to that group's fields. toReviewFromTask is the entry point. When
 * the review payload is a LeaseApplicationReviewResponse it hands off to toLeaseReview; otherwise
 * it treats the payload as a sale and builds the sale review itself. Both builders walk the
 * response from top to bottom, append a header to the list, put the fields under the same key in
 * the map, and stamp most fields with a running counter as their order. Return or rejection
 * feedback for the current workflow step is put into the map first, so it leads the map's
 * insertion order, but it gets no header in the list.
 */
package ae.mitevel.dari.features.applications.details.mapper

import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.commons.ui.extensions.getOnwaniAddress
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ButtonField
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.mappers.toPropertyEntity
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.SalePartyType
import ae.mitevel.dari.core.remote.response.SellApplicationReviewContainer
import ae.mitevel.dari.core.repos.contract.review.LeasePropertyDetailsAndPropertyAndDocumentResponse
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.max

/**
 * Builds the lease review. The first element of the returned pair lists group headers in the order
 * they were appended. The second maps each key to its fields in insertion order, which
 * LinkedHashMap keeps even when a key is assigned again. Several keys get fields in the map but no
 * header in the list: the reject hint, the reject feedback, the tenant-approved hint and
 * PROPERTY_INFORMATION. The cast below requires response.applicationReviewResponse to be a
 * LeaseApplicationReviewResponse, and any other type throws ClassCastException. toReviewFromTask
 * checks the type before calling.
 */
fun toLeaseReview(
    response: LeasePropertyDetailsAndPropertyAndDocumentResponse,
    applicationType: ApplicationType,
    currentApplicationStep: ApplicationStep,
    canEdit: Boolean,
    resourcesLoader: ResourcesLoader,
    isArabicLocal: Boolean,
): Pair<ArrayList<ApplicationFieldGroup>, LinkedHashMap<String, List<ApplicationField>>> {
    // One formatter per call, used for the acknowledgement date and the contract start and end
    // dates. Locale.US keeps the output digits Latin whatever the device language, and the pattern
    // gives day, month and year joined by hyphens. The contract dates are handed over as
    // epoch-millisecond Longs, which DateFormat.format(Object) accepts as Numbers.
    val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    val applicationData = response.applicationReviewResponse as LeaseApplicationReviewResponse
    // documents may be null, and then the DOCUMENTS group at the end is skipped entirely. The
    // feedback text below is chosen from the party that matches the current step.
    val documentResponses = response.documents
    //get feedback
    val rejectReason = if (currentApplicationStep == ApplicationStep.LEASE_TENANT_RETURN) {
        // On LEASE_TENANT_RETURN only the tenant's rejectionReason is read, and a missing tenant
        // yields null, which suppresses every feedback card further down.
        applicationData.tenant?.rejectionReason
    } else if (currentApplicationStep in arrayOf(
            ApplicationStep.DMT_REJECT, ApplicationStep.DMT_RETURN
        )
    ) {
        // For DMT_REJECT and DMT_RETURN the notes come from the application-level rejectionReason
        // object, not from any party.
        applicationData.applicationDetails?.rejectionReason?.notes
    } else if (currentApplicationStep == ApplicationStep.LEASE_OWNER_RETURN) {
        // On LEASE_OWNER_RETURN each owner with a non-empty reason contributes its name and reason
        // separated by a space, and the entries are joined with the default ", " separator; owners
        // without a reason are dropped. Example in English: owner A with reason "rent too low" and
        // owner B with none give "A rent too low". The English name is used only when the locale
        // is not Arabic and the name is not null; otherwise ownerNameAr is used. If no owner has a
        // reason the result is an empty string, not null.
        val owners = applicationData.owners
        if (owners != null) {
            owners.filter {
                !it.rejectionReason.isNullOrEmpty()
            }.joinToString(transform = {
                (it.ownerNameEn.takeIf { !isArabicLocal } ?: it.ownerNameAr) + " " +
                        it.rejectionReason
            })
        } else {
            // With no owners list at all, the company's rejectionReason is used instead.
            applicationData.companyDetails?.rejectionReason
        }
    } else {
        // For any other step the first non-null value among the tenant reason, the company reason
        // and the application-level notes wins. An empty string still wins over a later non-null
        // value, because only null falls through the elvis chain.
        applicationData.tenant?.rejectionReason ?: applicationData.companyDetails?.rejectionReason
        ?: applicationData.applicationDetails?.rejectionReason?.notes
    }

    // initialGroups holds the fields for each group key in insertion order, and groups holds the
    // headers in display order. counter is one order value shared across all groups. Some groups
    // below reset it to 0 or set it to 3, and the others continue from whatever value it has at
    // that point.
    val initialGroups = LinkedHashMap<String, List<ApplicationField>>()
    val groups: ArrayList<ApplicationFieldGroup> = arrayListOf()
    var counter = 0

    // On INIT no return, rejection or approval hint is built, so the map starts directly with the
    // initiator group.
    if (currentApplicationStep != ApplicationStep.INIT) {

        // LeaseCancel with a non-empty reason takes its own path. A hint appears only on tenant
        // return or cancel confirmation, while the feedback card is added on every non-INIT step
        // once a reason exists. Without a hint the feedback card takes order 0; with one it takes
        // order 1.
        if (applicationType == LeaseCancel && !rejectReason.isNullOrEmpty()) {
            val isReject =
                currentApplicationStep in arrayOf(
                    ApplicationStep.LEASE_TENANT_RETURN,
                    ApplicationStep.LEASE_CANCEL_CONFIRM
                )

            //add reject contract
            if (isReject) {
                // The hint's title and type follow the step. Tenant return shows
                // LeaseCancel_returnReviewer as a WARNING, and cancel confirmation shows
                // LeaseCancel_confirmReviewer as INFO.
                ApplicationDetailsViewModel.ContractReviewKey.REJECT_CONTRACT.also { groupKey ->
                    initialGroups[groupKey.key] = arrayListOf<ApplicationField>().also { fields ->
                        fields.add(
                            HintField(
                                title = resourcesLoader.getStringOrDefault(
                                    if (currentApplicationStep == ApplicationStep.LEASE_TENANT_RETURN) R.string.LeaseCancel_returnReviewer
                                    else R.string.LeaseCancel_confirmReviewer
                                ),
                                groupKey = groupKey.key, order = counter++, hintType = when (currentApplicationStep) {
                                    // Only LEASE_TENANT_RETURN reaches the WARNING branch; the
                                    // isReject check leaves LEASE_CANCEL_CONFIRM as the only other
                                    // step that gets here.
                                    ApplicationStep.LEASE_TENANT_RETURN -> HintType.WARNING
                                    else -> HintType.INFO
                                }
                            )
                        )
                    }
                }
            }
            // The feedback card carries the raw reason text. It is stored after the hint, so it
            // follows the hint in the map's order.
            ApplicationDetailsViewModel.ContractReviewKey.REJECT_CONTRACT_FEEDBACK.also { groupKey ->
                initialGroups[groupKey.key] = arrayListOf<ApplicationField>().also { fields ->
                    fields.add(
                        RejectContractFeedbackField(
                            title = rejectReason,
                            groupKey = groupKey.key,
                            order = counter++,
                        )
                    )
                }
            }
        } else {
            // Every other application type, and LeaseCancel without a reason, shows a hint plus
            // feedback only on the four return or reject steps listed, and only when the reason is
            // non-empty.
            if (currentApplicationStep in arrayOf(
                    ApplicationStep.LEASE_OWNER_RETURN,
                    ApplicationStep.DMT_RETURN,
                    ApplicationStep.DMT_REJECT,
                    ApplicationStep.LEASE_TENANT_RETURN
                )
            ) {
                // takeIf turns an empty string into null, so an empty joined owner reason adds
                // nothing. Inside the let, reason is the non-null, non-empty text.
                rejectReason.takeIf { it.isNullOrEmpty().not() }?.let { reason ->
                    //add reject contract
                    ApplicationDetailsViewModel.ContractReviewKey.REJECT_CONTRACT.also { groupKey ->
                        initialGroups[groupKey.key] = arrayListOf<ApplicationField>().also { fields ->
                            fields.add(
                                HintField(
                                    title = when (currentApplicationStep) {
                                        // DMT steps use their own reviewer titles whatever canEdit
                                        // is.
                                        ApplicationStep.DMT_RETURN -> resourcesLoader.getStringOrDefault(
                                            R.string.DMT_returnReviewer
                                        )

                                        // DMT_REJECT also gets the ERROR hint type and the
                                        // REJECTED progress status further down, which sets it
                                        // apart from the return steps.
                                        ApplicationStep.DMT_REJECT -> resourcesLoader.getStringOrDefault(
                                            R.string.DMT_rejectReviewer
                                        )

                                        else -> if (canEdit) {
                                            // For party return steps the title depends on canEdit.
                                            // An editor sees the owner-specific text on
                                            // LEASE_OWNER_RETURN and the tenant-specific text on
                                            // LEASE_TENANT_RETURN.
                                            if (currentApplicationStep == ApplicationStep.LEASE_OWNER_RETURN) {
                                                resourcesLoader.getStringOrDefault(R.string.LeaseCancel_ownerReviewer)
                                            } else {
                                                resourcesLoader.getStringOrDefault(R.string.LeaseCancel_tenantReviewer)
                                            }
                                        } else {
                                            // A user who cannot edit sees returnReviewer for
                                            // LeaseTerminateByCourt and
                                            // pins_review_contract_reviewer for every other type,
                                            // whichever party returned it.
                                            if (applicationType == LeaseTerminateByCourt) resourcesLoader.getStringOrDefault(
                                                R.string.returnReviewer
                                            )
                                            else resourcesLoader.getStringOrDefault(R.string.pins_review_contract_reviewer)
                                        }
                                    },
                                    groupKey = groupKey.key,
                                    order = counter++,
                                    hintType = when (currentApplicationStep) {
                                        // Only DMT_REJECT is shown as an error hint; the three
                                        // return steps are warnings.
                                        ApplicationStep.DMT_REJECT -> HintType.ERROR
                                        else -> HintType.WARNING
                                    }
                                )
                            )

                        }
                    }
                    // The feedback card records whether it reflects a rejection or a return.
                    // DMT_REJECT maps to REJECTED, and the three return steps map to RETURNED.
                    ApplicationDetailsViewModel.ContractReviewKey.REJECT_CONTRACT_FEEDBACK.also { groupKey ->
                        initialGroups[groupKey.key] = arrayListOf<ApplicationField>().also { fields ->
                            fields.add(
                                RejectContractFeedbackField(
                                    title = reason, groupKey = groupKey.key, order = counter++,
                                    progressStatus = when (currentApplicationStep) {
                                        // progressStatus is set only on this path; the LeaseCancel
                                        // feedback card above is built without it.
                                        ApplicationStep.DMT_REJECT -> ApplicationProgressStatus.REJECTED
                                        else -> ApplicationProgressStatus.RETURNED
                                    },
                                )
                            )
                        }
                    }
                }
            }
            // This branch runs only when no reason text was found and the user can edit, so it
            // never adds a hint next to the feedback cards above.
            if (rejectReason.isNullOrEmpty() && canEdit) {
                if (currentApplicationStep == ApplicationStep.LEASE_OWNER_RETURN) {
                    val ownerRejected =
                        applicationData.owners?.find { !it.rejectionReason.isNullOrEmpty() }
                    val ownerRejectionReason = ownerRejected?.rejectionReason.takeIf {
                        it.isNullOrEmpty().not()
                    }
                    ownerRejectionReason?.let { reason ->
                        //add reject contract
                        ApplicationDetailsViewModel.ContractReviewKey.REJECT_CONTRACT.also { groupKey ->
                            initialGroups[groupKey.key] = arrayListOf<ApplicationField>().also { fields ->
                                fields.add(
                                    HintField(
                                        title = resourcesLoader.getStringOrDefault(
                                            R.string.LeaseCancel_ownerReviewer
                                        ),
                                        groupKey = groupKey.key, order = counter++, hintType = HintType.WARNING
                                    )
                                )
                            }
                        }
                        ApplicationDetailsViewModel.ContractReviewKey.REJECT_CONTRACT_FEEDBACK.also { groupKey ->
                            initialGroups[groupKey.key] = arrayListOf<ApplicationField>().also { fields ->
                                fields.add(
                                    RejectContractFeedbackField(
                                        title = reason,
                                        groupKey = groupKey.key, order = counter++,
                                    )
                                )
                            }
                        }
                    }

                }
                // On LEASE_FINAL_APPROVAL an editor gets an INFO hint saying the tenant approved.
                // Its fields sit under TENANT_APPROVED_CONTRACT with no header in groups.
                if (currentApplicationStep == ApplicationStep.LEASE_FINAL_APPROVAL) {
                    //add tenant approval hint
                    ApplicationDetailsViewModel.ContractReviewKey.TENANT_APPROVED_CONTRACT.also { groupKey ->
                        initialGroups[groupKey.key] = arrayListOf<ApplicationField>().also { fields ->
                            fields.add(
                                HintField(
                                    title = resourcesLoader.getStringOrDefault(R.string.pins_review_tenant_approved_hint),
                                    groupKey = groupKey.key,
                                    order = counter++,
                                    hintType = HintType.INFO
                                )
                            )
                        }
                    }
                }
            }
        }
    }
    // The initiator group is added on every step and is always the first header in groups.
    ApplicationFieldGroup(
        key = "INITIATED_BY",
        title = resourcesLoader.getStringOrDefault(R.string.attachments_initiatedBy)
    ).also { group ->
        groups.add(group)
        // The name comes from getTextByLocal on the English initiator name, with the Arabic name
        // as the alternative.
        initialGroups[group.key] = arrayListOf<ApplicationField>().also { fields ->
            fields.add(
                OwnerField(
                    ownerName = applicationData.applicationDetails?.initiatorName?.let {
                        // When initiatorName itself is null the let is skipped and the field shows
                        // an empty name, whatever initiatorNameAr holds.
                        it.getTextByLocal(
                            applicationData.applicationDetails?.initiatorNameAr,
                            isArabicLocal
                        )
                    } ?: "",
                    ownerOrder = resourcesLoader.getStringOrDefault(R.string.application_initiator),
                    groupKey = group.key,
                    order = counter++,
                )
            )
        }
    }
    // Only registration, amendment and renewal get a contract preview group. It holds a
    // primary-styled button keyed FIELD_CONTRACT_PREVIEW followed by a SpaceDividerField sized by
    // R.dimen.dp16. Other lease types, such as cancellation or termination by court, have no
    // preview group.
    if (applicationType in listOf<ApplicationType>(
            LeaseRegistration,
            LeaseAmendment,
            LeaseRenewal
        )
    ) {
        // The keys here are plain strings rather than ContractReviewKey entries, so code that
        // looks the preview group up must use the same literal.
        ApplicationFieldGroup(
            key = "CONTRACT_PREVIEW",
            title = resourcesLoader.getStringOrDefault(R.string.contract_preview)
        ).also { group ->
            groups.add(group)
            // listOf gives a read-only list here, unlike the ArrayLists used elsewhere; the map's
            // value type only requires List.
            initialGroups[group.key] = listOf<ApplicationField>(
                ButtonField(
                    key = "FIELD_CONTRACT_PREVIEW",
                    groupKey = group.key,
                    title = resourcesLoader.getStringOrDefault(R.string.plot_view_contract),
                    backgroundRes = R.drawable.bg_button_primary,
                ), SpaceDividerField(
                    groupKey = group.key,
                    dividerHeight = R.dimen.dp16
                )
            )
        }
    }
    (applicationData.selectedPlotIds?.map {
        // The selected units come from selectedPlotIds when present, with one property entity per
        // plot. Otherwise the single property in propertyDetailsResponse is used. If both are null
        // no property fields are built at all.
        it.toPropertyEntity()
    } ?: response.propertyDetailsResponse?.let {
        listOf(
            it.toPropertyEntity()
        )
    })?.let { selectedUnits ->
        ApplicationDetailsViewModel.ContractReviewKey.PROPERTY_INFORMATION.also { group ->
            val selectedProperty = listOf<ApplicationField>(
                AddUnitsField(
                    key = "FIELD_SELECTED_PROPERTY",
                    values = selectedUnits,
                    groupKey = group.key,
                    canRemove = false,
                    propertiesExtraInfo = if (applicationData.isMultiUnit == true) {
                        // For multi-unit contracts each plot gets three rows keyed by plotId, or
                        // by -1 when plotId is null. associate keeps the last entry for a repeated
                        // key, so two plots with the same id, or both without one, leave only the
                        // later plot's rows. Plot number and address come from each plot. The
                        // Onwani row reads the application-level property, or the address derived
                        // from propertyDetailsResponse when that is null, so every plot shows the
                        // same Onwani value.
                        applicationData.selectedPlotIds?.associate {
                            (it.plotId ?: -1L) to listOf(
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.contract_details_units_plot_number),
                                    value = it.premiseNumber,
                                ),
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.property_details),
                                    value = it.premiseAddress,
                                ),
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.onwaniName),
                                    value = (applicationData.property?.onwaniAddressEn.getTextByLocal(
                                        applicationData.property?.onwaniAddressAr,
                                        isArabicLocal
                                    ) ?: response.propertyDetailsResponse?.getOnwaniAddress(!isArabicLocal)),
                                )
                            )
                        } ?: emptyMap()
                    } else {
                        // A single-unit contract produces one entry keyed by propertyID from
                        // propertyDetailsResponse, or by -1. The plot number row shows premiseId
                        // as text, and a null premiseId leaves that value null.
                        mapOf(
                            (response.propertyDetailsResponse?.propertyID
                                ?: -1L) to listOf(
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.contract_details_units_plot_number),
                                    value = applicationData.property?.premiseId?.toString(),
                                ),
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.property_details),
                                    value = applicationData.property?.premisesAddress,
                                ),
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.onwaniName),
                                    value = (applicationData.property?.onwaniAddressEn.getTextByLocal(
                                        applicationData.property?.onwaniAddressAr,
                                        isArabicLocal
                                    ) ?: response.propertyDetailsResponse?.getOnwaniAddress(!isArabicLocal)),
                                )
                            )
                        )
                    },
                    isMultiUnits = applicationData.isMultiUnit == true,
                    canAdd = false
                )
            )


            // The fields are stored under PROPERTY_INFORMATION, but no header for that key is
            // appended to groups. The unit list is built with canAdd and canRemove set to false.
            initialGroups[group.key] = selectedProperty
        }
    }

    // Acknowledgement details, when present, form a three-row group. The rows use the fixed orders
    // 0, 1 and 2 instead of the running counter.
    applicationData.acknowledgementDetail?.let { acknowledgmentDetail ->
        ApplicationDetailsViewModel.ContractReviewKey.ACKNOWLEDGMENT_DETAILS.let { group ->
            groups.add(
                ApplicationFieldGroup(
                    key = group.key,
                    title = resourcesLoader.getStringOrDefault(R.string.nav_acknowledgement),
                )
            )

            // The entity name is chosen between entityNameAr and entityNameEn through ifArabic and
            // then, driven by the negated isArabicLocal flag.
            initialGroups[group.key] = arrayListOf<ApplicationField>().also { fields ->
                fields.add(
                    TextField(
                        key = "acknowledgementEntity",
                        title = resourcesLoader.getStringOrDefault(R.string.acknowledgementEntity),
                        value = acknowledgmentDetail.entityNameAr.ifArabic(!isArabicLocal)
                            .then(acknowledgmentDetail.entityNameEn),
                        groupKey = group.key,
                        order = 0
                    )
                )
                fields.add(
                    TextField(
                        key = "acknowledgementNo",
                        title = resourcesLoader.getStringOrDefault(R.string.acknowledgementNo),
                        value = acknowledgmentDetail.acknowledgementNo,
                        groupKey = group.key,
                        order = 1
                    )
                )
                fields.add(
                    TextField(
                        key = "acknowledgementDate",
                        title = resourcesLoader.getStringOrDefault(R.string.acknowledgementDate),
                        value = acknowledgmentDetail.acknowledgementDate?.let {
                            // A null acknowledgementDate leaves the row's value null rather than
                            // an empty string.
                            formatter.format(
                                it
                            )
                        },
                        groupKey = group.key,
                        order = 2
                    )
                )
            }

            // After the three fixed orders the counter is set to 3, so the next counter-ordered
            // field follows them. Any value the counter had before is discarded.
            counter = 3
        }
    }

    // The tenant group and the company groups below are independent. Each appears when its object
    // is present, so both can appear in one review.
    applicationData.tenant?.let { tenant ->
        ApplicationDetailsViewModel.ContractReviewKey.TENANT_INFORMATION.also { group ->
            groups.add(
                ApplicationFieldGroup(
                    key = group.key,
                    title = resourcesLoader.getStringOrDefault(R.string.tenant_information)
                )
            )
            // The tenant group restarts numbering at 0. The name, mobile and email rows are added
            // even when their values are null, but the ID row only when eidNumberOrUnified is
            // present. With an ID the orders are 0 to 3; without one, mobile takes 1 and email
            // takes 2.
            counter = 0
            initialGroups[group.key] = arrayListOf<ApplicationField>().also { fields ->
                fields.add(
                    TextField(
                        key = "tenantName",
                        title = resourcesLoader.getStringOrDefault(R.string.tenantName),
                        value = tenant.tenantName.getTextByLocal(
                            tenant.tenantNameAr,
                            isArabicLocal
                        ),
                        groupKey = group.key,
                        order = counter++
                    )
                )
                // eid is the non-null ID, so the row never shows an empty value.
                tenant.eidNumberOrUnified?.let { eid ->
                    fields.add(
                        TextField(
                            key = "tenantID",
                            title = resourcesLoader.getStringOrDefault(R.string.contract_tenants_idNo),
                            value = eid,
                            groupKey = group.key,
                            order = counter++
                        )
                    )
                }
                fields.add(
                    TextField(
                        key = "tenantMobile",
                        title = resourcesLoader.getStringOrDefault(R.string.tenant_mobile_number),
                        value = tenant.tenantPhone,
                        groupKey = group.key,
                        order = counter++
                    )
                )
                fields.add(
                    TextField(
                        key = "tenantEmail",
                        title = resourcesLoader.getStringOrDefault(R.string.tenant_email),
                        value = tenant.tenantEmail,
                        groupKey = group.key,
                        order = counter++
                    )
                )
            }
        }
    }

    // The company group is followed directly by its representative group, so the two headers
    // always appear together.
    applicationData.companyDetails?.let { company ->
        ApplicationDetailsViewModel.ContractReviewKey.COMPANY_INFORMATION.also { group ->
            groups.add(
                ApplicationFieldGroup(
                    key = group.key,
                    title = resourcesLoader.getStringOrDefault(R.string.company_information)
                )
            )
            // The company rows restart at 0 and always number 0 to 3: trade licence, name, phone
            // and email, even when some values are null.
            counter = 0
            initialGroups[group.key] = arrayListOf<ApplicationField>().also { fields ->
                fields.add(
                    TextField(
                        key = "tradeLicenseNo",
                        title = resourcesLoader.getStringOrDefault(R.string.company_trade_license),
                        value = company.tradeLicenseNo,
                        groupKey = group.key,
                        order = counter++
                    )
                )
                fields.add(
                    TextField(
                        key = "companyName",
                        title = resourcesLoader.getStringOrDefault(R.string.company_name),
                        value = company.companyName.getTextByLocal(
                            company.companyNameAr,
                            isArabicLocal
                        ),
                        groupKey = group.key,
                        order = counter++
                    )
                )
                fields.add(
                    TextField(
                        key = "compPhone",
                        title = resourcesLoader.getStringOrDefault(R.string.company_phone),
                        value = company.phone,
                        groupKey = group.key,
                        order = counter++
                    )
                )
                fields.add(
                    TextField(
                        key = "compEmail",
                        title = resourcesLoader.getStringOrDefault(R.string.email_id),
                        value = company.email,
                        groupKey = group.key,
                        order = counter++
                    )
                )
            }

            //add Company Representative Details
            ApplicationDetailsViewModel.ContractReviewKey.COMPANY_REPRESENTATIVE_DETAILS.also { representativeGroup ->
                groups.add(
                    ApplicationFieldGroup(
                        key = representativeGroup.key,
                        title = resourcesLoader.getStringOrDefault(R.string.representative_details)
                    )
                )
                // The representative header is added only together with a company and restarts at
                // 0 for its two rows, name and ID. The counter therefore ends at 2 before the
                // lessor section.
                counter = 0
                initialGroups[representativeGroup.key] = arrayListOf<ApplicationField>().also { fields ->
                    fields.add(
                        TextField(
                            key = "repName",
                            title = resourcesLoader.getStringOrDefault(R.string.representative_name),
                            value = company.representativeName,
                            groupKey = representativeGroup.key,
                            order = counter++
                        )
                    )
                    fields.add(
                        TextField(
                            key = "repId",
                            title = resourcesLoader.getStringOrDefault(R.string.representative_id),
                            value = company.representativeID,
                            groupKey = representativeGroup.key,
                            order = counter++
                        )
                    )
                }
            }

        }
    }

    // Lessor details come from one of two sources. When primaryLessor is null, every entry in
    // owners is listed in one group. Otherwise only the primary lessor is shown and owners are not
    // read here. If primaryLessor and owners are both null, no lessor group is added.
    if (applicationData.primaryLessor == null) {
        applicationData.owners?.let { owners ->
            ApplicationDetailsViewModel.ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.also { group ->
                groups.add(
                    ApplicationFieldGroup(
                        key = group.key,
                        title = resourcesLoader.getStringOrDefault(R.string.lessor_details_group_name)
                    )
                )
                // The rows of all owners are concatenated into one field list, and the shared
                // counter keeps running across owners. Example starting from 2, with a first owner
                // that has a name, an ID and an email and a second owner with only an ID: orders
                // 2, 3 and 4, then 5.
                initialGroups[group.key] = arrayListOf<ApplicationField>().also { fields ->
                    owners.forEach { owner ->
                        if (owner.ownerNameEn != null) {
                            // The name row is skipped when ownerNameEn is null, even if an Arabic
                            // name exists. The ID row below is added for every owner.
                            fields.add(
                                OwnerField(
                                    ownerName = owner.ownerNameAr.ifArabic(!isArabicLocal)
                                        .then(owner.ownerNameEn),
                                    ownerOrder = resourcesLoader.getStringOrDefault(R.string.field_name),
                                    groupKey = ApplicationDetailsViewModel.ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
                                    order = counter++,
                                )
                            )
                        }
                        // The label depends on whether tradeLicenseNumber is null. The value
                        // prefers eidOrUnified and falls back to tradeLicenseNumber, so an
                        // individual owner shows the ID-number label.
                        fields.add(
                            TextField(
                                key = "IDNumber",
                                title = resourcesLoader.getStringOrDefault(
                                    if (owner.tradeLicenseNumber == null) R.string.contract_tenants_idNo
                                    else R.string.property_details_tradeLicenseNumber
                                ),
                                value = owner.eidOrUnified ?: owner.tradeLicenseNumber,
                                groupKey = ApplicationDetailsViewModel.ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
                                order = counter++
                            )
                        )
                        // The email and phone rows are optional and take no order number when
                        // absent.
                        owner.email?.let { email ->
                            fields.add(
                                TextField(
                                    key = "lessorEmail",
                                    title = resourcesLoader.getStringOrDefault(R.string.property_details_emailAddress),
                                    value = email,
                                    groupKey = ApplicationDetailsViewModel.ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
                                    order = counter++
                                )
                            )
                        }
                        // The phone row reuses the tenant mobile label and the key lessorPhone.
                        owner.phoneNumber?.let { phone ->
                            fields.add(
                                TextField(
                                    key = "lessorPhone",
                                    title = resourcesLoader.getStringOrDefault(R.string.tenant_mobile_number),
                                    value = phone,
                                    groupKey = ApplicationDetailsViewModel.ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
                                    order = counter++
                                )
                            )
                        }
                    }
                }
            }
        }
    } else applicationData.primaryLessor?.let { primaryLessor ->
        ApplicationDetailsViewModel.ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.also { group ->
            groups.add(
                ApplicationFieldGroup(
                    key = group.key,
                    title = resourcesLoader.getStringOrDefault(R.string.lessor_details_group_name)
                )
            )
            // The primary lessor always gets four rows (name, ID, email and phone), even when some
            // values are null. The rows continue the shared counter.
            initialGroups[group.key] = arrayListOf<ApplicationField>().also { fields ->

                fields.add(
                    OwnerField(
                        ownerName = primaryLessor.nameAr.ifArabic(!isArabicLocal).then(primaryLessor.name),
                        ownerOrder = resourcesLoader.getStringOrDefault(R.string.field_name),
                        groupKey = ApplicationDetailsViewModel.ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
                        order = counter++,
                    )
                )

                // The ID row has the same key, IDNumber, as in the owner branch, but it uses the
                // primary-lessor label and the value lessorId.
                fields.add(
                    TextField(
                        key = "IDNumber",
                        title = resourcesLoader.getStringOrDefault(R.string.primary_lessor_iDText),
                        value = primaryLessor.lessorId,
                        groupKey = ApplicationDetailsViewModel.ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
                        order = counter++
                    )
                )

                fields.add(
                    TextField(
                        key = "lessorEmail",
                        title = resourcesLoader.getStringOrDefault(R.string.property_details_emailAddress),
                        value = primaryLessor.email,
                        groupKey = ApplicationDetailsViewModel.ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
                        order = counter++
                    )
                )
                fields.add(
                    TextField(
                        key = "lessorPhone",
                        title = resourcesLoader.getStringOrDefault(R.string.tenant_mobile_number),
                        value = primaryLessor.mobileNumber,
                        groupKey = ApplicationDetailsViewModel.ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
                        order = counter++
                    )
                )
            }
        }
    }

    // The primary contact shows its name, email and mobile. The name falls back to an empty string
    // when getTextByLocal yields null, while email and mobile may be null.
    applicationData.primaryContact?.let { primaryContact ->
        ApplicationDetailsViewModel.ContractReviewKey.PRIMARY_CONTACT.also { group ->
            groups.add(
                ApplicationFieldGroup(
                    key = group.key,
                    title = resourcesLoader.getStringOrDefault(R.string.primary_contact_details)
                )
            )
            // All three rows continue the shared counter from wherever the lessor section left it.
            initialGroups[group.key] = arrayListOf<ApplicationField>().also { fields ->
                fields.add(
                    OwnerField(
                        ownerName = primaryContact.nameEn.getTextByLocal(
                            primaryContact.nameAr,
                            isArabicLocal
                        ) ?: "",
                        ownerOrder = resourcesLoader.getStringOrDefault(R.string.field_name),
                        groupKey = group.key,
                        order = counter++
                    )
                )
                fields.add(
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.property_details_emailAddress),
                        value = primaryContact.email,
                        groupKey = group.key,
                        order = counter++
                    )
                )
                fields.add(
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.tenant_mobile_number),
                        value = primaryContact.mobile,
                        groupKey = group.key,
                        order = counter++
                    )
                )
            }
        }
    }

    // All occupants share one group, and each occupant adds its rows in turn. The optional ID,
    // email and relationship rows take a counter value only when present.
    applicationData.occupants?.let { occupants ->
        ApplicationDetailsViewModel.ContractReviewKey.OCCUPANT.also { group ->
            groups.add(
                ApplicationFieldGroup(
                    key = group.key,
                    title = resourcesLoader.getStringOrDefault(R.string.authorised_occupant_details_groupName),
                )
            )
            // An empty occupants list still adds the header, with no fields under it.
            initialGroups[group.key] = arrayListOf<ApplicationField>().also { fields ->
                occupants.forEach { occupant ->

                    if (applicationData.isMultiUnit == true) {
                        // For multi-unit contracts each occupant is preceded by a row of two bold
                        // texts in colorPrimary: the unit number followed by " - ", then the unit
                        // registration number, or an empty string when that is null. No order
                        // argument is passed for this row.
                        fields.add(
                            MultipleStyledTextField(
                                texts = listOf(
                                    StyledTextField(
                                        "${occupant.unitNumber} - ",
                                        R.color.colorPrimary,
                                        2131165216,
                                        TextStyle.BOLD
                                    ),
                                    StyledTextField(
                                        occupant.unitRegNumber ?: "",
                                        R.color.colorPrimary,
                                        2131165216,
                                        TextStyle.BOLD
                                    )
                                ),
                                key = "",
                                groupKey = group.key,
                            )
                        )
                    }

                    // The occupant name row is also built without an order argument. Its language
                    // choice reads resourcesLoader.isAr, not the isArabicLocal parameter.
                    fields.add(
                        OwnerField(
                            ownerName = occupant.occupantNameAr.ifArabic(resourcesLoader.isAr)
                                .then(occupant.occupantName),
                            ownerOrder = resourcesLoader.getStringOrDefault(R.string.field_name),
                            groupKey = group.key,
                        )
                    )

                    // The let only guards the row; the value reads occupant.occupantID again,
                    // which is the same non-null value.
                    occupant.occupantID?.let {
                        fields.add(
                            TextField(
                                key = "occ_id",
                                title = resourcesLoader.getStringOrDefault(R.string.occupant_id),
                                value = occupant.occupantID,
                                groupKey = group.key,
                                order = counter++
                            )
                        )
                    }
                    occupant.email?.let {
                        fields.add(
                            TextField(
                                key = "occ_email",
                                title = resourcesLoader.getStringOrDefault(R.string.email_id),
                                value = occupant.email,
                                groupKey = group.key,
                                order = counter++
                            )
                        )
                    }
                    occupant.occupantRelationShip?.let {
                        fields.add(
                            TextField(
                                key = "occ_relation",
                                title = resourcesLoader.getStringOrDefault(R.string.occupants_relationType),
                                value = occupant.occupantRelationShip,
                                groupKey = group.key,
                                order = counter++
                            )
                        )
                    }
                }
            }
        }
    }

    // The rent details group is added only when rentDetails exists.
    applicationData.rentDetails?.let { rentDetail ->
        ApplicationDetailsViewModel.ContractReviewKey.RENT_DETAILS.also { group ->
            groups.add(
                ApplicationFieldGroup(
                    key = group.key,
                    title = resourcesLoader.getStringOrDefault(R.string.rent_details)
                )
            )
            // Numbering restarts at 0 for the rent rows.
            counter = 0
            initialGroups[group.key] = arrayListOf<ApplicationField>().also { fields ->
                val contractNo =
                    if (applicationType != LeaseRegistration) applicationData.contractNo else null
                // The contract number is shown for every lease type except LeaseRegistration, and
                // only when contractNo is non-null.
                contractNo?.let {
                    fields.add(
                        TextField(
                            key = "contractNumber",
                            title = resourcesLoader.getStringOrDefault(R.string.contractDetails_contractNumber),
                            value = it,
                            groupKey = group.key,
                            order = counter++
                        )
                    )
                }
                fields.add(
                    TextField(
                        key = "totalAmount",
                        title = resourcesLoader.getStringOrDefault(R.string.rent_propertyDetails_zeroPlaceholder),
                        value = resourcesLoader.getString(
                            R.string.formatted_aed_premium,
                            rentDetail.totalAmount.formatCurrency(),
                            resourcesLoader.getString(R.string.aed) ?: ""
                        ),
                        groupKey = group.key,
                        order = counter++
                    )
                )
                // The contract type shown is contractType passed through getStringOrDefault, so a
                // null contractType is handed to that lookup as is.
                fields.add(
                    TextField(
                        key = "contactType",
                        title = resourcesLoader.getStringOrDefault(R.string.rent_detailsContactType),
                        value = resourcesLoader.getStringOrDefault(applicationData.property?.contractType),
                        groupKey = group.key,
                        order = counter++
                    )
                )
                // The start and end dates are converted to epoch milliseconds through time and
                // formatted with the shared formatter. A null date leaves the value null.
                fields.add(
                    TextField(
                        key = "contractStartDate",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_propertyDetails_startDate),
                        value = rentDetail.contStartDate?.time?.let { formatter.format(it) },
                        groupKey = group.key,
                        order = counter++
                    )
                )
                fields.add(
                    TextField(
                        key = "contractEndDate",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_propertyDetails_endDate),
                        value = rentDetail.contEndDate?.time?.let { formatter.format(it) },
                        groupKey = group.key,
                        order = counter++
                    )
                )

                // The grace period row appears only for a positive value; null, zero or a negative
                // value shows nothing.
                rentDetail.gracePeriod.let {
                    if (it != null && it.toInt() > 0) it else null
                }?.let { graceDate ->
                    fields.add(
                        TextField(
                            key = "gracePeriod",
                            title = resourcesLoader.getStringOrDefault(R.string.contract_gracePeriod),
                            value = graceDate.toString(),
                            groupKey = group.key,
                            order = counter++
                        )
                    )
                }

                // The same positivity check guards the actual end date, which is the contract end
                // plus the grace period in days. Each day adds 86,400,000 milliseconds, so a
                // 10-day grace period adds 864,000,000 ms to contEndDate.time. The hint puts the
                // plural day phrase into actual_end_placeholder. The end date is read from
                // applicationData.rentDetails, the same object as rentDetail.
                rentDetail.gracePeriod.let {
                    if (it != null && it.toInt() > 0) it else null
                }?.let { graceDate ->
                    fields.add(
                        TextField(
                            key = "contractActualEndDate",
                            title = resourcesLoader.getStringOrDefault(R.string.contract_actualEndDate),
                            value = formatter.format(
                                applicationData.rentDetails?.contEndDate?.let { endDate ->
                                    endDate.time + graceDate * 86400000L
                                }
                            ),
                            groupKey = group.key,
                            order = counter++,
                            hint = resourcesLoader.getString(
                                R.string.actual_end_placeholder,
                                resourcesLoader.getQuantityString(
                                    R.plurals.day,
                                    graceDate,
                                    graceDate.toString()
                                ) ?: ""
                            )
                        )
                    )
                }

                // The contract length joins the non-zero parts among years, months and days as
                // plural phrases, separated by ", ". For example, 1 year, 6 months and 0 days give
                // only the year and month phrases. listOfNotNull also drops a null plural lookup,
                // and if every part is zero or null the value is an empty string. run makes year,
                // months and days refer to contractDuration.
                rentDetail.contractDuration?.run {
                    fields.add(
                        TextField(
                            key = "FIELD_CONTRACT_LENGTH",
                            title = resourcesLoader.getStringOrDefault(R.string.contract_length),
                            value = listOfNotNull(
                                year?.takeIf { it.toInt() > 0 }?.toInt()
                                    ?.let { yearValue ->
                                        resourcesLoader.getQuantityString(
                                            R.plurals.year, yearValue, yearValue.toString()
                                        )
                                    }, months?.takeIf { it.toInt() > 0 }?.toInt()
                                    ?.let { monthsValue ->
                                        resourcesLoader.getQuantityString(
                                            R.plurals.month, monthsValue, monthsValue.toString()
                                        )
                                    }, days?.takeIf { it.toInt() > 0 }?.toInt()
                                    ?.let { dayValue ->
                                        resourcesLoader.getQuantityString(
                                            R.plurals.day, dayValue, dayValue.toString()
                                        )
                                    }).joinToString(transform = {
                                it
                            }),
                            groupKey = group.key,
                            order = counter++
                        )
                    )
                }
                // Annual rent, deposit and the municipality fee are optional, and they use the
                // same AED formatting as the total amount.
                rentDetail.annualRentAmount?.let { amount ->
                    fields.add(
                        TextField(
                            key = "annualRentAmount",
                            title = resourcesLoader.getStringOrDefault(R.string.rent_annualRentAmount),
                            value = resourcesLoader.getString(
                                R.string.formatted_aed_premium,
                                amount.toDouble().formatCurrency(),
                                resourcesLoader.getString(R.string.aed) ?: ""
                            ),
                            groupKey = group.key,
                            order = counter++
                        )
                    )
                }
                // The deposit row's key is capitalised, unlike the other keys in this group; key
                // lookups must match it exactly.
                rentDetail.deposit?.let { deposit ->
                    fields.add(
                        TextField(
                            key = "Deposit",
                            title = resourcesLoader.getStringOrDefault(R.string.contract_deposit),
                            value = resourcesLoader.getString(
                                R.string.formatted_aed_premium,
                                deposit.toDouble().formatCurrency(),
                                resourcesLoader.getString(R.string.aed) ?: ""
                            ),
                            groupKey = group.key,
                            order = counter++
                        )
                    )
                }

                // The payment method and the number of instalments are always shown, each passed
                // through getStringOrDefault.
                fields.add(
                    TextField(
                        key = "paymentMethod",
                        title = resourcesLoader.getStringOrDefault(R.string.contractDetails_paymentMethod),
                        value = resourcesLoader.getStringOrDefault(rentDetail.paymentMethod),
                        groupKey = group.key,
                        order = counter++
                    )
                )

                fields.add(
                    TextField(
                        key = "numberOfInstallment",
                        title = resourcesLoader.getStringOrDefault(R.string.no_of_installment_field),
                        value = resourcesLoader.getStringOrDefault(rentDetail.noOfInstallments),
                        groupKey = group.key,
                        order = counter++
                    )
                )

                // The ADWEA type row appears only when adwaTypeId is set, and its text is looked
                // up through getStringOrDefault.
                rentDetail.adwaTypeId?.let { adwaTypeId ->
                    fields.add(
                        TextField(
                            key = "adwea",
                            title = resourcesLoader.getStringOrDefault(R.string.adwea_type),
                            value = resourcesLoader.getStringOrDefault(adwaTypeId),
                            groupKey = group.key,
                            order = counter++
                        )
                    )
                }

                // municipalityCharges is read from applicationData, not from rentDetail, but it is
                // shown inside the rent group with an extra hint text.
                applicationData.municipalityCharges?.let { municipalityCharges ->
                    fields.add(
                        TextField(
                            key = "municpalityFee",
                            title = resourcesLoader.getStringOrDefault(R.string.municipalityFee),
                            value = resourcesLoader.getString(
                                R.string.formatted_aed_premium,
                                municipalityCharges.toDouble().formatCurrency(),
                                resourcesLoader.getString(R.string.aed) ?: ""
                            ),
                            groupKey = group.key,
                            order = counter++,
                            hint = resourcesLoader.getStringOrDefault(R.string.municipalityFeeHint)
                        )
                    )
                }

                // Both yes/no rows treat null as No, because only true selects Yes. Neither row
                // passes an order argument.
                fields.add(
                    TextField(
                        key = "petAllowed",
                        title = resourcesLoader.getStringOrDefault(R.string.pet_allowed_text),
                        value = if (rentDetail.isPetAllowed == true) resourcesLoader.getStringOrDefault(
                            R.string.dariAuth_Yes
                        ) else resourcesLoader.getStringOrDefault(R.string.dariAuth_No),
                        groupKey = group.key,
                    )
                )

                fields.add(
                    TextField(
                        key = "multipleLicenseAllowed",
                        title = resourcesLoader.getStringOrDefault(R.string.dariAuth_Multi_Trade_License_Required),
                        value = if (rentDetail.isMultiLicenseAllowed == true) resourcesLoader.getStringOrDefault(
                            R.string.dariAuth_Yes
                        ) else resourcesLoader.getStringOrDefault(R.string.dariAuth_No),
                        groupKey = group.key,
                    )
                )
            }
        }
    }

    // All appendixes go into a single AddedAppendixField. Each one becomes a pair of Arabic and
    // English texts, and an empty list still adds the group with an empty field.
    applicationData.appendixes?.let { appendixes ->
        ApplicationDetailsViewModel.ContractReviewKey.APPENDIX.also { group ->
            groups.add(
                ApplicationFieldGroup(
                    key = group.key, title = resourcesLoader.getStringOrDefault(R.string.appendix)
                )
            )
            // The appendix group uses no counter value.
            initialGroups[group.key] = arrayListOf<ApplicationField>().also { fields ->
                fields.add(AddedAppendixField(key = "appendix",
                    groupKey = group.key,
                    values = appendixes.map {
                        AppendixData(
                            textAr = it.appendixAr, textEn = it.appendixEn
                        )
                    },
                ))
            }
        }
    }

    // The documents are grouped by documentType, and groupBy keeps the order in which each type
    // first appears. Each type becomes one field that lists all its file names. The title and
    // applicationId come from the first document of that type, and subKey collects every non-null
    // documentSubType.
    documentResponses?.let { documentResponses ->
        ApplicationDetailsViewModel.ContractReviewKey.DOCUMENTS.also { group ->
            groups.add(
                ApplicationFieldGroup(
                    key = group.key, title = resourcesLoader.getStringOrDefault(R.string.documents)
                )
            )
            // groupBy never produces an empty list, so documentList[0] always exists. map is used
            // here only for its side effect of adding fields.
            documentResponses.groupBy { it.documentType }.also {
                initialGroups[group.key] = arrayListOf<ApplicationField>(
                ).also { fields ->
                    it.map { (documentType, documentList) ->
                        fields.add(
                            UploadedDocumentField(
                                key = documentType,
                                title = resourcesLoader.getStringOrDefault(documentList[0].documentType),
                                groupKey = group.key,
                                docNames = documentList.map { document ->
                                    document.documentName
                                },
                                applicationId = documentList[0].applicationId,
                                subKey = documentList.mapNotNull { document -> document.documentSubType },
                            )
                        )
                    }
                }
            }
        }
    }

    // Returns the headers and the key-to-fields map built above. Every key listed in groups also
    // has an entry in initialGroups.
    return Pair(groups, initialGroups)
}

/**
 * Entry point for the review screen. Lease payloads go to toLeaseReview. Any other payload must be
 * a SellApplicationReviewContainer, or the cast throws ClassCastException. The sale review builds,
 * in order: optional return feedback, initiator, selling details with the acknowledgement nested
 * inside, selling percentages, buyers, property information, application documents and each
 * party's documents. applicationType and canEdit are used only by the lease path.
 */
fun LeasePropertyDetailsAndPropertyAndDocumentResponse.toReviewFromTask(
    applicationType: ApplicationType,
    currentApplicationStep: ApplicationStep,
    canEdit: Boolean,
    resourcesLoader: ResourcesLoader,
    isArabicLocal: Boolean,
): Pair<ArrayList<ApplicationFieldGroup>, LinkedHashMap<String, List<ApplicationField>>> {
    // The smart cast on the receiver's applicationReviewResponse decides the path, before any
    // sale-specific state is created.
    if (applicationReviewResponse is LeaseApplicationReviewResponse)
        return toLeaseReview(
            this,
            applicationType,
            currentApplicationStep,
            canEdit,
            resourcesLoader,
            isArabicLocal
        )

    // This formatter is used only for the acknowledgement date; the date of sale creates its own
    // formatter with the same pattern.
    val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    // Below this point every sale detail is read from applicationResponse inside the container.
    val applicationData = applicationReviewResponse as SellApplicationReviewContainer


    // reasonData pairs a title resource id with the reason text. The first party with a non-empty
    // rejectionReason wins, and its type decides the wording: buyer text for BUYER, seller text
    // for any other type. Only when no party has a reason does the application-level
    // rejectionReason object supply returnReviewer and its inner text. When that is null too,
    // reasonData is null.
    val reasonData = applicationData.applicationResponse.let { applicationReviewResponse ->
        applicationReviewResponse.party?.firstOrNull {
            !it.rejectionReason.isNullOrEmpty()
        }?.let {
            // return@let ends the let on the found party with this pair, so the elvis fallback
            // below runs only when no party matched.
            return@let Pair(
                if (SalePartyType.getValue(it.partyType) == SalePartyType.BUYER) R.string.ReviewReturnedBuyer else R.string.ReviewReturnedSeller,
                it.rejectionReason
            )
        } ?: return@let applicationReviewResponse.rejectionReason?.let {
            Pair(
                R.string.returnReviewer,
                it.rejectionReason
            )
        }

    }


    val initialGroups = LinkedHashMap<String, List<ApplicationField>>()
    val groups: ArrayList<ApplicationFieldGroup> = arrayListOf()
    var counter = 0

    // validate rejection reason
    if (currentApplicationStep in arrayOf(
            ApplicationStep.SELLER_RETURN, ApplicationStep.BUYER_RETURN
        )
    ) {
        // Feedback appears only on SELLER_RETURN and BUYER_RETURN; other steps ignore reasonData
        // even when it is set. The hint and the feedback card use fixed keys, take orders 0 and 1,
        // and get no header in groups.
        reasonData?.let {
            val hint = "reject_sell"
            initialGroups.apply {
                put(hint, arrayListOf<ApplicationField>().also { fields ->
                    fields.add(
                        HintField(
                            title = resourcesLoader.getStringOrDefault(
                                it.first,
                                ""
                            ),
                            groupKey = hint, order = counter++, hintType = HintType.WARNING
                        )
                    )
                })
                // A null reason text becomes an empty feedback card; the card is not skipped.
                put("reject_sell_feedback", arrayListOf<ApplicationField>().also { fields ->
                    fields.add(
                        RejectContractFeedbackField(
                            title = it.second ?: "",
                            groupKey = "reject_sell_feedback", order = counter++,
                        )
                    )
                })
            }

        }
    }

    // As in the lease review, the initiator group is always added, here with an explicit empty
    // string as the second argument to each getStringOrDefault call.
    ApplicationFieldGroup(
        key = "INITIATED_BY",
        title = resourcesLoader.getStringOrDefault(R.string.attachments_initiatedBy, "")
    ).also { group ->
        groups.add(group)
        initialGroups[group.key] = arrayListOf<ApplicationField>().also { fields ->
            fields.add(
                OwnerField(
                    ownerName = applicationData.applicationResponse.initiatorNameEn.getTextByLocal(
                        applicationData.applicationResponse.initiatorNameAr,
                        isArabicLocal
                    ) ?: "",
                    ownerOrder = resourcesLoader.getStringOrDefault(R.string.application_initiator, ""),
                    groupKey = group.key,
                    order = counter++,
                )
            )
        }
    }

    // The selling details block builds its field list first and stores it in the map only at the
    // end of the block. Any group put into the map inside the block therefore comes before it in
    // the map's order.
    run {
        val groupKey = "Selling_details"
        groups.add(
            ApplicationFieldGroup(
                key = groupKey,
                title = resourcesLoader.getStringOrDefault(R.string.sell_propertyType_sell_Detail, "")
            )
        )
        // The list always starts with an INFO hint, followed by the optional date of sale.
        arrayListOf<ApplicationField>().also { fields ->

            fields.add(
                HintField(
                    resourcesLoader.getStringOrDefault(R.string.sell_applicationList_propertySellHint, ""),
                    groupKey,
                    counter++,
                    hintType = HintType.INFO,
                )
            )

            // The date of sale is formatted by a new SimpleDateFormat with the same pattern and
            // Locale.US; without a contractDate the row is left out.
            applicationData.applicationResponse.contractDate?.let { date ->
                fields.add(
                    TextField(
                        "date_of_sale",
                        resourcesLoader.getStringOrDefault(R.string.election_date_of_sale, ""),
                        SimpleDateFormat(
                            "dd-MM-yyyy",
                            Locale.US
                        ).format(date),
                        groupKey,
                        counter++,
                    ),
                )
            }
            // The acknowledgement group is nested here. Its header is appended to groups right
            // after the selling details header, but its fields enter the map before the selling
            // details fields, because those are stored last. Its rows use the fixed orders 0 to 2.
            applicationData.applicationResponse.acknowledgementDetail?.let { acknowledgmentDetail ->
                ApplicationDetailsViewModel.ContractReviewKey.ACKNOWLEDGMENT_DETAILS.let { group ->
                    groups.add(
                        ApplicationFieldGroup(
                            key = group.key,
                            title = resourcesLoader.getStringOrDefault(R.string.nav_acknowledgement, ""),
                        )
                    )

                    initialGroups[group.key] = arrayListOf<ApplicationField>().also { fields ->
                        fields.add(
                            TextField(
                                key = "acknowledgementEntity",
                                title = resourcesLoader.getStringOrDefault(R.string.acknowledgementEntity, ""),
                                value = acknowledgmentDetail.entityNameAr.ifArabic(!isArabicLocal)
                                    .then(acknowledgmentDetail.entityNameEn),
                                groupKey = group.key,
                                order = 0
                            )
                        )
                        fields.add(
                            TextField(
                                key = "acknowledgementNo",
                                title = resourcesLoader.getStringOrDefault(R.string.acknowledgementNo, ""),
                                value = acknowledgmentDetail.acknowledgementNo,
                                groupKey = group.key,
                                order = 1
                            )
                        )
                        fields.add(
                            TextField(
                                key = "acknowledgementDate",
                                title = resourcesLoader.getStringOrDefault(R.string.acknowledgementDate, ""),
                                value = acknowledgmentDetail.acknowledgementDate?.let {
                                    formatter.format(
                                        it
                                    )
                                },
                                groupKey = group.key,
                                order = 2
                            )
                        )
                    }

                    // Setting the counter to 3 makes the remaining selling detail rows continue
                    // from 3, whatever values the hint and the date of sale already took.
                    counter = 3
                }
            }
            // The sale amount row appears only when saleAmount is set, and it is converted to
            // Double before formatting.
            applicationData.applicationResponse.saleAmount?.let { amount ->

                fields.add(
                    TextField(
                        "sale_amount",
                        resourcesLoader.getStringOrDefault(R.string.SellingDetails_tabTransactionAmount_amount, ""),
                        resourcesLoader.getString(
                            R.string.formatted_aed_premium,
                            amount.toDouble().formatCurrency(),
                            resourcesLoader.getString(R.string.aed) ?: ""
                        ),
                        groupKey,
                        counter++,
                    ),
                )
            }
            // The evaluation price row appears only when evaluationAmount is present.
            applicationData.applicationResponse.evaluationAmount?.let { amount ->

                fields.add(
                    TextField(
                        "evaluation_price",
                        resourcesLoader.getStringOrDefault(R.string.evaluation_price, ""),
                        resourcesLoader.getString(
                            R.string.formatted_aed_premium,
                            amount.formatCurrency(),
                            resourcesLoader.getString(R.string.aed) ?: ""
                        ),
                        groupKey,
                        counter++,
                    ),
                )
            }

            // transactionAmount is passed to max directly, so it is non-null here.
            // evaluationAmount and transactionFeePercent may be null and then count as 0.
            val evaluationAmount = applicationData.applicationResponse.evaluationAmount
            val transactionAmount = applicationData.applicationResponse.transactionAmount
            val transactionFeePercent = applicationData.applicationResponse.transactionFeePercent
            // the fee is taken from the higher of evaluation and transaction amount
            val maxAmount = max(evaluationAmount ?: 0.0, transactionAmount)
            // The transaction amount row is always shown.
            fields.add(
                TextField(
                    "transaction_amount",
                    resourcesLoader.getStringOrDefault(R.string.SellingDetails_tabTransactionAmount_amount, ""),
                    resourcesLoader.getString(
                        R.string.formatted_aed_premium,
                        transactionAmount.formatCurrency(),
                        resourcesLoader.getString(R.string.aed) ?: ""
                    ),
                    groupKey,
                    counter++,
                ),
            )
            // The fee row shows the fee followed, in brackets, by the percentage, the base it was
            // taken from and that base amount. Example: evaluation 1,200,000, transaction
            // 1,000,000 and 2 percent give a base of 1,200,000, a fee of 24,000 and the evaluation
            // price label. With equal amounts the transaction amount label wins, because only a
            // strictly larger evaluation selects it. A null percentage gives a fee of 0 and shows
            // "0".
            fields.add(
                TextField(
                    "transaciton_fee",
                    resourcesLoader.getStringOrDefault(R.string.SellingDetails_transactionAmount_fee, ""),
                    resourcesLoader.getString(
                        R.string.formatted_aed_premium,
                        (maxAmount * ((transactionFeePercent ?: 0.0) / 100)).formatCurrency(),
                        resourcesLoader.getString(R.string.aed) ?: ""
                    ) + " (${
                        resourcesLoader.getString(
                            R.string.SellingDetails_transactionAmount_fee_percentage,
                            transactionFeePercent?.formatPercentage()
                                ?: "0"
                        )
                    } ${
                        if ((evaluationAmount ?: 0.0) > transactionAmount) resourcesLoader.getString(R.string.evaluation_price) else resourcesLoader.getString(
                            R.string.SellingDetails_tabTransactionAmount_amount
                        )
                    }: ${
                        maxAmount.formatCurrency()
                    })",
                    groupKey,
                    counter++,
                ),
            )

            // The paid-by row is optional, and its value is looked up through getStringOrDefault.
            applicationData.applicationResponse.paidBy?.let { paidBy ->

                fields.add(
                    TextField(
                        "paid_by",
                        resourcesLoader.getStringOrDefault(R.string.SellingDetails_transactionAmount_paidBy, ""),
                        resourcesLoader.getStringOrDefault(paidBy),
                        groupKey,
                        counter++,
                    ),
                )

            }

            // The payment method row appears only when paymentMethodType is set, and it is
            // translated through getStringOrDefault.
            applicationData.applicationResponse.paymentMethodType?.let { paymentMethodType ->

                fields.add(
                    TextField(
                        "paid_by",
                        resourcesLoader.getStringOrDefault(R.string.contractDetails_paymentMethod),
                        resourcesLoader.getStringOrDefault(paymentMethodType),
                        groupKey,
                        counter++,
                    ),
                )

            }

            // Storing the list here, after all its rows, is what places this group behind the
            // acknowledgement group in the map.
            initialGroups[groupKey] = fields
        }
    }


    // The selling percentage header is always added, even when there is neither a total nor any
    // seller.
    run {
        val groupKey = "SELLING_PERCENTAGE"
        groups.add(
            ApplicationFieldGroup(
                key = groupKey,
                title = resourcesLoader.getStringOrDefault(R.string.sell_selling_percentage)
            )
        )
        // The total is shown as a Double followed by a space and a percent sign, so 50 becomes
        // "50.0 %". A divider follows it.
        arrayListOf<ApplicationField>().also { sellersGroupField ->

            applicationData.applicationResponse.totalSellingPercentage?.let { sellingPercentage ->

                sellersGroupField.add(
                    TextField(
                        "Total_selling_percentage",
                        resourcesLoader.getStringOrDefault(R.string.sellingPercentage_total),
                        "${sellingPercentage.toDouble()} %",
                        groupKey,
                        counter++,
                    ),
                )
                // The divider takes a counter value like the text rows do.
                sellersGroupField.add(DividerField(2131165194, R.color.divider_color, groupKey, counter++))
            }
            // Sellers are the parties whose partyType maps to SELLER. Each seller gets a numbered
            // name row, with index + 1 formatted into the sell_propertyType_seller_no text, so the
            // first seller is number 1.
            applicationData.applicationResponse.party?.filter {
                SalePartyType.getValue(it.partyType) == SalePartyType.SELLER
            }?.let { owners ->
                owners.forEachIndexed { index, ownerData ->
                    sellersGroupField.add(
                        TextField(
                            "seller_name",
                            String.format(
                                resourcesLoader.getStringOrDefault(R.string.sell_propertyType_seller_no),
                                index + 1
                            ),
                            ownerData.nameEn.getTextByLocal(ownerData.nameAr, isArabicLocal),
                            groupKey,
                            counter++,
                        ),
                    )
                    // The share row appears only when propertyDetailsResponse has an ownership
                    // whose ownerID equals the party's ownerId and whose ownerShare is non-null.
                    // It formats the party's sharePercentage and that ownership share into
                    // shareOfTotalPercentage.
                    propertyDetailsResponse?.ownerships?.find {
                        it.ownerID == ownerData.ownerId
                    }?.ownerShare?.let { ownerShare ->
                        sellersGroupField.add(
                            TextField(
                                "selling_percentage",
                                resourcesLoader.getStringOrDefault(R.string.sellerPercentage),
                                resourcesLoader.getString(
                                    R.string.shareOfTotalPercentage,
                                    ownerData.sharePercentage.formatPercentage(),
                                    ownerShare.toDouble().formatPercentage()
                                ),
                                groupKey,
                                counter++,
                            ),
                        )
                    }
                    // Dividers go only between sellers: three sellers get dividers after the first
                    // and the second.
                    if (index < owners.size - 1) sellersGroupField.add(
                        DividerField(2131165194, R.color.divider_color, groupKey, counter++)
                    )

                }
            }

            initialGroups[groupKey] = sellersGroupField
        }
    }

    // The buyer header is always added. Each buyer gets a numbered name row and a percentage row.
    run {
        val groupKey = "Buyer_details"
        groups.add(
            ApplicationFieldGroup(
                key = groupKey,
                title = resourcesLoader.getStringOrDefault(R.string.sell_propertyType_buying_Detail)
            )
        )
        arrayListOf<ApplicationField>().also { fields ->

            applicationData.applicationResponse.party?.filter {
                SalePartyType.getValue(it.partyType) == SalePartyType.BUYER
            }?.let { owners ->
                owners.forEachIndexed { index, ownerData ->
                    fields.add(
                        TextField(
                            "buyer_name",
                            String.format(
                                resourcesLoader.getStringOrDefault(R.string.sell_propertyType_buyer_no),
                                index + 1
                            ),
                            ownerData.nameEn.getTextByLocal(ownerData.nameAr, isArabicLocal),
                            groupKey,
                            counter++,
                        ),
                    )
                    // Unlike a seller, every buyer shows a percentage row, formatted with
                    // formatPercentage and followed by " %".
                    fields.add(
                        TextField(
                            "buying_percentage",
                            resourcesLoader.getStringOrDefault(R.string.buyerPercentage),
                            "${ownerData.sharePercentage.formatPercentage()} %",
                            groupKey,
                            counter++,
                        ),

                        )
                    // The divider goes only between buyers. Its group key is the literal
                    // "Buyer_details", which equals groupKey.
                    if (index < owners.size - 1) fields.add(
                        DividerField(2131165194, R.color.divider_color, "Buyer_details", counter++)
                    )

                }
            }

            initialGroups[groupKey] = fields
        }
    }


    (propertyDetailsResponse?.let { resourcesLoader.getPropertyTypeName(it) } ?: "").also { name ->
        propertyDetailsResponse?.let {
            // Property information appears only when propertyDetailsResponse is present. Its title
            // is propertyDetails_landDetails formatted with the property type name from
            // getPropertyTypeName.
            val groupKey =
                ApplicationDetailsViewModel.ContractReviewKey.PROPERTY_INFORMATION.key
            groups.add(
                ApplicationFieldGroup(
                    key = groupKey,
                    title = String.format(
                        resourcesLoader.getStringOrDefault(R.string.propertyDetails_landDetails),
                        name
                    )
                )
            )
            // The first row joins the localised municipality and district with ", ". The next two
            // rows show each of them separately.
            arrayListOf<ApplicationField>().also { fields ->
                fields.add(
                    TextField(
                        "propertyName",
                        resourcesLoader.getStringOrDefault(R.string.contract_property_name),
                        "${
                            it.muncipalityEn.getTextByLocal(
                                it.muncipalityAr,
                                isArabicLocal
                            )
                        }, ${it.districtEn.getTextByLocal(it.districtAr, isArabicLocal)}",
                        groupKey,
                        counter++,
                    ),
                )
                fields.add(
                    TextField(
                        "municipalityName",
                        resourcesLoader.getStringOrDefault(R.string.municipalityName),
                        it.muncipalityEn.getTextByLocal(it.muncipalityAr, isArabicLocal),
                        groupKey,
                        counter++,
                    ),
                )
                fields.add(
                    TextField(
                        "districtName",
                        resourcesLoader.getStringOrDefault(R.string.districtName),
                        it.districtEn.getTextByLocal(it.districtAr, isArabicLocal),
                        groupKey,
                        counter++,
                    ),
                )
                initialGroups[groupKey] = fields
            }
        }
    }

    // Application-level documents are those whose documentSubType contains the APPLICATION key,
    // ignoring case. Documents without a subtype are excluded, and an empty result adds no group.
    documents?.filter {
        it.documentSubType?.contains(
            ApplicationDetailsViewModel.ApplicationDocument.APPLICATION.key,
            ignoreCase = true
        ) == true
    }?.takeIf {
        it.isNotEmpty()
    }?.let { applicationDocuments ->
        val groupKey = "APPLICATION_DOCUMENT"
        groups.add(
            ApplicationFieldGroup(
                key = groupKey,
                title = resourcesLoader.getStringOrDefault(R.string.applications_documents)
            )
        )
        // The documents are grouped by documentType as in the lease review: one field per type,
        // with the title and applicationId taken from the first document of that type.
        arrayListOf<ApplicationField>().also { fields ->
            applicationDocuments.groupBy { it.documentType }
                .map { (documentType, documentList) ->
                    fields.add(
                        UploadedDocumentField(
                            key = documentType,
                            title = resourcesLoader.getStringOrDefault(documentList[0].documentType),
                            groupKey = groupKey,
                            docNames = documentList.map { document -> document.documentName },
                            applicationId = documentList[0].applicationId,
                            subKey = documentList.mapNotNull { document -> document.documentSubType },
                        )
                    )
                }
        }.let {
            initialGroups[groupKey] = it
        }
    }


    // Each party gets its own documents group, keyed by partyType and ownerId joined with an
    // underscore. The group holds the documents whose subtype contains that key, ignoring case,
    // and parties with no matching documents get no group.
    applicationData.applicationResponse.party?.let { partyList ->
        var counterSeller = 0
        var counterBuyer = 0
        partyList.forEach { partyResponse ->
            val partyDocumentsKey =
                partyResponse.partyType + "_" + partyResponse.ownerId

            documents?.filter {
                it.documentSubType?.contains(
                    partyDocumentsKey,
                    ignoreCase = true
                ) == true
            }?.takeIf {
                it.isNotEmpty()
            }?.let { applicationDocuments ->

                val isBuyer = SalePartyType.getValue(partyResponse.partyType) == SalePartyType.BUYER

                // The header title is formatted with a running number and the party's localised
                // name.
                groups.add(
                    ApplicationFieldGroup(
                        key = partyDocumentsKey,
                        title = String.format(
                            resourcesLoader.getStringOrDefault(
                                if (isBuyer) R.string.buyer_documents_no else R.string.pins_seller_documents_title
                            ),
                            if (SalePartyType.getValue(partyResponse.partyType) == SalePartyType.SELLER) {
                                // Sellers and buyers are numbered separately, and a number is used
                                // only when the party has documents. Sellers A (with documents), B
                                // (without) and C (with) are titled 1 and 2.
                                ++counterSeller
                            } else {
                                ++counterBuyer
                            },
                            partyResponse.nameEn.getTextByLocal(partyResponse.nameAr, isArabicLocal)
                        )
                    )
                )
                // Here the title lookup passes documentType twice, unlike the other document
                // groups, which pass the first document's type once.
                arrayListOf<ApplicationField>().also { fields ->
                    applicationDocuments.groupBy { it.documentType }
                        .map { (documentType, documentList) ->
                            fields.add(
                                UploadedDocumentField(
                                    key = documentType,
                                    title = resourcesLoader.getStringOrDefault(
                                        documentType,
                                        documentType
                                    ),
                                    groupKey = partyDocumentsKey,
                                    docNames = documentList.map { document -> document.documentName },
                                    applicationId = documentList[0].applicationId,
                                    subKey = documentList.mapNotNull { document -> document.documentSubType },
                                )
                            )
                        }
                }.let {
                    // The party's documents are stored under the same key as its header, so each
                    // header added above has a matching field list.
                    initialGroups[partyDocumentsKey] = it
                }

            }
        }
    }
    // The pair mirrors the lease result, so callers handle both kinds of review the same way.
    return Pair(groups, initialGroups)
}
