/*
 * Bank entry pairing a required Long id with nullable names and contact fields.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageBankLookup(
    val id: Long,
    val nameEn: String?,
    val nameAr: String?,
    val callCenter: String?,
    val customerSupportEmail: String?
)
