/*
 * Lease payment breakdown categories; MUNICIPALITY and OTHER hold their own names as values.
 */
package ae.mitevel.dari.core.repos.payment.enums

enum class LeasePaymentBreakdownType(val value: String) {
    MUNICIPALITY("MUNICIPALITY"),
    OTHER("OTHER"),
    UNKNOWN("");

    companion object
}
