/*
 * Holds an application id, plot ids and a deleteAll flag that defaults to false when omitted.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PMARemoveUnitsRequest(
    val applicationId: Long,
    val plotIds: List<Long>,
    val deleteAll: Boolean = false
)
