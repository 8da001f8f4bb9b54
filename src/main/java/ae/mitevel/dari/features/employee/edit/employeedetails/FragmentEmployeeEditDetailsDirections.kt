/*
 * Declares no navigation actions from this screen, and it cannot be instantiated.
 */
package ae.mitevel.dari.features.employee.edit.employeedetails

class FragmentEmployeeEditDetailsDirections private constructor() {
  companion object {
  }
}
