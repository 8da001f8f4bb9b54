/*
 * Moshi-mapped pair of nullable flags named MORTGAGE_CERTIFICATE and MORTGAGE_TITLE_DEED.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadDocuments(
    val MORTGAGE_CERTIFICATE: Boolean?,
    val MORTGAGE_TITLE_DEED: Boolean?,
)
