/*
 * Save progress flag and any error the fragment should show.
 */
package ae.mitevel.dari.features.employee.edit.employeedetails

import ae.mitevel.dari.core.remote.Result

data class EmployeeEditDetailsViewState(
  val isLoading: Boolean = false,
  val error: Result.Error? = null,
)
