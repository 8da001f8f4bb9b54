/*
 * Holds immutable sticky-location dismissal and permission state, with both Long dates defaulting
 * to -1.
 */
package ae.mitevel.dari.core.local.entity.sticky

data class StickyLocationPreferences(
    val isDismissed: Boolean = false,
    val dismissalDate: Long = -1,
    val permissionStatus: PermissionStatus = PermissionStatus.NONE,
    val nextReappearanceDate: Long = -1
)
