/*
 * Lists payment methods by key.
 */
package ae.mitevel.dari.core.remote.response

enum class PaymentMethod(val key: String) {
    CASH("CASH"),
    BANK("BANK"),
    CHEQUE("CHEQUE"),
    OTHER("OTHER");

    companion object {
        fun getMethod(method: String?): PaymentMethod {
            // No key equals null, so a null or unmatched method gives OTHER.
            return values().find { it.key == method } ?: OTHER
        }
    }
}
