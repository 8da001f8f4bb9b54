/*
 * Fetches the add-employee application details for appId from employeeDataSource, without
 * processing.
 */
package ae.mitevel.dari.core.repos.employee.list

suspend fun EmployeeRepoImpl.requestAddEmployeeApplicationDetails(appId: Long) = employeeDataSource.getAddEmployeeApplicationDetails(appId)
