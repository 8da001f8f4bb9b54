/*
 * User actions for the view model: back, submit, or a field value change.
 */
package ae.mitevel.dari.features.employee.edit.employeedetails

sealed class EmployeeEditDetailsIntent {
    object DoBack : EmployeeEditDetailsIntent()
    object Submit : EmployeeEditDetailsIntent()
    data class UpdateUserInput(val key: String, val value: Any) : EmployeeEditDetailsIntent()
}
