/*
 * Declares three header button kinds: add property, edit permissions, edit details.
 */
package ae.mitevel.dari.features.employee.details

enum class HeaderButtonType {
    ADD_PROPERTY,
    EDIT_PERMISSIONS,
    EDIT_EMPLOYEE_DETAILS
}
