/*
 * Resolves role key strings to roles, falling back to EMPLOYEE for null or unmatched keys.
 */
package ae.mitevel.dari.core.local.entity.employee

enum class AddEmployeeUserRole(val key: String) {
    ADMIN("ADMIN"),
    EMPLOYEE("EMPLOYEE");

    companion object {

        fun getRole(key: String?): AddEmployeeUserRole {
            return entries.firstOrNull { it.key == key } ?: EMPLOYEE
        }
    }
}
