/*
 * Returns the deactivate-employee response unchanged; no repository fields are touched.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.remote.response.RemoteResponse

fun EmployeeRepoImpl.deactivateEmployeeResponse(response: RemoteResponse<Any>) = response
