/*
 * Loads one employee's details and, only when that call succeeds, also fetches their properties
 * and the system permissions, wrapping all three in one success result.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.Result

internal class EmployeeDetailsLoader(
    private val repo: EmployeeRepoImpl,
    private val userID: Long
) {

    suspend operator fun invoke(): Result<EmployeeDetailsResponseLiveData> {
        val employeeDetails = repo.employeeDataSource.getEmployeeDetails(userID)
        return if (employeeDetails is Result.Success) {
            // These two results are stored as returned, with no success check of their own.
            val properties = repo.employeeDataSource.getEmployeeProperties(userID)
            val permission = repo.employeeDataSource.getSystemPermissions()
            val data = EmployeeDetailsResponseLiveData(
                employeeDetails.data.result,
                properties,
                permission
            )
            Result.success(data)
        } else {
            (employeeDetails as? Result.Error)?.copy() ?: Result.error()
        }
    }
}
