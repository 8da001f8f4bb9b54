/*
 * Resolves owner kind keys; null matches ALL's null key, and unmatched values also give ALL.
 */
package ae.mitevel.dari.core.local.entity.profession

enum class OwnerType(val key: String?) {
    Company("Company"),
    Individual("Individual"),
    ALL(null);

    companion object {
        fun getType(value: String?): OwnerType {
            return entries.firstOrNull { it.key == value } ?: ALL
        }
    }
}
