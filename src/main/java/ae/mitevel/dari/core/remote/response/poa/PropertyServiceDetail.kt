/*
 * Holds a list of permission groups, which is null when the JSON omits it or sends null.
 */
package ae.mitevel.dari.core.remote.response.poa

import ae.mitevel.dari.core.remote.response.contract.PermissionGroupResponseItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyServiceDetail(
    val permissions : List<PermissionGroupResponseItem>?
)
