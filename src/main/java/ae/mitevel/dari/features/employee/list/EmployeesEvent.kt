/*
 * A closed set of event values, so a `when` over EmployeesEvent can cover every case; most carry a
 * numeric id.
 */
package ae.mitevel.dari.features.employee.list

sealed class EmployeesEvent {
    data class OnEmployeeClick(val id: Long) : EmployeesEvent()
    data class DeleteEmployee(val userId: Long) : EmployeesEvent()
    data class ReactivateEmployee(val userId: Long) : EmployeesEvent()
    /**
     * Carries the dialog's texts as plain strings alongside the user id.
     */
    data class OpenDeleteEmployeeConfirmDialog(
        val userId: Long,
        val title: String,
        val description: String,
        val confirm: String,
        val dismiss: String
    ) : EmployeesEvent()

    data class OpenReActivateEmployeeConfirmDialog(
        val userId: Long,
        val title: String,
        val description: String,
        val confirm: String,
        val dismiss: String
    ) : EmployeesEvent()

    /**
     * A singleton without data, so every Dismiss is the same instance.
     */
    object Dismiss : EmployeesEvent()
}
