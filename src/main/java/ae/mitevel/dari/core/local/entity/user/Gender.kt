/*
 * Gender values with their string form; getType matches case-sensitively and returns UNKNOWN for
 * null or unmatched input.
 */
package ae.mitevel.dari.core.local.entity.user

enum class Gender(val value: String) {
    MALE("MALE"), FEMALE("FEMALE"), UNKNOWN("");

    companion object {
        fun getType(value: String?): Gender {
            return values().firstOrNull {
                it.value.contentEquals(value ?: "")
            } ?: UNKNOWN
        }
    }
}
