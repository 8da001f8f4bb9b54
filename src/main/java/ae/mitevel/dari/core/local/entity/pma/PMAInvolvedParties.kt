/*
 * Resolves involved-party keys by exact, case-sensitive match; null or unmatched keys fall back to
 * BankAndPropertyOwner.
 */
package ae.mitevel.dari.core.local.entity.pma

enum class PMAInvolvedParties(val key: String) {
    BankAndPMC("BankAndPMC"),
    BankAndPropertyOwner("BankAndPropertyOwner");


    companion object {
        fun getInvolvedType(key: String?): PMAInvolvedParties {
            return entries.firstOrNull {
                it.key == key
            } ?: BankAndPropertyOwner
        }
    }
}
