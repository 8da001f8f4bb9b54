/*
 * Nullable plot id, premise number and premise address sent together in a request.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaseRegistrationRequestPlotPremise(
    val plotId: Long?,
    val premiseNumber: String?,
    val premiseAddress: String?
)
