/*
 * Declares three modes: open details, or select one or several properties.
 */
package ae.mitevel.dari.features.properties.list

enum class PropertyListOpenMode {
    OPEN_DETAILS,
    PROPERTY_SELECTION_SINGLE,
    PROPERTY_SELECTION_MULTI
}
