/*
 * Single-shot events; Dismiss makes the fragment pop the back stack.
 */
package ae.mitevel.dari.features.employee.edit.employeedetails

sealed class EmployeeEditDetailsEffect {
  object Dismiss : EmployeeEditDetailsEffect()
}
