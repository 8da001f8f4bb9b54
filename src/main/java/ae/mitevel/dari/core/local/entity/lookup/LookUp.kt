/*
 * Shared base for lookups; its parameters are not properties, so it stores nothing itself.
 */
package ae.mitevel.dari.core.local.entity.lookup

open class LookUp(
    id: Long,
    nameAr: String,
    nameEn: String
)
