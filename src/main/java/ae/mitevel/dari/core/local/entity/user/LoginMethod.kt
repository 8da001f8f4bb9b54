/*
 * Login methods keyed by lowercase strings; getLoginMethod returns GUEST when the key is null or
 * matches none.
 */
package ae.mitevel.dari.core.local.entity.user

enum class LoginMethod(val key: String) {
    UAE_PASS("uaepass"),
    UNIFIED_NUMBER("unifiednumber"),
    EID("eid"),
    GUEST(""),
    NON_UAE("nonuae");

    companion object {
        fun getLoginMethod(key: String?): LoginMethod {
            // The comparison is exact, so "UAEPASS" in capitals also resolves to GUEST.
            return values().firstOrNull { it.key == key } ?: GUEST
        }
    }
}
