/*
 * Three status values, APPROVED, REJECTED and UNKNOWN, carrying no data.
 */
package ae.mitevel.dari.core.local.entity.profession

enum class ThinkPropStatus {
    APPROVED,
    REJECTED,
    UNKNOWN
}
