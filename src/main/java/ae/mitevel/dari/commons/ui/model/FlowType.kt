/*
 * Lists three flow kinds, each carrying a string key.
 */
package ae.mitevel.dari.commons.ui.model

enum class FlowType(val key: String) {
    BANK("Bank"),
    INVESTMENT("Investment"),
    UNKNOWN("");

    companion object
}
