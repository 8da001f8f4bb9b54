/*
 * Main or sub type, where each key is the same as its constant's name.
 */
package ae.mitevel.dari.core.local.entity.pma

enum class PMAMainSubType(val key: String) {
    MAIN("MAIN"),
    SUB("SUB")
}
