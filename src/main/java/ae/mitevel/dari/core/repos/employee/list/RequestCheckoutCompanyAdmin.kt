/*
 * Checks out the company admin through employeeDataSource, using the applicationId that
 * applicationRepo holds at call time.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

suspend fun EmployeeRepoImpl.requestCheckoutCompanyAdmin(): Result<RemoteResponse<String>> {
    return employeeDataSource.checkoutCompanyAdmin(applicationRepo.applicationId)
}
