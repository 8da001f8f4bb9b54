/*
 * Response body holding a nullable list of mortgage bank lookup entries.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageBankLookupResponse(
    val items: List<MortgageBankLookup>?
)
