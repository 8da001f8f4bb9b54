package ae.mitevel.dari.core.local.entity.project

/**
 * Keys use title case, unlike the upper-case keys of sibling enums.
 */
enum class ProjectCategory(val key: String) {
    PRIMARY("Primary"), SECONDARY("Secondary");

    companion object {
        // Matching ignores case; null or unknown input gives null.
        fun getStatus(key: String?): ProjectCategory? = entries.find { it.key.contentEquals(key, true) }
    }
}
