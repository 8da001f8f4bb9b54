/*
 * Links a representative, known by unified number or Emirates ID, to the owner whose id is
 * ownerId.
 */
package ae.mitevel.dari.core.local.entity

data class SellRepresentative(
    val ownerId: Long,
    val unifiedNumber: String?,
    val emiratesID: String?
)
