/*
 * Request body for saving an employee; userId and key are required, while the lists and details
 * default to null when omitted.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveEmployeeRequest(
    @Json(name = "plotIds") val propertyIds: List<Long>? = null,
    @Json(name = "permissionIds") val permissionIds: List<Long>? = null,
    @Json(name = "userId") val userId: Long,
    @Json(name = "key") val key: String,
    @Json(name = "employeeDetailDTO") val employeeDetails: EditEmployeeEntity? = null
)
