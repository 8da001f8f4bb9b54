/*
 * Returns the property-save response unchanged; no mapping or checks are applied.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun EmployeeRepoImpl.passThroughEmployeePropertiesResponse(response: RemoteResponse<Any>): RemoteResponse<Any> =
    response
