/*
 * Three kinds of permission, group, service and step, as plain constants.
 */
package ae.mitevel.dari.core.local.entity.lookup

enum class PermissionType {
    GROUP,
    SERVICE,
    STEP
}
