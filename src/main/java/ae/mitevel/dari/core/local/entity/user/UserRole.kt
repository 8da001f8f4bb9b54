/*
 * User roles keyed by their string; getRole returns PERSONAL for a null or unmatched key.
 */
package ae.mitevel.dari.core.local.entity.user

enum class UserRole(val key: String) {
    SIGNATORY("SIGNATORY"),
    EMPLOYEE("EMPLOYEE"),
    OWNER("OWNER"),
    PARTNER("PARTNER"),
    ADMIN("ADMIN"),
    PERSONAL(""),;

    companion object {
        fun getRole(key: String?): UserRole {
            // The comparison is exact, so a lowercase "admin" falls back to PERSONAL.
            return values().firstOrNull { it.key == key } ?: PERSONAL
        }
    }
}
