/*
 * Copies the add-employee application's id, number and progress state from a remote response into
 * the repository's fields, then returns the response payload.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.employee.AddEmployeeApplicationDetails

fun EmployeeRepoImpl.applyAddEmployeeApplicationDetails(appId: Long, response: RemoteResponse<AddEmployeeApplicationDetails>): AddEmployeeApplicationDetails {
    val data = response.result
    val details = data?.applicationDetails
    applicationId = appId
    applicationNumber = details?.applicationNumber
    applicationStatus = ApplicationProgressStatus.getTaskState(details?.applicationStatus)
    // The fields above are already assigned before this line, which throws if the response carried
    // no result.
    return data!!
}
