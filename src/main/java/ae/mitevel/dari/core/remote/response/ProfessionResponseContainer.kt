/*
 * Wraps one page of profession results together with the page count and total record count, all
 * three required.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfessionResponseContainer(
    val totalPages: Int,
    val recordsTotal: Int,
    val profession: List<ProfessionResponse>,
)
