package ae.mitevel.dari.core.local.entity.project

/**
 * Keys use title case, unlike the upper-case keys of sibling enums.
 */
enum class ProjectCategory(val key: String) {
    PRIMARY("Primary"), SECONDARY("Secondary");

    companion object {

    }
}
