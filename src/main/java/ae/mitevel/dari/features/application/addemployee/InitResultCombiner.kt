/*
 * Joins a string result named isNational with the permission groups result by delegating to the
 * and extension, returning a result typed as the permission group list.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.employee.PermissionGroupResponse

internal object InitResultCombiner : (Result<String>, Result<List<PermissionGroupResponse>>) -> Result<List<PermissionGroupResponse>> {
    override fun invoke(isNational: Result<String>, permissions: Result<List<PermissionGroupResponse>>): Result<List<PermissionGroupResponse>> {
        return isNational.and(permissions)
    }
}
