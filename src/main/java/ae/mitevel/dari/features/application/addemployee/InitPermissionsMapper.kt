/*
 * Passes a permission group result through unchanged and, on success, stores the groups as the
 * controller's allPermissions. Error and loading results leave the previous value in place.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.employee.PermissionGroupResponse

import androidx.arch.core.util.Function

internal class InitPermissionsMapper(private val controller: AddEmployeeController) : Function<Result<List<PermissionGroupResponse>>, Result<List<PermissionGroupResponse>>> {
    override fun apply(result: Result<List<PermissionGroupResponse>>): Result<List<PermissionGroupResponse>> {
        if (result is Result.Success) {
            controller.allPermissions = result.data
        }
        return result
    }
}
