/*
 * Sends a deactivation for userId with an optional from and to date to employeeDataSource and
 * returns its Result unchanged.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

import java.util.Date

suspend fun EmployeeRepoImpl.requestDeactivateEmployee(
    userId: Long,
    fromDate: Date?,
    toDate: Date?
): Result<RemoteResponse<Any>> {
    return employeeDataSource.deActivateEmployee(userId, fromDate, toDate)
}
