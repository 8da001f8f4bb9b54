/*
 * Namespace object whose nested Result object declares no members.
 */
package ae.mitevel.dari.features.employee.edit.permission

object EditEmployeeConstants {
    object Result
}
