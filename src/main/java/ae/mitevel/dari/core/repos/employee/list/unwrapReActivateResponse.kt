/*
 * Returns the reactivation response unchanged, without checking or extracting anything.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun EmployeeRepoImpl.unwrapReActivateResponse(response: RemoteResponse<Any>) = response
