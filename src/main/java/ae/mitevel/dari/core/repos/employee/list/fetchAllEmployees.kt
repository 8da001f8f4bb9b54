/*
 * Fetches company employees from the employee data source, always with the fixed arguments 0,
 * 10,000 and null.
 */
package ae.mitevel.dari.core.repos.employee.list

internal suspend fun EmployeeRepoImpl.fetchAllEmployees() =
    employeeDataSource.getCompanyEmployees(
        0,
        10_000,
        null
    )
