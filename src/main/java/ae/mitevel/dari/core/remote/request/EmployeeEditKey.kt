/*
 * Pairs three employee edit sections with string keys; EMPLOYEE_DETAILS uses singular
 * "employeeDetail".
 */
package ae.mitevel.dari.core.remote.request

enum class EmployeeEditKey (val key: String){
    PROPERTY("property"),
    PERMISSION("permission"),
    EMPLOYEE_DETAILS("employeeDetail")
}
