/*
 * Edit permission screen state: a loading flag and an optional error.
 */
package ae.mitevel.dari.features.employee.edit.permission

import ae.mitevel.dari.core.remote.Result

data class EmployeeEditPermissionViewState(
        val isLoading: Boolean = false,
        val error: Result.Error? = null
)
