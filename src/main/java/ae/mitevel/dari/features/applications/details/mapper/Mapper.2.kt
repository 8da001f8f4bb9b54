package ae.mitevel.dari.features.applications.details.mapper

import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.ApplicationDetailsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ButtonField
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.OwnerField
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMAExpandableFirstPartyField
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.RejectContractFeedbackField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMALevel
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.PaymentType
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.review.PmaApplicationDetailsWithDocumentResponse
import ae.mitevel.dari.core.utils.yearsBetween
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel.ContractReviewKey

/**
 * This builds the review screen. The section list gives the display order of the group headers,
 * and the map holds each group's fields by key. Some keys, such as the status header, tasks and
 * rejection feedback, have fields but no header entry.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod", "ComplexMethod")
fun toReview(
    response: PmaApplicationDetailsWithDocumentResponse,
    breakdown: PaymentBreakdown?,
    ui: TaskUI?,
    list: List<BaseApplicationTimeline>?,
    resourcesLoader: ResourcesLoader,
    applicationStep: ApplicationStep,
    disableTasks: Boolean = false
): Pair<ArrayList<ApplicationFieldGroup>, MutableMap<String, List<ApplicationField>>> {
    // This maps group key to fields. A later assignment to the same key replaces the earlier one.
    val reviewFields = mutableMapOf<String, List<ApplicationField>>()
    // Sections are shown in the order they are added here.
    val sections = arrayListOf<ApplicationFieldGroup>()

    val pmaDetailsResponse = response.pmaApplicationDetails
    val applicationType =
        ApplicationTypeKey.getType(pmaDetailsResponse?.applicationType ?: "")
    val progressStatus = pmaDetailsResponse?.applicationDetails?.progressStatus
    val state = ApplicationProgressStatus.getTaskState(progressStatus)
    // Group position of the "Initiated by" section; moves down when the rejection feedback is shown
    var sectionIndex = 1
    val isContractRejected = state == ApplicationProgressStatus.REJECTED
    val isContractReturned = state == ApplicationProgressStatus.RETURNED
    // With disableTasks set, the progress state alone never triggers the rejection feedback. A
    // return step in applicationStep still does.
    val isContractReturnedOrRejected = !disableTasks && (isContractRejected || isContractReturned)

    /**  Application Status **/
    if (disableTasks) {
        val base = resourcesLoader.getStringOrDefault(R.string.contract)
        // The contract number falls back to the parent PMA's contract number.
        val contractNo =
            pmaDetailsResponse?.contractNo ?: pmaDetailsResponse?.parentPma?.parentPmaContractNo

        val contractNoString = "$base $contractNo"

        val applicationTypeKey = applicationType.getRemoteKey().key
        val applicationTypeString = resourcesLoader.getStringOrDefault(applicationTypeKey, applicationTypeKey)
        // The empty key holds the status header field, for which no section group is added.
        reviewFields[""] = listOf(
            OwnerField(
                title = applicationTypeString,
                propertyNo = contractNoString,
                key = "",
                isStatus = true
            )
        )

        sections.add(
            ApplicationFieldGroup(
                key = "INITIATED_BY",
                displayName = resourcesLoader.getStringOrDefault(R.string.initiated_by)
            )
        )
        val fields = mutableListOf<ApplicationField>()
        val initiatorNameAr = pmaDetailsResponse?.applicationDetails?.initiatorNameAr
        val initiatorNameEn = pmaDetailsResponse?.applicationDetails?.initiatorName
        // The primary name follows the UI language through resourcesLoader.isAr. The secondary
        // name uses the other language.
        val primaryName = ifArabic(initiatorNameAr, resourcesLoader.isAr).then(initiatorNameEn)
        val secondaryName = ifArabic(initiatorNameEn, resourcesLoader.isAr).then(initiatorNameAr)

        fields.add(
            OwnerField(
                title = primaryName,
                propertyNo = secondaryName,
                key = "INITIATED_BY"
            )
        )
        reviewFields["INITIATED_BY"] = fields
    } else {
        // For MAIN level the type name is shown, otherwise the sub-PMA label. The status text
        // falls back to the raw status when no string matches it.
        reviewFields[ContractReviewKey.APPLICATION_DETAILS.key] = mutableListOf<ApplicationField>().apply {
            add(
                ApplicationDetailsField(
                    title = ContractReviewKey.APPLICATION_DETAILS.key,
                    key = ContractReviewKey.APPLICATION_DETAILS.key,
                    applicationType = "",
                    pmaLevel = if (PMALevel.getPMALevel(pmaDetailsResponse?.pmaLevel) == PMALevel.MAIN)
                        resourcesLoader.getString(applicationType.getRemoteKey().getName())
                    else
                        resourcesLoader.getString(R.string.sub_PMA),
                    applicationStatus = resourcesLoader.getStringOrDefault(
                        pmaDetailsResponse?.applicationDetails?.applicationStatus,
                        pmaDetailsResponse?.applicationDetails?.applicationStatus
                    ),
                    status = state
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
        // This falls back in order: individual party, company party, first owner with a non-empty
        // reason, then the application's rejection notes. For the two party reasons only null
        // falls through. An empty string there stops the chain.
        val rejectionReason = pmaDetailsResponse?.individualParty?.rejectionReason
            ?: pmaDetailsResponse?.companyParty?.rejectionReason
            ?: response.pmaApplicationDetails?.owners?.find { !it.rejectionReason.isNullOrEmpty() }?.rejectionReason
            ?: response.pmaApplicationDetails?.applicationDetails?.rejectionReason?.notes

        // The banner is a warning only when the state is RETURNED. In every other case, including
        // a return step with another state, it is shown as an error.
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

        // A missing rejection reason is shown as an empty text.
        reviewFields[ContractReviewKey.REJECT_CONTRACT_FEEDBACK.key] = mutableListOf<ApplicationField>().apply {
            add(
                RejectContractFeedbackField(
                    rejectionReason ?: "",
                    ContractReviewKey.REJECT_CONTRACT_FEEDBACK.key,
                    2,
                    status = state
                )
            )
        }
        // The hint takes position 1 and the feedback takes position 2, so "Initiated by" starts at
        // 3 and Property Information at 4. Without rejection feedback they get 1 and 2.
        sectionIndex = 3
    }

    /** Tasks **/
    if (!disableTasks && ui != null)
        // Tasks are stored without a section group, and only when a task UI is given outside the
        // disableTasks mode.
        reviewFields[ContractReviewKey.TASKS.key] = addTask(ui, resourcesLoader, applicationStep)

    /** Application History **/
    if (!disableTasks && !list.isNullOrEmpty()) {
        // History is listed only outside the disableTasks mode and only when there is at least one
        // timeline entry.
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.APPLICATION_HISTORY.key,
                displayName = resourcesLoader.getStringOrDefault(R.string.application_history)
            )
        )
        reviewFields[ContractReviewKey.APPLICATION_HISTORY.key] =
            addApplicationHistory(resourcesLoader, list)
    }


    /** Initiated By **/
    sections.add(
        ApplicationFieldGroup(
            key = "INITIATED_BY",
            displayName = resourcesLoader.getStringOrDefault(R.string.initiated_by)
        )
    )
    val fields = mutableListOf<ApplicationField>()
    val mobileNo = response.pmaApplicationDetails?.applicationDetails?.initiatorMobile
    val email = response.pmaApplicationDetails?.applicationDetails?.initiatorEmail
    val emiratesId = response.pmaApplicationDetails?.applicationDetails?.initiatorEid
    val initiatorNameAr = response.pmaApplicationDetails?.applicationDetails?.initiatorNameAr
    val initiatorNameEn = response.pmaApplicationDetails?.applicationDetails?.initiatorName
    val primaryName = ifArabic(initiatorNameAr, resourcesLoader.isAr).then(initiatorNameEn)
    val secondaryName = resourcesLoader.getStringOrDefault(2132017557)

    val pmaOwner = OwnerShipField(
        title = primaryName,
        propertyNo = secondaryName,
        fields = listOf(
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
        key = "INITIATED_BY",
        groupPosition = sectionIndex++,
    )
    fields.add(pmaOwner)

    reviewFields["INITIATED_BY"] = fields


    /** Parent PMA Details **/
    response.pmaApplicationDetails?.parentPma?.run {
        // The parent PMA is rendered with the same agreement builder, using the parent as the
        // source.
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.PARENT_PMA.key,
                displayName =
                resourcesLoader.getStringOrDefault(R.string.parent_pma_details)
            )
        )
        reviewFields[ContractReviewKey.PARENT_PMA.key] =
            getAgreementDetails(response, resourcesLoader, this, ContractReviewKey.PARENT_PMA.key)
    }

    /** CONTRACT PREVIEW **/
    if (listOf(AddPMA, PMARenewal, PMAAmendment).contains(applicationType)) {
        // The preview appears only for new, renewed or amended PMAs, and only while in progress or
        // in the disableTasks mode.
        if (disableTasks || state == ApplicationProgressStatus.IN_PROGRESS) {
            val key: String = "CONTRACT_PREVIEW"

            sections.add(
                ApplicationFieldGroup(
                    key = key,
                    displayName = resourcesLoader.getStringOrDefault(R.string.contract_preview)
                )
            )
            val mFields = mutableListOf<ApplicationField>().apply {

                add(
                    ButtonField(
                        key = "FIELD_CONTRACT_PREVIEW",
                        groupKey = key,
                        title = resourcesLoader.getStringOrDefault(R.string.preview_contract),
                        drawable = R.drawable.ic_edit
                    )
                )

                add(
                    SpaceDividerField(
                        key,
                        0,
                        2131165260
                    )
                )
            }
            reviewFields[key] = mFields
        }
    }
    /** Property Information **/
    sections.add(
        ApplicationFieldGroup(
            key = ContractReviewKey.PROPERTY_INFORMATION.key,
            displayName = resourcesLoader.getStringOrDefault(R.string.property_info)
        )
    )

    val propertyResponse = response.units
    val buildingsCount = response.buildingsTotalCount

    reviewFields[ContractReviewKey.PROPERTY_INFORMATION.key] = mutableListOf<ApplicationField>().apply {
        // This field takes the current sectionIndex and then advances it.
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
            displayName = resourcesLoader.getStringOrDefault(R.string.first_party_details)
        )
    )


    /**  Second Party Details **/
    sections.add(
        ApplicationFieldGroup(
            key = ContractReviewKey.SECOND_PARTY_DETAILS.key,
            displayName = resourcesLoader.getStringOrDefault(R.string.second_party_details)
        )
    )


    val pmaInvolvedParties = response.pmaApplicationDetails?.involvedParties
    // This resolves the involved-party type once for the branch selection below.
    val involvedType = PMAInvolvedParties.getInvolvedType(pmaInvolvedParties)


    val pmaType = PMAType.getPMAType(response.pmaApplicationDetails?.pmaType)

    val pmaLevel = PMALevel.getPMALevel(response.pmaApplicationDetails?.pmaLevel)

    // Branch order matters. Any non-MAIN level is matched first, so the investment and bank rules
    // apply only to main PMAs. The owners are the first party only in the investment and
    // bank-and-owner cases.
    when {
        pmaLevel != PMALevel.MAIN -> {
            reviewFields[ContractReviewKey.FIRST_PARTY_DETAILS.key] =
                getSubPMAFirstParties(response, resourcesLoader)

            companyParty(
                response,
                resourcesLoader,
                ContractReviewKey.SECOND_PARTY_DETAILS.key
            )?.apply {
                // A sub-PMA's second party is always the company party. If there is none, the
                // section has no fields.
                reviewFields[ContractReviewKey.SECOND_PARTY_DETAILS.key] = listOf(this)
            }
        }

        pmaType == PMAType.INVESTMENT -> {
            reviewFields[ContractReviewKey.FIRST_PARTY_DETAILS.key] = listOf(
                PMAExpandableFirstPartyField(
                    groupFields = ownerFields(
                        response,
                        resourcesLoader,
                        ContractReviewKey.FIRST_PARTY_DETAILS.key
                    ),
                    key = ContractReviewKey.FIRST_PARTY_DETAILS.key
                )
            )

            // Handle Second Party
            companyParty(
                response,
                resourcesLoader,
                ContractReviewKey.SECOND_PARTY_DETAILS.key
            )?.apply {
                reviewFields[ContractReviewKey.SECOND_PARTY_DETAILS.key] = listOf(this)
            }

            // When both a company and an individual party are present, this later assignment
            // replaces the company entry, so the second party shows only the individual.
            individualParty(
                response,
                resourcesLoader,
                ContractReviewKey.SECOND_PARTY_DETAILS.key
            )?.apply {
                reviewFields[ContractReviewKey.SECOND_PARTY_DETAILS.key] = listOf(this)
            }

        }

        // In the bank-and-owner case, the owners form the first party and only a company can be
        // the second.
        involvedType == PMAInvolvedParties.BankAndPropertyOwner -> {
            reviewFields[ContractReviewKey.FIRST_PARTY_DETAILS.key] = listOf(
                PMAExpandableFirstPartyField(
                    groupFields = ownerFields(
                        response,
                        resourcesLoader,
                        ContractReviewKey.FIRST_PARTY_DETAILS.key
                    ),
                    key = ContractReviewKey.FIRST_PARTY_DETAILS.key
                )
            )

            // Handle Second Party
            companyParty(
                response,
                resourcesLoader,
                ContractReviewKey.SECOND_PARTY_DETAILS.key
            )?.apply {
                reviewFields[ContractReviewKey.SECOND_PARTY_DETAILS.key] = listOf(this)
            }
        }

        else -> {
            // Handle First Party
            getBankInfo(response, resourcesLoader, ContractReviewKey.FIRST_PARTY_DETAILS.key)?.apply {
                reviewFields[ContractReviewKey.FIRST_PARTY_DETAILS.key] =
                    listOf(this)
            }

            // Handle Second Party
            companyParty(
                response,
                resourcesLoader,
                ContractReviewKey.SECOND_PARTY_DETAILS.key
            )?.apply {
                reviewFields[ContractReviewKey.SECOND_PARTY_DETAILS.key] = listOf(this)
            }
        }
    }

    /** Investment Details **/
    getInvestmentDetails(response, resourcesLoader, ContractReviewKey.INVESTMENT_DETAILS.key)?.let {
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.INVESTMENT_DETAILS.key,
                displayName = resourcesLoader.getStringOrDefault(R.string.investment_details)
            )
        )
        reviewFields[ContractReviewKey.INVESTMENT_DETAILS.key] = it
    }

    /** Morgatge Details **/
    response.pmaApplicationDetails?.possessiveMortgage?.let {
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.MORGATGE_DETAILS.key,
                displayName = resourcesLoader.getStringOrDefault(R.string.mortgage_details)
            )
        )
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
        // The section title differs between main and sub-PMA agreements. The fields come from the
        // same builder.
        val isMainAgreement = PMALevel.getPMALevel(response.pmaApplicationDetails?.pmaLevel) == PMALevel.MAIN
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.AGREEMENT_DETAILS.key,
                displayName = if (isMainAgreement) resourcesLoader.getStringOrDefault(R.string.agreement_info)
                else resourcesLoader.getStringOrDefault(R.string.SUB_PMA_AGREEMENT_DETAILS),
            )
        )
        reviewFields[ContractReviewKey.AGREEMENT_DETAILS.key] =
            getAgreementDetails(response, resourcesLoader, this, ContractReviewKey.AGREEMENT_DETAILS.key)
    }

    /** Payment Details **/
    val endDate = response.pmaApplicationDetails?.agreement?.contEndDate
    val startDate = response.pmaApplicationDetails?.agreement?.contStartDate
    // Payment details appear only when a breakdown exists and yearsBetween reports more than 4
    // years between the agreement end and start dates.
    if (yearsBetween(endDate, startDate) > 4 && breakdown != null) {
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.PAYMENT_DETAILS.key,
                displayName = resourcesLoader.getStringOrDefault(R.string.payment_details)
            )
        )
        reviewFields[ContractReviewKey.PAYMENT_DETAILS.key] = mutableListOf<ApplicationField>().run {

            // A fee type absent from the breakdown counts as 0.0. If a type appears twice, only
            // the first entry is used. A null payment type is looked up with an empty key.
            val registrationFeeAmount =
                breakdown.paymentGeneralDetailList.find { PaymentType.getType(it.paymentType ?: "") == PaymentType.DMT_FEES }
                    ?.amount ?: 0.0

            val vatAmount =
                breakdown.paymentGeneralDetailList.find {
                    PaymentType.getType(it.paymentType ?: "") == PaymentType.VAT_CHARGES
                }?.amount ?: 0.0

            val darisFeeAmount =
                breakdown.paymentGeneralDetailList.find {
                    PaymentType.getType(it.paymentType ?: "") == PaymentType.DARI_SERVICE_FEE
                }?.amount ?: 0.0

            val totalAmount = response.pmaApplicationDetails?.agreement?.totalAmount ?: 0.0

            var pos = 0

            // This row appears only for a positive fee. It also advances pos, so the rows below
            // start one slot later. For example, with a registration fee and a Dari fee, Other
            // gets 1, Dari fee 2, VAT 3, the divider 4 and the total 5.
            if (registrationFeeAmount > 0.0) {
                pos++
                val title = if (PMALevel.getPMALevel(response.pmaApplicationDetails?.pmaLevel) == PMALevel.MAIN)
                    // For MAIN level, the contract total amount is placed into the title in
                    // parentheses, with the currency in front.
                    resourcesLoader.getStringOrDefault(R.string.registration_fee_exclude_total)
                        .format("(${resourcesLoader.appendCurrencyAtStart(totalAmount.formatCurrency())})")
                else resourcesLoader.getStringOrDefault(R.string.registration_ree)
                add(
                    TextField(
                        key = "registration_fee",
                        title = title,
                        value = resourcesLoader.appendCurrencyAtStart(registrationFeeAmount.formatCurrency()),
                        groupKey = ContractReviewKey.PAYMENT_DETAILS.key,
                        horizontalText = ViewOrientation.HORIZONTAL,
                        valueViewStyle = ViewStyle(R.color.sharp_blue, 2131165216, TextStyle.BOLD),
                        titleStyle = ViewStyle(R.color.sharp_blue, 2131165216, TextStyle.BOLD)
                    )
                )
            }

            // The Other row, the Dari fee row and the VAT row appear only when the Dari fee is
            // positive. A VAT amount alone is never listed on its own row, though it still counts
            // in the total. For example, a VAT of 5 and a Dari fee of 100 show Other as 105.
            if (darisFeeAmount > 0) {
                val title = resourcesLoader.getStringOrDefault(R.string.other)
                val value =
                    resourcesLoader.appendCurrencyAtStart((vatAmount + darisFeeAmount).formatCurrency())
                add(
                    TextField(
                        key = "OTHER",
                        title = title,
                        value = value,
                        groupKey = ContractReviewKey.PAYMENT_DETAILS.key,
                        positionIndex = pos,
                        horizontalText = ViewOrientation.HORIZONTAL,
                        valueViewStyle = ViewStyle(R.color.sharp_blue, 2131165216, TextStyle.BOLD),
                        titleStyle = ViewStyle(R.color.sharp_blue, 2131165216, TextStyle.BOLD)
                    )
                )
                pos++
                add(
                    TextField(
                        key = "DARI_FEE",
                        title = resourcesLoader.getStringOrDefault(R.string.dari_fees),
                        value = resourcesLoader.appendCurrencyAtStart(darisFeeAmount.formatCurrency()),
                        groupKey = ContractReviewKey.PAYMENT_DETAILS.key,
                        horizontalText = ViewOrientation.HORIZONTAL,
                        positionIndex = pos
                    )
                )

                pos++
                add(
                    TextField(
                        key = "VAT",
                        title = resourcesLoader.getStringOrDefault(R.string.vat),
                        value = resourcesLoader.appendCurrencyAtStart(vatAmount.formatCurrency()),
                        groupKey = ContractReviewKey.PAYMENT_DETAILS.key,
                        horizontalText = ViewOrientation.HORIZONTAL,
                        positionIndex = pos
                    )
                )
                pos++
            }

            add(
                SpaceDividerField(
                    ContractReviewKey.PAYMENT_DETAILS.key,
                    0,
                    2131165761
                )
            )

            // The divider takes pos before this increment, and the total row takes pos after it.
            // Without any fee rows the divider gets 0 and the total gets 1.
            pos++
            add(
                DividerField(
                    dividerHeight = 2131165294,
                    dividerColor = 2131099798,
                    groupKey = ContractReviewKey.PAYMENT_DETAILS.key,
                    groupPosition = pos - 1
                )
            )

            // The total sums only the three fees, not the agreement's totalAmount. For example, a
            // registration fee of 1000, a Dari fee of 100 and a VAT of 5 give 1105. For MAIN
            // level, the contract total appears only inside the registration fee title.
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
                    valueViewStyle = ViewStyle(2131099749, 2131165216, TextStyle.BOLD),
                    horizontalText = ViewOrientation.HORIZONTAL,
                    titleStyle = ViewStyle(2131099749, 2131165216, TextStyle.BOLD),
                    positionIndex = pos
                )
            )

            // Returns the filled list as the value of run.
            this
        }
    }

    /** APPENDIX **/
    response.pmaApplicationDetails?.appendixes?.run {
        sections.add(
            ApplicationFieldGroup(
                key = ContractReviewKey.APPENDIX.key,
                displayName = resourcesLoader.getStringOrDefault(R.string.appendix)
            )
        )

        // All appendices go into one field. An empty list still adds the section.
        reviewFields[ContractReviewKey.APPENDIX.key] = mutableListOf<ApplicationField>().apply {
            add(
                AddedAppendixField(
                    title = "appendix",
                    key = ContractReviewKey.APPENDIX.key,
                    appendix = map {
                        AppendixData(appendixAr = it.appendixAr, appendixEn = it.appendixEn)
                    }
                )
            )
        }
    }

    /** Documents **/
    response.documents?.run {
        val uploadedDocuments = map { it.toLocal() }

        // The documents section is keyed to SPECIAL_TERMS_AND_CONDITIONS when such a document
        // exists, otherwise to MUTUAL_AGREEMENT. All four document keys below are filled either
        // way, possibly with empty lists.
        val firstDocType =
            uploadedDocuments.find {
                it.documentType.contentEquals("SPECIAL_TERMS_AND_CONDITIONS")
            }?.documentType ?: "MUTUAL_AGREEMENT"


        sections.add(
            ApplicationFieldGroup(
                key = firstDocType,
                displayName = resourcesLoader.getString(R.string.title_documents).orEmpty()
            )
        )


        reviewFields["SPECIAL_TERMS_AND_CONDITIONS"] = toApplicationFields(
            null,
            groupKey = "DOCUMENTS",
            documents = uploadedDocuments.filter {
                it.documentType.contentEquals("SPECIAL_TERMS_AND_CONDITIONS")
            }
        )

        reviewFields["INVESTMENT_CONTRACT"] = toApplicationFields(
            null,
            groupKey = "DOCUMENTS",
            documents = uploadedDocuments.filter {
                it.documentType.contentEquals("INVESTMENT_CONTRACT")
            }
        )

        reviewFields["MUTUAL_AGREEMENT"] = toApplicationFields(
            null,
            groupKey = "DOCUMENTS",
            documents = uploadedDocuments.filter {
                it.documentType.contentEquals("MUTUAL_AGREEMENT")
            }
        )

        reviewFields["PMA_OTHERS"] = toApplicationFields(
            null,
            groupKey = "DOCUMENTS",
            documents = uploadedDocuments.filter {
                it.documentType.contentEquals("PMA_OTHERS")
            }
        )
    }
    return Pair(sections, reviewFields)
}
