/*
 * Holds one optional etisalatLeadId string read from JSON, null when the key is absent.
 */
package ae.mitevel.dari.core.remote.response.etisalat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EtisalatLeadResponse(
    val etisalatLeadId: String? = null
)
