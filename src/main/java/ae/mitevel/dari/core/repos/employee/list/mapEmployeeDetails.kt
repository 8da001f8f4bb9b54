/*
 * Merges loaded employee details, employee properties and the available permission groups into one
 * result. It also flags each step in those groups that the employee already holds. The step
 * objects in the permission groups are changed in place, so the returned groups carry the
 * selection state.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.employee.EmployeePropertyResponse

internal fun EmployeeRepoImpl.mapEmployeeDetails(
    data: EmployeeDetailsResponseLiveData
) = run {
    // A non-success result, or a success whose payload is another type, leaves the properties
    // null.
    val employeeProperties =
        (data.employeeProperties as? Result.Success)?.data?.result as? EmployeePropertyResponse

    val permissionGroups = when (val res = data.userPermissionGroups) {
        is Result.Success -> res.data.result
        else -> null
    }

    // Gathers the step ids from the employee's own permission groups. A null anywhere in the chain
    // gives an empty list, and then no step gets selected.
    val listOfStepIds = data.employeeDetailsResponse?.permissions?.permissionGroups
        ?.flatMap { it.permissions.orEmpty().flatMap { p -> p.stepPermissionList.orEmpty() } }
        ?.map { it.stepId }
            ?: listOf()

    // Mark the steps the employee already holds as selected
    permissionGroups?.permissionGroups?.forEach { group ->
        group.permissions.orEmpty().forEach { permission ->
            permission.stepPermissionList.orEmpty().forEach {
                it.isSelected = listOfStepIds.contains(it.stepId)
            }
        }
    }
    EmployeeDetailsResponseData(data.employeeDetailsResponse, employeeProperties, permissionGroups)
}
