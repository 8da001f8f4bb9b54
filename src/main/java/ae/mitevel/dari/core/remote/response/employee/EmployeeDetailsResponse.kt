/*
 * Holds one employee's details with an application id, key and optional permissions;
 * employeeDetailDTO is required, the other fields may be null.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeDetailsResponse(
    val applicationId: Long?,
    val key: String?,
    @Json(name = "employeeDetailDTO")
    val employeeItem: EmployeeItem,
    @Json(name = "permissionDTO")
    val permissions: PermissionGroupContainer?,
)
