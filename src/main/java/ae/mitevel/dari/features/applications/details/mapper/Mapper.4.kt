package ae.mitevel.dari.features.applications.details.mapper

import ae.mitevel.dari.commons.resources.R
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.getOnwaniAddress
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.BannerField
import ae.mitevel.dari.core.local.entity.application.ButtonField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.mappers.toPropertyEntity
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.review.LeasePropertyDetailsAndPropertyAndDocumentResponse
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel.ContractReviewKey
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds the lease review screen as two parallel outputs: group headers in display order, and
 * field lists keyed by group key. Several sections (banner, rejection hints, application details,
 * tasks, property information) get field entries but no header in groupsData. Readers must not
 * assume every fieldsData key has a matching group.
 */
fun toLeaseReview(
    data: LeasePropertyDetailsAndPropertyAndDocumentResponse,
    task: TaskUI?,
    historyList: List<Any>?,
    resourcesLoader: ResourcesLoader,
    isEnglish: Boolean
): Pair<ArrayList<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {

    // One counter is shared by the top sections. Tenant, company, representative and
    // acknowledgement reset it to 0. Lessor, primary contact and occupants do not reset it, so
    // their positions continue from whatever the previous group left.
    var position = 0

    // Locale.US keeps the digits Western whatever the device locale is. Every date in this
    // function is rendered day-month-year.
    val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    val groupsData: ArrayList<ApplicationFieldGroup> = ArrayList()
    // LinkedHashMap keeps insertion order, so the order of the put calls below is the order the
    // sections come out in.
    val fieldsData: MutableMap<String, List<ApplicationField>> = LinkedHashMap()

    // This is an unchecked cast. Any other review response type throws ClassCastException here, so
    // callers must only pass lease review data.
    val reviewData = data.applicationReviewResponse as LeaseApplicationReviewResponse
    val appType = ApplicationTypeKey.getType(reviewData.applicationDetails?.applicationType.orEmpty())
    val taskState = ApplicationProgressStatus.getTaskState(reviewData.applicationDetails?.progressStatus)

    // Priority is tenant reason, then company reason, then application notes, then owner reasons.
    // If owners is non-null, joinToString always yields a string, empty when no owner has a
    // reason. That stops the chain there, and the emptiness check further down then suppresses the
    // hints. Example: owners "A" with "x" and "B" with "y" join as "A: x, B: y".
    val rejectionReason: String? =
        reviewData.tenant?.rejectionReason ?: reviewData.companyDetails?.rejectionReason ?: reviewData.applicationDetails?.rejectionReason?.notes
        ?: reviewData.owners?.filter { it.rejectionReason?.isNotEmpty() == true }?.joinToString { owner ->
            "${owner.ownerNameEn.getTextByLocal(owner.ownerNameAr, isEnglish).orEmpty()}: ${owner.rejectionReason}"
        }
        ?: reviewData.companyDetails?.rejectionReason

    // The banner is stored under the empty-string key and shown only for registration and renewal.
    if(reviewData.showEtisalatBanner == true && appType in listOf(LeaseRegistration, LeaseRenewal)){
        fieldsData.put("", listOf(
            BannerField(
                R.drawable.etisalat_banner_en,
                ""
            )
        ))
    }

    // Hints appear only for rejected or returned applications, and only when a non-empty reason
    // was found above.
    if (taskState in listOf(ApplicationProgressStatus.REJECTED, ApplicationProgressStatus.RETURNED)) {
        if(rejectionReason != null && rejectionReason.isNotEmpty()) {
            fieldsData.put(ContractReviewKey.REJECT_CONTRACT.key, arrayListOf(
                HintField(
                    title = resourcesLoader.getStringOrDefault(
                        when (taskState) {
                            // The outer check limits taskState to these two values, so the else
                            // branch does not change the result here.
                            ApplicationProgressStatus.REJECTED -> R.string.label_dear_tenant
                            ApplicationProgressStatus.RETURNED -> R.string.hint_your_application_returned

                            else -> R.string.label_dear_tenant
                        }
                    ),
                    groupKey = ContractReviewKey.REJECT_CONTRACT.key,
                    hintType = when (taskState) {
                        // Returned applications show a warning and rejected ones an error.
                        ApplicationProgressStatus.RETURNED -> HintType.WARNING
                        else -> HintType.ERROR
                    },
                    order = position++
                )
            ))

            // Placed right after the hint so the hint and its feedback take consecutive positions.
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

    // For LeaseRegistration the label is left blank instead of showing a contract number.
    fieldsData.put(ContractReviewKey.APPLICATION_DETAILS.key, arrayListOf(
        ApplicationDetailsField(
            title = if(appType != LeaseRegistration)
                "${resourcesLoader.getStringOrDefault(R.string.label_contract_number3)} ${reviewData.contractNo}"
            else "",
            applicationType = resourcesLoader.getString(getName(getRemoteKey(appType))),
            key = ContractReviewKey.APPLICATION_DETAILS.key,
            groupKey = ContractReviewKey.APPLICATION_DETAILS.key,
            applicationStatus = resourcesLoader.getStringOrDefault(reviewData.applicationStatus),
            progressStatus = taskState,
            applicationInitiator = reviewData.applicationDetails?.initiatorName?.getTextByLocal(reviewData.applicationDetails?.initiatorNameAr, isEnglish).orEmpty(),
            applicationSubmissionDate = reviewData.applicationDetails?.creationDate,
            order = position++
        )
    ))

    // A null task adds no tasks section at all.
    if (task != null) fieldsData.put(ContractReviewKey.TASKS.key, addTask(
        task = task,
        resourcesLoader = resourcesLoader
    ))

    // Both a null and an empty history skip the activity section and its header.
    historyList?.takeIf { it.isNotEmpty() }?.let { list ->
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.APPLICATION_HISTORY.key,
            title = resourcesLoader.getStringOrDefault(R.string.activity),
            null,
            false
        ))
        fieldsData.put(ContractReviewKey.APPLICATION_HISTORY.key, addApplicationHistory(
            history = list,
            resourcesLoader = resourcesLoader
        ))
    }

    // Contract preview is offered only for lease registration, amendment and renewal while the
    // application is still in progress.
    if (appType in listOf(LeaseRegistration, LeaseAmendment, LeaseRenewal) && taskState == ApplicationProgressStatus.IN_PROGRESS) {
        groupsData.add(ApplicationFieldGroup(
            key = "CONTRACT_PREVIEW",
            title = resourcesLoader.getStringOrDefault(R.string.label_contract_preview),
            null,
            false
        ))

        val button = ButtonField(
            key = "FIELD_CONTRACT_PREVIEW",
            title = resourcesLoader.getStringOrDefault(R.string.label_view_contract),
            groupKey = "CONTRACT_PREVIEW",
            icon = ae.mitevel.dari.commons.resources.R.drawable.ic_view
        )
        val divider = SpaceDividerField(
            groupKey = "CONTRACT_PREVIEW",
            dividerHeight = R.dimen.space_divider_height
        )
        // The button and the divider are stored together under the preview group key that they
        // both reference.
        fieldsData["CONTRACT_PREVIEW"] = listOf(button, divider)
    }

    // Selected plots take precedence. The single property from the details response is only the
    // fallback. If both are null, the whole property section is left out.
    val plots = reviewData.selectedPlotIds?.map { it.toPropertyEntity() } ?: data.propertyDetailsResponse?.toPropertyEntity()?.let { listOf(it) }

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
        )
    ))

    // The whole section is skipped when no acknowledgement detail exists.
    reviewData.acknowledgementDetail?.let { detail ->
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.ACKNOWLEDGMENT_DETAILS.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_acknowledgement_details),
            null,
            false
        ))

        // Positions inside this group start again from zero
        position = 0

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

    if (reviewData.tenant != null) {
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.TENANT_INFORMATION.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_tenant_infomrmation),
            null,
            false
        ))

        // Positions inside this group start again from zero
        position = 0

        // listOfNotNull drops the ID row when there is no Emirates ID or unified number. The
        // counter only advances inside that branch, so the remaining positions stay contiguous.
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

    if (reviewData.companyDetails != null) {
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.COMPANY_INFORMATION.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_comapny_information),
            null,
            false
        ))

        // Positions inside this group start again from zero
        position = 0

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

        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.COMPANY_REPRESENTATIVE_DETAILS.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_company_rep_detail),
            null,
            false
        ))

        // The representative group gets its own numbering from 0, separate from the company group
        // above.
        position = 0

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

    // When a primary lessor exists, it alone is listed and owners are ignored. Owners are used
    // only when there is no primary lessor.
    if (reviewData.primaryLessor != null || reviewData.owners != null) {
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_lessor_detail),
            null,
            false
        ))

        fieldsData.put(ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key, arrayListOf<ApplicationField>().apply {
            if (reviewData.primaryLessor != null) {
                add(
                    OwnerField(
                        groupKey = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
                        ownerName = reviewData.primaryLessor?.nameAr.orEmpty(),
                        ownerOrder = reviewData.primaryLessor?.name,
                        order = position++,
                    ),
                )
                add(
                    TextField(
                        key = "IDNumber",
                        title = resourcesLoader.getStringOrDefault(R.string.label_emirates_number),
                        value = reviewData.primaryLessor?.lessorId,
                        order = position++,
                        groupKey = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key
                    )
                )

                add(
                    TextField(
                        key = "lessorEmail",
                        title = resourcesLoader.getStringOrDefault(R.string.label_email),
                        value = reviewData.primaryLessor?.email,
                        order = position++,
                        groupKey = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key
                    )
                )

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
                        // An owner without an English name gets no name row, but its ID row and
                        // optional contact rows are still added.
                        add(
                            OwnerField(
                                groupKey = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key,
                                ownerName = owner.ownerNameAr ?: "",
                                ownerOrder = owner.ownerNameEn,
                                order = position++
                            )
                        )
                    }
                    // The label follows whether a trade license exists, while the value still
                    // prefers the EID or unified number when present.
                    add(
                        TextField(
                            key = "IDNumber",
                            title = resourcesLoader.getStringOrDefault(if (owner.tradeLicenseNumber == null) R.string.hint_emirates_id else R.string.label_trade_license_no),
                            value = owner.eidOrUnified ?: owner.tradeLicenseNumber,
                            order = position++,
                            groupKey = ContractReviewKey.GROUP_NAME_LESSOR_DETAILS.key
                        )
                    )

                    // Email and phone rows are added per owner only when present, so positions
                    // advance only for rows actually added.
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

    if (reviewData.primaryContact != null) {
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.PRIMARY_CONTACT.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_primary_contct),
            null,
            false
        ))

        // The title is the name in the current language and the subtitle the other language's
        // name. Both fall back through getTextByLocal and become empty when null.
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

    // A non-null but empty occupants list still adds the header, with an empty field list.
    if (reviewData.occupants != null) {
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.OCCUPANT.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_occupant_details),
            null,
            false
        ))

        // flatMap produces one flat list for all occupants, and the spread turns it into the
        // vararg argument.
        fieldsData.put(ContractReviewKey.OCCUPANT.key, arrayListOf(
            *reviewData.occupants?.flatMap { occupant->
                arrayListOf<ApplicationField>().apply {
                    // For multi-unit contracts each occupant starts with a bold "unitNumber -
                    // unitRegNumber" line. A missing registration number shows as empty.
                    if (reviewData.isMultiUnit == true) {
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
                    // The name row has no position. Only the optional ID, email and relation rows
                    // advance the shared counter.
                    add(OwnerField(
                        ownerName = occupant.occupantNameAr.ifArabic(resourcesLoader.isAr)
                            .then(occupant.occupantName),
                        ownerOrder = resourcesLoader.getStringOrDefault(R.string.label_occupant_name),
                        groupKey = ContractReviewKey.OCCUPANT.key
                    ))
                        if (occupant.occupantID != null) {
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

                        if (occupant.email != null) {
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

                        if (occupant.occupantRelationShip != null) {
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

    // Rent details use their own counter, so resetting or advancing here leaves the shared counter
    // unchanged.
    reviewData.rentDetails?.let { rentDetails ->
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.RENT_DETAILS.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_rent_details),
            null,
            false
        ))

        // Rent details keep their own position counter
        var rentPosition = 0

        // The contract number row is left out for LeaseRegistration or when no number exists.
        // listOfNotNull drops the resulting null.
        fieldsData.put(ContractReviewKey.RENT_DETAILS.key, listOfNotNull(
            if(appType != LeaseRegistration)
                reviewData.contractNo
                    ?.let {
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
                // Only one closure date is shown, with priority closed, then cancelled, then
                // terminated. All three share the key FIELD_CONTRACT_DATE, so the screen treats
                // them as the same slot.
                TextField(
                    key = "FIELD_CONTRACT_DATE",
                    title = resourcesLoader.getStringOrDefault(R.string.label_closed_date),
                    value = dateFormat.format(reviewData.closedDate),
                    order = rentPosition++,
                    groupKey = ContractReviewKey.RENT_DETAILS.key
                )
            } else if(reviewData.cancelDate != null) {
                TextField(
                    key = "FIELD_CONTRACT_DATE",
                    title = resourcesLoader.getStringOrDefault(R.string.label_cancellation_date),
                    value = dateFormat.format(reviewData.cancelDate),
                    order = rentPosition++,
                    groupKey = ContractReviewKey.RENT_DETAILS.key
                )
            } else if(reviewData.terminatedDate != null) {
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
                    // The actual end date is the contract end plus the grace days in milliseconds.
                    // Example: 15 days × 86,400,000 = 1,296,000,000 ms added to contEndDate. This
                    // row and the grace period row use the same positive-grace condition, so they
                    // appear together or not at all.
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
                            // Only positive parts are kept, joined with ", ". Example: 1 year, 0
                            // months and 10 days gives "1 year, 10 days". All parts zero or null
                            // gives an empty value.
                            resourcesLoader.getQuantityString(R.plurals.lable_year, it.toInt(), it.toInt().toString())
                        },
                        duration.months?.takeIf { it.toInt() > 0 }?.let{
                            resourcesLoader.getQuantityString(R.plurals.lable_month, it.toInt(), it.toInt().toString())
                        },
                        duration.days?.takeIf { it.toInt() > 0 }?.let{
                            resourcesLoader.getQuantityString(R.plurals.label_days, it.toInt(), it.toInt().toString())
                        }
                    ).filterNotNull().joinToString { it },
                    order = rentPosition++,
                    groupKey = ContractReviewKey.RENT_DETAILS.key
                )
            },

            rentDetails.annualRentAmount?.let {
                TextField(
                    key = "annualRentAmount",
                    title = resourcesLoader.getStringOrDefault(R.string.label_annual_rent_amount),
                    value = resourcesLoader.getString(R.string.label_aed_amount, it.toDouble().formatCurrency(), resourcesLoader.getString(R.string.label_aed)?:""),
                    order = rentPosition++,
                    groupKey = ContractReviewKey.RENT_DETAILS.key
                )
            },

            rentDetails.deposit?.let {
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
                    // The added service charge row appears only when a type id exists. The id is
                    // shown through its string lookup.
                    TextField(
                        key = "adwea",
                        title = resourcesLoader.getStringOrDefault(R.string.added_service_charges),
                        value = resourcesLoader.getStringOrDefault(it),
                        order = rentPosition++,
                        groupKey = ContractReviewKey.RENT_DETAILS.key
                    )
                },

            reviewData.municipalityCharges?.let {
                // This row uses rentPosition without advancing it. The pet and multi-license rows
                // after it set no position at all.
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

    // Document group keys are the raw document type strings. A type equal to a key already in
    // fieldsData would replace that section's fields.
    data.documents?.let { documents->
        documents.groupBy { it.documentType }.takeIf { it.isNotEmpty() }
            ?.let {
                it.forEach {(key, value)->
                    groupsData.add(
                        ApplicationFieldGroup(
                            key = key,
                            title = resourcesLoader.getStringOrDefault(key),
                            null,
                            false
                        )
                    )

                    val documentFields = arrayListOf<ApplicationField>()
                    // The outer groupBy already split by documentType, so this inner grouping
                    // always produces exactly one entry. groupBy never yields an empty list, so
                    // index 0 exists.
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
                    fieldsData.put(key, documentFields)
                }
            }
    }

    // Appendix titles are always Arabic and subtitles always English, whatever the current locale.
    reviewData.appendixes?.let { appendixes ->
        groupsData.add(ApplicationFieldGroup(
            key = ContractReviewKey.APPENDIX.key,
            title = resourcesLoader.getStringOrDefault(R.string.label_appendix),
            null,
            false
        ))

        fieldsData.put(ContractReviewKey.APPENDIX.key, arrayListOf(
            AddedAppendixField(
                key = "appendix",
                groupKey = ContractReviewKey.APPENDIX.key,
                values = appendixes.map { AppendixData(textAr = it.appendixAr, textEn = it.appendixEn) }
            )
        ))
    }

    // The groups list and the field map are returned together and must be read as a pair.
    return groupsData to fieldsData
}
