/*
 * Request body for registering a PMA: applicationId and key are required, and the four party,
 * agreement and appendix fields default to null when omitted.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPMARequest(
    val applicationId: Long,
    val key: String,
    val company: PMAPartyCompany? = null,
    @Json(name = "individual")
    val person: PMAPartyPerson? = null,
    val agreement: PMAAgreementDetails? = null,
    @Json(name = "appendixList")
    val appendixes: List<PMAAppendixRequest>? = null,
)
