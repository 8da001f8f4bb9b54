/*
 * Pairs employee details with the outcomes of two further requests, which are kept wrapped in
 * Result and RemoteResponse rather than unwrapped.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.employee.EmployeeDetailsResponse
import ae.mitevel.dari.core.remote.response.employee.EmployeePropertyResponse
import ae.mitevel.dari.core.remote.response.employee.PermissionGroupContainer

/**
 * The two wrapped fields default to a successful Result holding RemoteResponse(null), so a caller
 * can supply only the details.
 */
internal data class EmployeeDetailsResponseLiveData(
    val employeeDetailsResponse: EmployeeDetailsResponse?,
    val employeeProperties: Result<RemoteResponse<EmployeePropertyResponse>> = Result.success(RemoteResponse(null)),
    val userPermissionGroups: Result<RemoteResponse<PermissionGroupContainer>> = Result.success(RemoteResponse(null))
)
