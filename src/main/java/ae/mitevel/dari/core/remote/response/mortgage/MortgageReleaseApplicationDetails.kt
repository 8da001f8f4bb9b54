/*
 * Response model for a mortgage release application. Every property is nullable, and all of them
 * except cancelApplication default to null.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.release.ApplicationDetails as ReleaseApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.release.MortgageReleaseDetails
import com.squareup.moshi.JsonClass

/**
 * Because of the defaults, the generated adapter tracks which of the six defaulted keys were
 * present.
 */
@JsonClass(generateAdapter = true)
data class MortgageReleaseApplicationDetails(
    val applicationDetails: ReleaseApplicationDetails? = null,

    val property: PropertyDetailsResponse? = null,

    val bankDetails: MortgageBankDetails? = null,

    val mortgageDetails: MortgageReleaseDetails? = null,

    val multiProperties: Boolean? = null,

    val paymentBreakDown: MortgageReleasePaymentBreakDown? = null,

    val cancelApplication: Boolean?,
)
