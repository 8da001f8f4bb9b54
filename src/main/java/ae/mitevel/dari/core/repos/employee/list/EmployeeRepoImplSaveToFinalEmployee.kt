package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.EditEmployeeEntity
import ae.mitevel.dari.core.remote.request.EmployeeEditKey
import ae.mitevel.dari.core.remote.request.SaveEmployeeRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * Builds one request carrying both id lists. updateType is sent as the enum's key, not the enum
 * itself.
 */
internal suspend fun EmployeeRepoImpl.saveFinalEmployeeRequest(
    propertyIds: List<Long>?,
    permissionIds: List<Long>?,
    userId: Long,
    updateType: EmployeeEditKey,
    employeeDetails: EditEmployeeEntity?,
): Result<RemoteResponse<Any>> =
    SaveEmployeeRequest(
        propertyIds = propertyIds,
        permissionIds = permissionIds,
        userId = userId,
        key = updateType.key,
        employeeDetails = employeeDetails,
    ).let { request ->
        employeeDataSource.saveFinalEmployee(request)
    }
