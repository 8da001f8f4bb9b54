/*
 * Lists the actions and navigation requests of the employee details screen as a sealed hierarchy,
 * so a when over it can handle every case exhaustively.
 */
package ae.mitevel.dari.features.employee.details

import ae.mitevel.dari.core.remote.response.employee.EmployeeItem
import ae.mitevel.dari.core.remote.response.employee.PermissionGroupContainer

import java.util.Date

sealed class EmployeeDetailsEvent {

    /**
     * Objects carry no data, while data classes compare by value, so two LoadEmpDetails with the
     * same userId are equal.
     */
    data class LoadEmpDetails(val userId: Long) : EmployeeDetailsEvent()
    data class OpenEditEmployeeDetails(val employeeItem: EmployeeItem) : EmployeeDetailsEvent()
    object Dismiss : EmployeeDetailsEvent()
    object OpenPropertySelection : EmployeeDetailsEvent()
    /**
     * permissions may be null when the employee has none loaded to pass along.
     */
    data class OpenEditPermissions(val userId: Long, val permissions: PermissionGroupContainer?) :
        EmployeeDetailsEvent()

    object OpenConfirmReactivateEmployeeDialog : EmployeeDetailsEvent()
    object ReactivateEmployee : EmployeeDetailsEvent()


    data class OpenConfirmDeactivateEmployeeDialog(val userId: Long) : EmployeeDetailsEvent()
    /**
     * Both dates default to null, so DeactivateEmployee() carries no date range.
     */
    data class DeactivateEmployee(val fromDate: Date? = null, val toDate: Date? = null) : EmployeeDetailsEvent()
    object DeleteEmployee : EmployeeDetailsEvent()
    data class OpenConfirmDeleteEmployeeDialog(val isUserActive: Boolean) : EmployeeDetailsEvent()
}
