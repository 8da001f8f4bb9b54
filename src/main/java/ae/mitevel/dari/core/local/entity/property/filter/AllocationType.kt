/*
 * Allocation kinds with ids 1000 to 1011 in declaration order; no reverse lookup is defined.
 */
package ae.mitevel.dari.core.local.entity.property.filter

enum class AllocationType(val id: Long) {
    PRIVATE(1000),
    RESIDENTIAL(1001),
    TEMPORARY(1002),
    COMMERCIAL(1003),
    AGRICULTURAL(1004),
    INDUSTRIAL(1005),
    UTILITY(1006),
    RECREATIONAL(1007),
    INVESTMENT(1008),
    PUBLIC_BUILDING(1009),
    GOVERNMENT_HOUSING(1010),
    PUBLIC_OPEN_SPACE(1011),
}
