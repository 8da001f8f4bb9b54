/*
 * Resolves agreement type keys by exact match; keys differ from names, as PMC gives
 * PROPERTY_MANAGEMENT_COMPANY, and null or unmatched keys give
 * FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT.
 */
package ae.mitevel.dari.core.local.entity.pma

enum class PMAType(val key: String) {
    PROPERTY_MANAGEMENT_COMPANY("PMC"),
    FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT("FreeholdPropertyManagementAgreement"),
    BANK("Bank"),
    INVESTMENT("Investment");


    companion object {
        fun getPMAType(key: String?): PMAType {
            return entries.firstOrNull {
                it.key == key
            } ?: FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT
        }
    }
}
