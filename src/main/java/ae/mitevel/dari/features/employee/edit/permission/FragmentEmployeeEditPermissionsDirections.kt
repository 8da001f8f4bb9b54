/*
 * Declares no navigation actions, and the private constructor prevents instances.
 */
package ae.mitevel.dari.features.employee.edit.permission

class FragmentEmployeeEditPermissionsDirections private constructor() {
    companion object
}
