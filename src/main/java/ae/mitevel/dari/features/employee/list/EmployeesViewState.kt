/*
 * Lists the screen's action states: an in-progress and a success state each for deletion and
 * reactivation, plus one shared failure that carries the Result.Error.
 */
package ae.mitevel.dari.features.employee.list

import ae.mitevel.dari.commons.ui.base.BaseViewState
import ae.mitevel.dari.core.remote.Result

sealed class EmployeesViewState : BaseViewState {

    object EmployeeDeletedSuccess : EmployeesViewState()

    data class EmployeeActionFailed(val error: Result.Error) : EmployeesViewState()

    object DeletingEmployee : EmployeesViewState()

    object EmployeeReActivatedSuccess : EmployeesViewState()

    object ReActivatingEmployee : EmployeesViewState()
}
