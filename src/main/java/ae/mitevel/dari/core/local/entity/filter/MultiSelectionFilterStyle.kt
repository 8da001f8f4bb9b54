/*
 * Two ways of showing a multi-selection filter: bottom sheet or horizontal.
 */
package ae.mitevel.dari.core.local.entity.filter

enum class MultiSelectionFilterStyle {
    BOTTOM_SHEET,
    HORIZONTAL
}
