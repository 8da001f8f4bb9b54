/*
 * Forwards a reactivation request for the given user id to the employee data source.
 */
package ae.mitevel.dari.core.repos.employee.list

internal suspend fun EmployeeRepoImpl.reActivateEmployeeRequest(userId: Long) =
    employeeDataSource.reActivate(userId)
