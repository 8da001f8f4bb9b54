/*
 * Sends new employee details to the data source together with the current application id taken
 * from the application repository.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.request.AddEmployeeDetails

internal suspend fun EmployeeRepoImpl.saveEmployeeRequest(employee: AddEmployeeDetails) =
    employeeDataSource.saveEmployee(applicationRepo.applicationId, employee)
