package ae.mitevel.dari.core.local.entity.sticky

/**
 * Location access: NONE is no access, FOREGROUND only while in use, BACKGROUND always.
 */
enum class PermissionStatus {
    NONE,
    FOREGROUND,
    BACKGROUND
}
