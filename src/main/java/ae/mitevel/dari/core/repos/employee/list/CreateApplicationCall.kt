/*
 * Asks the server to create an application of the type fixed at construction, sending that type's
 * remote key in the request; the false flag goes to the data source unchanged.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.repos.application.getRemoteKey

class CreateApplicationCall(
    private val repo: EmployeeRepoImpl,
    private val applicationType: ApplicationType
) {
    suspend operator fun invoke() =
        repo.applicationDataSource.createApplication(
            CreateApplicationRequest(
                applicationType.getRemoteKey().key
            ),
            false
        )
}
