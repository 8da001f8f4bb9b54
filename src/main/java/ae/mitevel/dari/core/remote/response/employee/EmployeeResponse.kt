/*
 * Holds one page of employee results: four required paging counts and a nullable list of
 * EmployeeItem.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeResponse(
    val totalPages: Int,
    val number: Int,
    val recordsTotal: Int,
    val recordsFiltered: Int,
    val employees: List<EmployeeItem>?
)
