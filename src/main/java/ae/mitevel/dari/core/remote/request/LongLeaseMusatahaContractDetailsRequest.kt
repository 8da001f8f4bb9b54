/*
 * Payload pairing an application id with contract details, tagged by key, which defaults to
 * contractDetails.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LongLeaseMusatahaContractDetailsRequest(
        val applicationId: Long,
        val contractDetails: ContractDetails,
        val key: String = "contractDetails", // default value
)
