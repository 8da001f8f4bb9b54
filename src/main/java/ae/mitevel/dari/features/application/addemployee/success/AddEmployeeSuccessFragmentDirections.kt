/*
 * Holds no navigation actions, and the class cannot be instantiated.
 */
package ae.mitevel.dari.features.application.addemployee.success

class AddEmployeeSuccessFragmentDirections private constructor() {
  companion object {
  }
}
