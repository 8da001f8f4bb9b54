package ae.mitevel.dari.features.applications.details.mapper

import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.remote.response.pma.PMAPossessiveMortgageDetails
import ae.mitevel.dari.core.remote.response.poa.POAPartyDetailResponse
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared by every party row. SimpleDateFormat holds mutable state, so it must only be used from
 * one thread at a time. It follows the device locale, so its digits can change with the system
 * language.
 */
val applicationHistoryDateSDF =
    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

/**
 * Builds one header entry per party. Parties with no Emirates ID but a license number get company
 * rows; everyone else gets person rows.
 */
private fun getPartyDetails(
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
                then(
                    response.nameAr ifArabic loader.isAr,
                    response.nameEn
                ),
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
                                value = then(
                                    response.nationality?.nameAr ifArabic loader.isAr,
                                    response.nationality?.nameEn,
                                ),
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
                isHeader = true,
                entityId = entityId,
                isReadOnly = false,
                isValidatable = showLicenseNumber
            )
        )
    }
    return output
}

private fun getPossessiveMortgageDetailsFields(
    loader: ResourcesLoader,
    entityId: String,
    details: PMAPossessiveMortgageDetails
): PMAFirstPartyField {
    // Pinned to Locale.US so mortgage dates keep Western digits in either language. It uses
    // dashes, unlike the slash format used for passport dates. A new instance is made per call, so
    // it is not shared.
    val df = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    val isArabic = loader.isAr
    // Unlike the party rows, absent values stay null here instead of becoming empty strings. For
    // example, a null amount yields a null value with no currency appended.
    return PMAFirstPartyField(
        serviceName = then(details.bankNameAr ifArabic isArabic, details.bankNameEn),
        sectionTitle = loader.getStringOrDefault(R.string.internal_workflow_parties_title, ""),
        entityId = entityId,
        isValidatable = true,
        isHeader = false,
        fields = listOf(
            TextField(
                "",
                title = loader.getStringOrDefault(R.string.mortgage_amount, ""),
                value = details.amount?.let { loader.appendCurrency(it.formatCurrency()) }
            ),
            TextField(
                "",
                title = loader.getStringOrDefault(R.string.mortgage_type, ""),
                value = then(details.mortgageTypeAr ifArabic isArabic, details.mortgageTypeEn),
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
