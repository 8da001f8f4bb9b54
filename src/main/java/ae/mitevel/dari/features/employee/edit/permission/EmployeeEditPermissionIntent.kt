/*
 * User actions on the edit permission screen: submitting, or going back.
 */
package ae.mitevel.dari.features.employee.edit.permission

sealed class EmployeeEditPermissionIntent {

    object Submit : EmployeeEditPermissionIntent()

    object DoBack : EmployeeEditPermissionIntent()

}
