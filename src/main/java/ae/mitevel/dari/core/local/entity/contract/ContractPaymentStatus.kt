/*
 * Payment states of a contract, each paired with a key string.
 */
package ae.mitevel.dari.core.local.entity.contract

enum class ContractPaymentStatus(val key : String) {

    PAID("Paid"),
    PENDING("Pending"),
    UNKNOWN("");

    companion object {
    }
}
