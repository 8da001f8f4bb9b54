/*
 * Returns the permission-save response unchanged; no mapping or checks are applied.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun EmployeeRepoImpl.passThroughEmployeePermissionsResponse(response: RemoteResponse<Any>): RemoteResponse<Any> =
    response
