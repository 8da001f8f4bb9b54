/*
 * Holds an add-employee application as JSON data for Moshi, read and written by the adapter
 * alongside it. The four properties with null defaults may be left out of the JSON, and two
 * properties carry names that differ from their JSON keys.
 */
package ae.mitevel.dari.core.remote.response.employee

import ae.mitevel.dari.core.remote.request.AddEmployeeDetails
import ae.mitevel.dari.core.remote.request.ApplicationDetails
import ae.mitevel.dari.core.remote.request.CompanyDetailDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddEmployeeApplicationDetails(
    val applicationId: Long?,
    val key: String?,
    val applicationDetails: ApplicationDetails? = null,
    @Json(name = "employeeDetailDTO")
    val addEmployeeDetails: AddEmployeeDetails?,
    val companyDetailDTO: CompanyDetailDTO?,
    val plotIds: List<Long>? = null,
    @Json(name = "permissionIds")
    val permissions: List<Long>? = null,
    @Json(name = "permissionDTO")
    val permissionDTO: PermissionGroupContainer? = null,
)
