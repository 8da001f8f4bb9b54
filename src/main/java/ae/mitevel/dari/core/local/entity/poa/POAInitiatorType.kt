/*
 * Resolves initiator keys by exact, case-sensitive match; null, unmatched or lowercase keys such
 * as owner fall back to THIRD_PARTY.
 */
package ae.mitevel.dari.core.local.entity.poa

enum class POAInitiatorType(val key: String) {
    OWNER("OWNER"),
    REPRESENTATIVE("REPRESENTATIVE"),
    THIRD_PARTY("THIRD_PARTY");


    companion object {
        fun getType(key: String?): POAInitiatorType {
            return entries.firstOrNull {
                it.key == key
            } ?: THIRD_PARTY
        }
    }
}
