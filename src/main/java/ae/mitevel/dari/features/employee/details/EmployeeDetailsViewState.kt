/*
 * Screen states for employee details: loading, loaded with whether the user is active, or failed
 * with a Result.Error.
 */
package ae.mitevel.dari.features.employee.details

import ae.mitevel.dari.commons.ui.base.BaseViewState
import ae.mitevel.dari.core.remote.Result

sealed class EmployeeDetailsViewState : BaseViewState {
    object Loading : EmployeeDetailsViewState()
    data class Loaded(val isActiveUser: Boolean) : EmployeeDetailsViewState()
    data class Failure(val error: Result.Error) : EmployeeDetailsViewState()
}
