/*
 * Forwards a permission id list to the employee data source, adding the application id read from
 * applicationRepo.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun EmployeeRepoImpl.saveEmployeePermissionsRequest(permissions: List<Long>): Result<RemoteResponse<Any>> =
    employeeDataSource.saveEmployeePermissions(applicationRepo.applicationId, permissions)
