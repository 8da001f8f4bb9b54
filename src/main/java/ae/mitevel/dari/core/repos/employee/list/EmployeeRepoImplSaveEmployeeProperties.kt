/*
 * Forwards a property id list to the employee data source, adding the application id from
 * applicationRepo.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun EmployeeRepoImpl.saveEmployeePropertiesRequest(properties: List<Long>): Result<RemoteResponse<Any>> =
    employeeDataSource.saveEmployeeProperties(applicationRepo.applicationId, properties)
