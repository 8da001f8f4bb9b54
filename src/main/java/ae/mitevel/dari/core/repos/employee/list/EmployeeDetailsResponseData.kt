/*
 * Holds an employee's details, property response and permission-group container together as one
 * immutable value, and any of the three may be null.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.response.employee.EmployeeDetailsResponse
import ae.mitevel.dari.core.remote.response.employee.EmployeePropertyResponse
import ae.mitevel.dari.core.remote.response.employee.PermissionGroupContainer

data class EmployeeDetailsResponseData(
    val employeeDetailsResponse: EmployeeDetailsResponse?,
    val employeeProperties: EmployeePropertyResponse?,
    val userPermissionGroups: PermissionGroupContainer?
)
