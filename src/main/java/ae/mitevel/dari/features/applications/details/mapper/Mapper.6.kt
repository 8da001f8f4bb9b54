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
