/*
 * Turns PMA and possessive-mortgage responses into review-screen rows: TextField entries, party
 * cards built as PMAFirstPartyField, and a mixed agreement list with styled option entries. Each
 * extension reads pmaApplicationDetails from a PmaApplicationDetailsWithDocumentResponse. The
 * party and investment builders return null or an empty list when their section is missing, so
 * callers can assemble the screen from whichever sections exist. Labels come from ResourcesLoader,
 * mostly with "" passed as the default. Paired Ar/En values are chosen through ifArabic/then using
 * resources.isAr(). The functions share no state and can be called in any order.
 */
package ae.mitevel.dari.features.payment.paymentsummary.pmacontroller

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
import ae.mitevel.dari.core.remote.response.pma.PMAPossessiveMortgageDetails
import ae.mitevel.dari.core.repos.contract.review.PmaApplicationDetailsWithDocumentResponse
import ae.mitevel.dari.features.payment.R

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds a plain row by filling TextField positionally, with empty strings and 0 around the given
 * label and value; a null value is passed through unchanged.
 */
fun getPartyDetailsTextField(label: String, value: String?): TextField {
    return TextField("", label, value, "", 0)
}

/**
 * Builds the mortgage card for a possessive mortgage: the bank name is the card title, and five
 * rows follow for amount, type, start date, actual end date and contract number. Unlike the
 * extensions below, it takes its data directly instead of reading pmaApplicationDetails, so it
 * never returns null.
 */
fun toReviewPossessiveMortgageDetailsFields(
    resources: ResourcesLoader,
    possessiveMortgageDetails: PMAPossessiveMortgageDetails,
): PMAFirstPartyField {
    // Locale.US keeps the day, month and year digits the same whichever app language is active. A
    // new formatter is made on each call because SimpleDateFormat instances are not thread-safe to
    // share.
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    // isEnglish holds the result of resources.isAr() and is the flag used by both ifArabic/then
    // choices in this function.
    val isEnglish = resources.isAr()
    // The amount chain stops at the first null, so a missing amount yields a row with a null value
    // instead of dropping the row. listOfNotNull keeps all five rows because none of the
    // TextFields is itself null. For amount 1500, the value is formatCurrency(1500.0) passed
    // through appendCurrency.
    return PMAFirstPartyField(
        partyName = possessiveMortgageDetails.bankNameAr.ifArabic(isEnglish) then possessiveMortgageDetails.bankNameEn,
        headerTitle = resources.getStringOrDefault(R.string.first_party_details, ""),
        partyDetails = listOfNotNull(
            TextField(
                tag = "",
                title = resources.getStringOrDefault(R.string.mortgage_amount, ""),
                value = possessiveMortgageDetails.amount?.toDouble()
                    ?.formatCurrency()
                    ?.let { resources.appendCurrency(it) }
            ),
            TextField(
                tag = "",
                title = resources.getStringOrDefault(R.string.type, ""),
                value = possessiveMortgageDetails.mortgageTypeAr.ifArabic(isEnglish) then possessiveMortgageDetails.mortgageTypeEn
            ),
            TextField(
                tag = "",
                title = resources.getStringOrDefault(R.string.start_date, ""),
                value = possessiveMortgageDetails.startDate?.let(sdf::format)
            ),
            TextField(
                tag = "",
                title = resources.getStringOrDefault(R.string.end_date, ""),
                value = possessiveMortgageDetails.actualEndDate?.let(sdf::format)
            ),
            TextField(
                tag = "",
                title = resources.getStringOrDefault(R.string.contract_number, ""),
                value = possessiveMortgageDetails.contractNumber
            )
        ),
        groupKey = "MORGATGE_DETAILS",
        canCollapse = false
    )
}

/**
 * Builds the company first-party card from companyParty, or returns null when
 * pmaApplicationDetails or companyParty is null. The company name, or "" if absent, becomes the
 * card title. Four rows follow for the Arabic name, trade licence, email and phone, each tagged
 * with groupKey SECOND_PARTY_DETAILS like the card itself.
 */
fun PmaApplicationDetailsWithDocumentResponse.toReviewCompanyParty(
    resources: ResourcesLoader,
): PMAFirstPartyField? {
    return pmaApplicationDetails?.companyParty?.let { party ->
        PMAFirstPartyField(
            partyName = party.companyName.orEmpty(),
            headerTitle = resources.getStringOrDefault(R.string.first_party_details, ""),
            partyDetails = listOf(
                TextField(
                    title = resources.getStringOrDefault(R.string.companyNameAr, ""),
                    value = party.companyNameAr,
                    groupKey = "SECOND_PARTY_DETAILS"
                ),
                TextField(
                    title = resources.getStringOrDefault(R.string.trade_license_no, ""),
                    value = party.tradeLicenseNo,
                    groupKey = "SECOND_PARTY_DETAILS"
                ),
                TextField(
                    title = resources.getStringOrDefault(R.string.email_address, ""),
                    value = party.email,
                    groupKey = "SECOND_PARTY_DETAILS"
                ),
                TextField(
                    title = resources.getStringOrDefault(R.string.phone, ""),
                    value = party.phone,
                    groupKey = "SECOND_PARTY_DETAILS"
                )
            ),
            groupKey = "SECOND_PARTY_DETAILS",
            canCollapse = false
        )
    }
}

/**
 * Builds the individual first-party card from individualParty, or returns null when it or
 * pmaApplicationDetails is missing. Name and nationality pick between Ar and En values through
 * ifArabic/then. EID, phone and email use orEmpty, so a missing value shows as an empty string
 * instead of null.
 */
fun PmaApplicationDetailsWithDocumentResponse.toReviewIndividualParty(
    resources: ResourcesLoader,
): PMAFirstPartyField? {
    return pmaApplicationDetails?.individualParty?.let { individual ->
        val isEnglish = resources.isAr()
        PMAFirstPartyField(
            partyName = individual.nameAr.ifArabic(isEnglish) then individual.nameEn,
            headerTitle = resources.getStringOrDefault(R.string.first_party_details, ""),
            partyDetails = listOfNotNull(
                TextField(
                    title = resources.getStringOrDefault(R.string.eid_no, ""),
                    value = individual.eidNumberOrUnified.orEmpty()
                ),
                TextField(
                    title = resources.getStringOrDefault(R.string.nationality, ""),
                    value = individual.nationalityAr.ifArabic(isEnglish) then individual.nationalityEn
                ),
                TextField(
                    title = resources.getStringOrDefault(R.string.phone, ""),
                    value = individual.phone.orEmpty()
                ),
                TextField(
                    title = resources.getStringOrDefault(R.string.email_address, ""),
                    value = individual.email.orEmpty()
                ),
            ),
            groupKey = "SECOND_PARTY_DETAILS",
            canCollapse = false
        )
    }
}

/**
 * Builds the flat list of agreement entries in a fixed order: contract type, total amount, start
 * date, end date, one status date, contract number, then one styled block of enabled options plus
 * the header note. Each optional row appears only when its source value is non-null, and every
 * entry carries showContractNumber as its groupKey. The list is typed Any because it mixes
 * TextField and MultipleStyledTextField, so consumers must check each element's type.
 */
fun PmaApplicationDetailsWithDocumentResponse.toReviewAgreementDetails(
    resources: ResourcesLoader,
    pmaAgreementDetails: PMAAgreementDetailsResponse,
    showContractNumber: String,
): ArrayList<Any> {
    // Uses the dd-MM-yyyy pattern with dashes, unlike the dd/MM/yyyy pattern in the other
    // builders; Locale.US keeps the digits independent of the app language.
    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    val list = arrayListOf<Any>()

    // When pmaType is absent, or getPMAType gives null for it, the contract-type row is skipped
    // entirely.
    val pmaType = pmaApplicationDetails?.pmaType?.let { PMAType.getPMAType(it) }
    if (pmaType != null) {
        list += TextField(
            tag = "FIELD_PMA_TYPE",
            title = resources.getStringOrDefault(R.string.contract_type, ""),
            value = when (pmaType) {
                // Because this when is used as a value, it must cover every PMAType, so a new
                // PMAType constant needs its own label branch here. Each branch passes "" as the
                // default.
                PMAType.FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT -> resources.getStringOrDefault(R.string.freehold_property_management_agreement, "")
                PMAType.PROPERTY_MANAGEMENT_COMPANY -> resources.getStringOrDefault(R.string.property_management_agreement, "")
                PMAType.BANK -> resources.getStringOrDefault(R.string.bank_agreement, "")
                PMAType.INVESTMENT -> resources.getStringOrDefault(R.string.investment_agreement, "")
            },
            groupKey = showContractNumber
        )
    }

    // The value depends on amountType. Exactly "AED" formats the amount as currency inside
    // fils_format; any other type, including null, shows a percentage. For totalAmount 10 with a
    // non-AED type, the value is "10.0%", because the Double's string form keeps one decimal.
    pmaAgreementDetails.totalAmount?.let { totalAmount ->
        list += TextField(
            tag = "FIELD_TOTAL_AMOUNT",
            title = resources.getStringOrDefault(R.string.total_amount, ""),
            value = if (pmaAgreementDetails.amountType == "AED") {
                // A null currency_aed string is replaced by "", so fils_format still receives both
                // arguments.
                resources.getString(
                    R.string.fils_format,
                    totalAmount.toDouble().formatCurrency(),
                    resources.getString(R.string.currency_aed) ?: ""
                )
            } else "${totalAmount.toDouble()}%",
            groupKey = showContractNumber
        )
    }

    // The start and end date rows are independent, so either can appear without the other.
    pmaAgreementDetails.contStartDate?.let { startDate ->
        list += TextField(
            tag = "FIELD_START_DATE",
            title = resources.getStringOrDefault(R.string.start_date, ""),
            value = sdf.format(startDate),
            groupKey = showContractNumber
        )
    }
    pmaAgreementDetails.contEndDate?.let { endDate ->
        list += TextField(
            tag = "FIELD_END_DATE",
            title = resources.getStringOrDefault(R.string.end_date, ""),
            value = sdf.format(endDate),
            groupKey = showContractNumber
        )
    }

    // Adds at most one status-date row, tagged FIELD_DATE, chosen in the order closed, then
    // cancelled, then terminated. For example, an application with both cancelDate and
    // terminatedDate set shows only the cancelled date, under the incident_actual_date label.
    val closedDate = pmaApplicationDetails?.closedDate
    val cancelledDate = pmaApplicationDetails?.cancelDate
    val terminatedDate = pmaApplicationDetails?.terminatedDate
    if (pmaApplicationDetails != null && closedDate != null) {
        list += TextField(
            tag = "FIELD_DATE",
            title = resources.getStringOrDefault(R.string.closed_on, ""),
            value = sdf.format(closedDate),
            groupKey = showContractNumber
        )
    } else if (pmaApplicationDetails != null && cancelledDate != null) {
        list += TextField(
            tag = "FIELD_DATE",
            title = resources.getStringOrDefault(R.string.incident_actual_date, ""),
            value = sdf.format(cancelledDate),
            groupKey = showContractNumber
        )
    } else if (pmaApplicationDetails != null && terminatedDate != null) {
        list += TextField(
            tag = "FIELD_DATE",
            title = resources.getStringOrDefault(R.string.terminated_on, ""),
            value = sdf.format(terminatedDate),
            groupKey = showContractNumber
        )
    }

    // The contract_number row takes its value from parentPmaContractNo and is skipped when that is
    // null.
    pmaAgreementDetails.parentPmaContractNo?.let { contractNumber ->
        list += TextField(
            tag = "FIELD_CONTRACT_NUMBER",
            title = resources.getStringOrDefault(R.string.contract_number, ""),
            value = contractNumber,
            groupKey = showContractNumber
        )
    }
    val arrayList = arrayListOf<TextField>()
    // builder collects the label of each enabled agreement option, one per line, for the styled
    // block below.
    val builder = StringBuilder()

    // Each of the four options is appended only when its flag is exactly true; false and null are
    // skipped alike. The order here (first-party access, rent collection, termination, sub-PMA)
    // becomes the order of the styled entries. For example, if only allowFirstPartyAccess and
    // allowSubContract are true, two lines result and so two styled entries.
    pmaApplicationDetails?.agreement?.let { agreement ->
        agreement.allowFirstPartyAccess?.let { firstParty ->
            if (firstParty == true) {
                // These labels are looked up by resource name, with the name itself passed as the
                // default.
                builder.append(resources.getStringOrDefault("allow_first_party_access", "allow_first_party_access"))
                builder.append("\n")
            }
        }
    }

    pmaApplicationDetails?.agreement?.let { agreement ->
        agreement.rentCollectionBehalfOwner?.let { rentCollection ->
            if (rentCollection == true) {
                builder.append(resources.getStringOrDefault("rent_collection", "rent_collection"))
                builder.append("\n")
            }
        }
    }

    pmaApplicationDetails?.agreement?.let { agreement ->
        agreement.allowAgreementTermination?.let { termination ->
            if (termination == true) {
                builder.append(resources.getStringOrDefault("agreement_termination", "agreement_termination"))
                builder.append("\n")
            }
        }
    }

    pmaApplicationDetails?.agreement?.let { agreement ->
        agreement.allowSubContract?.let { subContract ->
            if (subContract == true) {
                builder.append(resources.getStringOrDefault("allow_sub_pma", "allow_sub_pma"))
                builder.append("\n")
            }
        }
    }

    // One highlighted entry per enabled agreement option
    val styledTextFields = builder.toString().split("\n").filter { it.isNotEmpty() }.map { item ->
        StyledTextField(
            item + "\n",
            color = R.color.spaceCadet,
            textSize = R.dimen.text_12,
            textStyle = TextStyle.SEMI_BOLD,
            bgStyle = StyledTextTextBG(
                color = R.color.pma_application_type_bg,
                cornerRadius = R.dimen.margin_16,
                paddingStartEnd = R.dimen.padding_8
            )
        )
    }

    // The options text always ends in "\n", so the split leaves an empty last item, which is
    // dropped before styling. With no option enabled, no options entry is produced. The header
    // note is always appended after the options.
    list += MultipleStyledTextField(
        key = "",
        texts = styledTextFields + listOf(
            StyledTextField(resources.getStringOrDefault(R.string.headerNote, "") + "\n",
                color = R.color.spaceCadet,
                textSize = R.dimen.text_14,
                textStyle = TextStyle.REGULAR)
        ),
        groupKey = showContractNumber
    )
    list.addAll(arrayList)
    return list
}

/**
 * Builds one first-party card per owner, in the order of pmaApplicationDetails.owners, and returns
 * an empty list when the details or owners are null. owner.isCompany() chooses between four
 * company rows and five individual rows. These cards leave canCollapse at the constructor's
 * default.
 */
fun PmaApplicationDetailsWithDocumentResponse.toReviewOwnerFields(
    resources: ResourcesLoader,
): List<PMAFirstPartyField> {
    return pmaApplicationDetails?.owners?.map { owner ->
        val isEnglish = resources.isAr()
        PMAFirstPartyField(
            partyName = owner.ownerNameAr.ifArabic(isEnglish) then owner.ownerNameEn,
            headerTitle = resources.getString(R.string.first_party_details),
            partyDetails = if (owner.isCompany()) {
                // Company rows reuse ownerNameAr as the Arabic company name, and orEmpty turns
                // each missing value into an empty string.
                listOf(
                    getPartyDetailsTextField(
                        resources.getStringOrDefault(R.string.companyNameAr, ""),
                        owner.ownerNameAr.orEmpty()
                    ),
                    getPartyDetailsTextField(
                        resources.getStringOrDefault(R.string.trade_license_no, ""),
                        owner.tradeLicenseNumber.orEmpty()
                    ),
                    getPartyDetailsTextField(
                        resources.getStringOrDefault(R.string.email_address, ""),
                        owner.email.orEmpty()
                    ),
                    getPartyDetailsTextField(
                        resources.getStringOrDefault(R.string.phone, ""),
                        owner.phoneNumber.orEmpty()
                    )
                )
            } else {
                // Individual rows show eidOrUnified and unifiedNumber as separate rows, and the
                // nationality row calls resources.isAr() directly instead of using isEnglish.
                listOf(
                    getPartyDetailsTextField(
                        resources.getStringOrDefault(R.string.eid_no, ""),
                        owner.eidOrUnified.orEmpty()
                    ),
                    getPartyDetailsTextField(
                        resources.getStringOrDefault(R.string.unified_no, ""),
                        owner.unifiedNumber.orEmpty()
                    ),
                    getPartyDetailsTextField(
                        resources.getStringOrDefault(R.string.nationality, ""),
                        owner.nationalityAr.ifArabic(resources.isAr()) then owner.nationalityEn
                    ),
                    getPartyDetailsTextField(
                        resources.getStringOrDefault(R.string.email_address, ""),
                        owner.email.orEmpty()
                    ),
                    getPartyDetailsTextField(
                        resources.getStringOrDefault(R.string.phone, ""),
                        owner.phoneNumber.orEmpty()
                    )
                )
            },
            groupKey = "FIRST_PARTY_DETAILS"
        )
    }.orEmpty()
}

/**
 * Builds the investment contract rows, or returns null when pmaApplicationDetails or
 * investmentContract is null. It returns six rows under the INVESTMENT_DETAILS group: contract
 * number, start date, end date, total amount, first parties and second parties. A null value still
 * produces its row.
 */
fun PmaApplicationDetailsWithDocumentResponse.toReviewInvestmentDetails(
    resources: ResourcesLoader,
): List<TextField>? {
    return pmaApplicationDetails?.investmentContract?.let { contract ->
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val isEnglish = resources.isAr()
        // Returns the first party's name, chosen through ifArabic/then, only when there is exactly
        // one first party; with zero or several, it returns null and the row below relies on its
        // hint.
        val getFirstPartiesText = {
            contract.firstParties.orEmpty().let { firstParties ->
                if (firstParties.size == 1) {
                    firstParties[0].ownerNameAr.ifArabic(isEnglish) then firstParties[0].ownerNameEn
                } else null
            }
        }

        // Applies the same exactly-one rule as the first-party lambda, here to secondParties.
        val getSecondPartiesText = {
            contract.secondParties.orEmpty().let { secondParties ->
                if (secondParties.size == 1) {
                    secondParties[0].ownerNameAr.ifArabic(isEnglish) then secondParties[0].ownerNameEn
                } else null
            }
        }
        // The party rows are tagged FIRST_PARTIES and SECOND_PARTIES and set their hint from the
        // same size check as the lambdas. With three first parties, the value is null and the hint
        // is the number_of_first_parties string; with a single party, the row shows the name and
        // no hint.
        listOfNotNull(
            TextField(
                title = resources.getStringOrDefault(R.string.contract_number, ""),
                value = contract.contractNumber,
                groupKey = "INVESTMENT_DETAILS"
            ),
            TextField(
                title = resources.getStringOrDefault(R.string.contract_start_date, ""),
                value = contract.startDate?.let { sdf.format(it) },
                groupKey = "INVESTMENT_DETAILS"
            ),
            TextField(
                title = resources.getStringOrDefault(R.string.contract_end_date, ""),
                value = contract.endDate?.let { sdf.format(it) },
                groupKey = "INVESTMENT_DETAILS"
            ),
            TextField(
                title = resources.getStringOrDefault(R.string.total_amount, ""),
                value = contract.amount?.let { resources.appendCurrency(it.toDouble().formatCurrency()) },
                groupKey = "INVESTMENT_DETAILS"
            ),
            TextField(
                tag = "FIRST_PARTIES",
                title = resources.getStringOrDefault(R.string.first_party, ""),
                value = getFirstPartiesText(),
                groupKey = "INVESTMENT_DETAILS",
                hint = if (contract.firstParties.orEmpty().size == 1) null
                else resources.getStringOrDefault(R.string.number_of_first_parties, "")),
            TextField(
                tag = "SECOND_PARTIES",
                title = resources.getStringOrDefault(R.string.second_party, ""),
                value = getSecondPartiesText(),
                groupKey = "INVESTMENT_DETAILS",
                hint = if (contract.secondParties.orEmpty().size == 1) null
                else resources.getStringOrDefault(R.string.number_of_second_parties, ""))
        )
    }
}

/**
 * Builds the bank first-party card, or returns null when pmaApplicationDetails or bank is null.
 * The card title uses ownerNameEn whatever the app language. The four tagged rows take their
 * values as given, so a null field still yields a row.
 */
fun PmaApplicationDetailsWithDocumentResponse.toReviewBankInfo(resources: ResourcesLoader): PMAFirstPartyField? {
    return pmaApplicationDetails?.bank
        ?.let { bank ->
            PMAFirstPartyField(
                partyName = bank.ownerNameEn.orEmpty(),
                headerTitle = resources.getStringOrDefault(R.string.first_party_details, ""),
                partyDetails = listOf(
                    TextField(
                        tag = "FIELD_COMPANY_NAME",
                        title = resources.getStringOrDefault(R.string.companyNameAr, ""),
                        value = bank.ownerNameAr
                    ),
                    TextField(
                        tag = "FIELD_TRADE_LICENCE_NO",
                        title = resources.getStringOrDefault(R.string.trade_license_no, ""),
                        value = bank.tradeLicenseNumber
                    ),
                    TextField(
                        tag = "FIELD_COMPANY_EMAIL",
                        title = resources.getStringOrDefault(R.string.email_address, ""),
                        value = bank.email
                    ),
                    TextField(
                        tag = "FIELD_COMPANY_PHONE",
                        title = resources.getStringOrDefault(R.string.phone, ""),
                        value = bank.phoneNumber
                    )
                ),
                groupKey = "FIRST_PARTY_DETAILS",
                canCollapse = false
            )
        }
}

/**
 * Has no members; the mapping above lives in top-level functions that need no instance.
 */
class PmaMapper
