/*
 * Two authorization kinds, with ids 1 and 2 and no reverse lookup.
 */
package ae.mitevel.dari.core.local.entity.property.filter

enum class Authorization(val id: Long) {
    OWNED_BY_ME(1),
    POA_ON_BEHALF_OF(2)
}
