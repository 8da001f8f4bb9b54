/*
 * Forwards the report id to remote.removeExpertReport and returns that call's Result unchanged.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun DRCRepoImpl.removeExpertReportRemote(reportId: Long): Result<RemoteResponse<Any>> =
    remote.removeExpertReport(reportId)
