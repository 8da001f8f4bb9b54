/*
 * Six source system kinds for properties, with no key or lookup.
 */
package ae.mitevel.dari.core.local.entity.property

enum class PropertySystemType {
    ELMS,
    TAWTHEEQ,
    PMA_PROPERTIES,
    MORTGAGED,
    OFP,
    COOPERATIVE
}
