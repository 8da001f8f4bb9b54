/*
 * Two layout directions, vertical or horizontal, for laying out a view.
 */
package ae.mitevel.dari.core.local.entity.application

enum class ViewOrientation {
    VERTICAL,
    HORIZONTAL
}
