/*
 * Contract for an item that reports whether it is selected and an identifier string for that
 * selection.
 */
package ae.mitevel.dari.core.local.entity.application

interface Selectable {
    val isSelected: Boolean
    val selectedId: String
}
