/*
 * Groups what a mortgage modification application returns: release-style application details, the
 * property, bank details, current and new mortgage details, a payment breakdown and two flags.
 * Both the current and the new mortgage details reuse the release details type.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationPaymentBreakdown
import ae.mitevel.dari.core.remote.response.mortgage.release.ApplicationDetails as ReleaseApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.release.MortgageReleaseDetails

import com.squareup.moshi.JsonClass

/**
 * Only cancelApplication has no default, so direct constructor calls must always pass it.
 */
@JsonClass(generateAdapter = true)
data class MortgageModificationApplicationDetails(
    val applicationDetails: ReleaseApplicationDetails? = null,
    val property: PropertyDetailsResponse? = null,
    val bankDetails: MortgageBankDetails? = null,
    val mortgageDetails: MortgageReleaseDetails? = null,
    val multiProperties: Boolean? = null,
    val paymentBreakDown: MortgageModificationPaymentBreakdown? = null,
    val newMortgageDetails: MortgageReleaseDetails? = null,
    val cancelApplication: Boolean?
)
