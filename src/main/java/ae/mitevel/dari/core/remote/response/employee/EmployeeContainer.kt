/*
 * Wraps the EmployeeResponse found under the JSON key result, which must be present and non-null.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeContainer(
    @Json(name = "result")
    val employeeResponse: EmployeeResponse
)
