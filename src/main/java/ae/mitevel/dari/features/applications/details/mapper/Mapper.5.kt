package ae.mitevel.dari.features.applications.details.mapper

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.StyledTextTextBG
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.remote.response.pma.PMAAgreementDetailsResponse
import ae.mitevel.dari.core.repos.contract.review.PmaApplicationDetailsWithDocumentResponse
import ae.mitevel.dari.features.applications.R
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Sets the JVM method name only; Kotlin callers still use toReviewCompanyParty.
 */
@JvmName("toReview\$companyParty")
internal fun PmaApplicationDetailsWithDocumentResponse.toReviewCompanyParty(
    resources: ResourcesLoader,
    key: String,
): PMAFirstPartyField? {
    // Returns null when the details or the company party are absent, so the caller gets no section
    // at all.
    return pmaApplicationDetails?.companyParty?.let { company ->
        PMAFirstPartyField(
            fieldName = company.companyName.orEmpty(),
            fieldTitle = resources.getStringOrDefault(R.string.field_company, ""),
            fields = listOf(
                TextField(
                    key = "tenantName",
                    title = resources.getStringOrDefault(R.string.field_name, ""),
                    value = company.companyNameAr,
                    subItemKey = key
                ),
                TextField(
                    key = "compEmail",
                    title = resources.getStringOrDefault(R.string.field_email, ""),
                    value = company.email,
                    subItemKey = key
                ),
                TextField(
                    key = "compPhone",
                    title = resources.getStringOrDefault(R.string.field_phone, ""),
                    value = company.phone,
                    subItemKey = key
                ),
                TextField(
                    key = "tradeLicenseNo",
                    title = resources.getStringOrDefault(R.string.field_label_trade_license, ""),
                    value = company.tradeLicenseNo,
                    subItemKey = key
                ),
            ),
            isReviewField = true,
            subItemKey = key,
            isExpanded = false
        )
    }
}

@JvmName("toReview\$getAgreementDetails")
internal fun PmaApplicationDetailsWithDocumentResponse.toReviewAgreementDetails(
    resources: ResourcesLoader,
    agreement: PMAAgreementDetailsResponse,
    key: String,
): ArrayList<Any> {
    // Holds mixed row types, TextField and MultipleStyledTextField, in display order.
    val items = arrayListOf<Any>()
    // The pattern is pinned to Locale.US so digits and separators do not follow the device locale.
    // The formatter is created per call because SimpleDateFormat keeps mutable state.
    val mSdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    // No type row is added when pmaType is null or getPMAType yields null.
    pmaApplicationDetails?.pmaType?.let { type ->
        PMAType.getPMAType(type)?.let { pmaType ->
            items.add(
                TextField(
                    key = "pmaType",
                    title = resources.getStringOrDefault(R.string.field_label_pma_type, ""),
                    value = when (pmaType) {
                        // As an expression, this when must cover every PMAType, so adding an enum
                        // constant without a branch here fails to compile.
                        PMAType.FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT -> resources.getStringOrDefault(
                            R.string.pma_application_type_fpma, ""
                        )

                        PMAType.PROPERTY_MANAGEMENT_COMPANY -> resources.getStringOrDefault(
                            R.string.option_property_management_company, ""
                        )

                        PMAType.BANK -> resources.getStringOrDefault(R.string.option_bank, "")
                        PMAType.INVESTMENT -> resources.getStringOrDefault(R.string.option_investment, "")
                    },
                    subItemKey = key
                )
            )
        }
    }

    // The total is converted to Double before formatting, so whole values lose no digits but gain
    // a decimal part.
    agreement.totalAmount?.let {
        val amount = it.toDouble()
        items.add(
            TextField(
                key = "totalAmount",
                title = resources.getStringOrDefault(R.string.label_contract_value, ""),
                value = if (agreement.amountType == "AED") {
                    resources.getString(
                        R.string.amount_with_currency, amount.formatCurrency(),
                        resources.getString(R.string.dhs).orEmpty()
                    )
                } else {
                    "$amount%"
                },
                subItemKey = key
            )
        )
    }

    agreement.contStartDate?.let {
        items.add(
            TextField(
                key = "startDate",
                title = resources.getStringOrDefault(R.string.field_start_date, ""),
                value = mSdf.format(it),
                subItemKey = key
            )
        )
    }

    agreement.contEndDate?.let {
        items.add(
            TextField(
                key = "endDate",
                title = resources.getStringOrDefault(R.string.field_end_date, ""),
                value = mSdf.format(it),
                subItemKey = key
            )
        )
    }

    // Only the first available of the closed, cancellation and termination dates is shown
    pmaApplicationDetails?.closedDate?.let {
        val date = mSdf.format(it)
        // items.add returns a non-null Boolean, so this let yields a value and the ?: chain stops
        // here. If the block ended in a null-valued expression, the next date would be added as
        // well. All three branches share the key "FIELD_DATE".
        items.add(
            TextField(
                key = "FIELD_DATE",
                title = resources.getStringOrDefault(R.string.date_of_closed, ""),
                value = date,
                subItemKey = key
            )
        )
    } ?: pmaApplicationDetails?.cancelDate?.let {
        val date = mSdf.format(it)
        items.add(
            TextField(
                key = "FIELD_DATE",
                title = resources.getStringOrDefault(R.string.cancelation_date, ""),
                value = date,
                subItemKey = key
            )
        )
    } ?: pmaApplicationDetails?.terminatedDate?.let {
        val date = mSdf.format(it)
        items.add(
            TextField(
                key = "FIELD_DATE",
                title = resources.getStringOrDefault(R.string.field_termination_date, ""),
                value = date,
                subItemKey = key
            )
        )
    }

    agreement.parentPmaContractNo?.let {
        items.add(
            TextField(
                key = "contractNumber",
                title = resources.getStringOrDefault(R.string.field_contract_no, ""),
                value = agreement.parentPmaContractNo,
                subItemKey = key
            )
        )
    }

    val permissionList = arrayListOf<StyledTextField>()
    val s = StringBuilder()
    if (agreement.allowFirstPartyAccess == true) {
        // These strings are looked up by name, with the name itself as the default, so a missing
        // resource shows the raw key text.
        s.append(resources.getStringOrDefault("allow_first_party_access", "allow_first_party_access"))
        s.append("\n")
    }
    if (agreement.rentCollectionBehalfOwner == true) {
        s.append(resources.getStringOrDefault("rent_collection", "rent_collection"))
        s.append("\n")
    }
    if (agreement.allowAgreementTermination == true) {
        s.append(resources.getStringOrDefault("agreement_termination", "agreement_termination"))
        s.append("\n")
    }
    if (agreement.allowSubContract == true) {
        s.append(resources.getStringOrDefault("allow_sub_pma", "allow_sub_pma"))
        s.append("\n")
    }

    // A non-empty builder always ends in "\n", so split leaves a trailing empty string, and that
    // adds one extra "\n" item. With no flag set, the builder is empty and split returns [""], so
    // exactly one blank item is added. The list is therefore never empty.
    s.toString().split("\n").forEach { text ->
        permissionList.add(
            StyledTextField(
                "$text\n",
                R.color.gray,
                R.dimen.permission_item_text_size,
                TextStyle.SEMI_BOLD,
                textBg = StyledTextTextBG(
                    R.color.white,
                    R.dimen.permission_padding_horizontal,
                    R.dimen.permission_padding_top,
                    R.dimen.permission_padding_horizontal,
                    R.dimen.permission_padding_bottom,
                )
            )
        )
    }

    // The heading is appended after the permission items, so it is the last entry in the list.
    permissionList.add(
        StyledTextField(
            "${resources.getStringOrDefault(R.string.below_services_includes_in_agreement, "")}\n",
            R.color.gray,
            R.dimen.permission_title_text_size,
            TextStyle.REGULAR,
        )
    )

    // The permissions block is always added, even when every permission flag is false or null.
    items.add(
        MultipleStyledTextField(
            fields = permissionList,
            key = ApplicationDetailsViewModel.ContractReviewKey.PERMISSIONS.key,
            subItemKey = key,
        )
    )
    return items
}


@JvmName("toReview\$getBankInfo")
internal fun PmaApplicationDetailsWithDocumentResponse.toReviewBankInfo(
    resources: ResourcesLoader,
    key: String,
): PMAFirstPartyField? {
    // Returns null when there is no bank. The header uses the English owner name while the name
    // row shows ownerNameAr.
    return pmaApplicationDetails?.bank?.let { bank ->
        PMAFirstPartyField(
            fieldName = bank.ownerNameEn.orEmpty(),
            fieldTitle = resources.getStringOrDefault(R.string.field_company, ""),
            fields = listOf(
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
            isReviewField = true,
            subItemKey = key,
            isExpanded = false
        )
    }
}


@JvmName("toReview\$getInvestmentDetails")
internal fun PmaApplicationDetailsWithDocumentResponse.toReviewInvestmentDetails(
    resources: ResourcesLoader,
    key: String,
): List<TextField>? {
    return pmaApplicationDetails?.investmentContract?.let { contractDetails ->
        val mSdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val isRtl = resources.isAr
        val firstParties = contractDetails.firstParties.orEmpty()
        val secondParties = contractDetails.secondParties.orEmpty()

        val firstPartyField = TextField(
            title = resources.getStringOrDefault(R.string.field_first_party_owner, ""),
            value = if (firstParties.size == 1) {
                firstParties[0].ownerNameAr.ifArabic(isRtl).then(firstParties[0].ownerNameEn)
            } else null,
            key = "FIRST_PARTIES",
            rightIconClickType = if (firstParties.size == 1) null else resources.getStringOrDefault(
                R.string.show_all_key, ""
            ),
            isRightArrowVisible = firstParties.size > 1,
            isEditable = false,
            subItemKey = key
        )

        val secondPartyField = TextField(
            title = resources.getStringOrDefault(R.string.field_second_party_investor, ""),
            value = if (secondParties.size == 1) {
                secondParties[0].ownerNameAr.ifArabic(isRtl).then(secondParties[0].ownerNameEn)
            } else null,
            key = "SECOND_PARTIES",
            rightIconClickType = if (secondParties.size == 1) null else resources.getStringOrDefault(
                R.string.show_more_key, ""
            ),
            isRightArrowVisible = secondParties.size > 1,
            isEditable = false,
            subItemKey = key
        )

        // Rows are shown in this order, with the party rows last.
        listOf(
            TextField(
                title = resources.getStringOrDefault(R.string.field_contract_no, ""),
                value = contractDetails.contractNumber,
                subItemKey = key
            ),
            TextField(
                title = resources.getStringOrDefault(R.string.label_contract_start_date, ""),
                value = contractDetails.startDate?.let { mSdf.format(it) },
                subItemKey = key
            ),
            TextField(
                title = resources.getStringOrDefault(R.string.label_contract_end_date, ""),
                value = contractDetails.endDate?.let { mSdf.format(it) },
                subItemKey = key
            ),
            TextField(
                title = resources.getStringOrDefault(R.string.label_contract_value, ""),
                value = contractDetails.amount?.let {
                    resources.appendCurrency(it.formatCurrency())
                },
                subItemKey = key
            ),
            firstPartyField,
            secondPartyField,
        )
    }
}
