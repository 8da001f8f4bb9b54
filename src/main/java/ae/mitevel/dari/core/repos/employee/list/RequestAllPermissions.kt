/*
 * Fetches all permission groups from employeeDataSource and returns its Result as is, saving
 * nothing locally.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.employee.PermissionGroupsResponse

suspend fun EmployeeRepoImpl.requestAllPermissions(): Result<RemoteResponse<PermissionGroupsResponse>> {
    return employeeDataSource.getAllPermissions()
}
