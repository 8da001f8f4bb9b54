/*
 * One-off effects for the edit permission screen, where Dismiss is the only one.
 */
package ae.mitevel.dari.features.employee.edit.permission

sealed class EmployeeEditPermissionEffect {

    object Dismiss : EmployeeEditPermissionEffect()

}
