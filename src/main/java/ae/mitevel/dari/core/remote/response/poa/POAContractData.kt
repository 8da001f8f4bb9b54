/*
 * Contract detail list with its total count; either may be null.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class POAContractData(
    val totalCount: Int?,
    val contracts: List<POAContractDetails>?
)
