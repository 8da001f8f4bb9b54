/*
 * Holds an add-employee JSON object in which applicationId and key are required and the other four
 * fields default to null; employeeDetail and permissions use the keys employeeDetailDTO and
 * permissionIds.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddEmployeeRequest(
    @Json(name = "applicationId")
    val applicationId: Long,
    @Json(name = "key")
    val key: String,
    @Json(name = "employeeDetailDTO")
    val employeeDetail: AddEmployeeDetails? = null,
    @Json(name = "companyDetailDTO")
    val companyDetailDTO: CompanyDetailDTO? = null,
    @Json(name = "plotIds")
    val plotIds: List<Long>? = null,
    @Json(name = "permissionIds")
    val permissions: List<Long>? = null
)
