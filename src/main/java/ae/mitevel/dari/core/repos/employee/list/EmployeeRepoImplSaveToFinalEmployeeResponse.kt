/*
 * Returns the final employee save response unchanged; no mapping or checks are applied.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun EmployeeRepoImpl.passThroughFinalEmployeeResponse(response: RemoteResponse<Any>): RemoteResponse<Any> =
    response
