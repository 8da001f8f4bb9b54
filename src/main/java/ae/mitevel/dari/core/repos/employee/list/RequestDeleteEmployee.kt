/*
 * Asks employeeDataSource to delete the employee with userId and returns its Result without
 * changing repository state.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

suspend fun EmployeeRepoImpl.requestDeleteEmployee(userId: Long): Result<RemoteResponse<Any>> {
    return employeeDataSource.deleteEmployee(userId)
}
