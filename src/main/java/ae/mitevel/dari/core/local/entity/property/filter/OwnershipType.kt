/*
 * Three ownership kinds, with ids 1000 to 1002 and no lookup.
 */
package ae.mitevel.dari.core.local.entity.property.filter

enum class OwnershipType(val id: Long) {
    OWNERSHIP(1000),
    USUFRUCT(1001),
    MUSATAHA(1002),
}
