/*
 * Payment methods, each holding a string, with a lookup from text.
 */
package ae.mitevel.dari.core.repos.payment.enums

enum class PaymentMethod(val method: String) {
    CARD("CARD"),
    WALLET("WALLET"),
    UNKNOWN("");

    companion object {
        fun getPaymentMethod(value: String): PaymentMethod {
            // Comparison ignores case, so "card" gives CARD; text that matches no entry returns
            // UNKNOWN instead of throwing.
            return entries.firstOrNull { it.method.equals(value, true) } ?: UNKNOWN
        }
    }
}
