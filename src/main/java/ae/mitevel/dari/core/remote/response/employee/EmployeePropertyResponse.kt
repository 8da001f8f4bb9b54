/*
 * Holds one page of employee-property results with paging counts, plus a list that may be null and
 * can be reassigned.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeePropertyResponse(
    val totalPages: Int,
    val number: Int,
    val recordsTotal: Int,
    val recordsFiltered: Int,
    var employeesProperties: List<EmployeePropertyResponseItem>?
)
