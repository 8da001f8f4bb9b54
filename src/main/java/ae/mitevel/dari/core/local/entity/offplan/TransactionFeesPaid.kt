package ae.mitevel.dari.core.local.entity.offplan

/**
 * Who pays the transaction fee of an off-plan sale, by the server's paidBy value.
 */
enum class TransactionFeesPaid(val paidBy: String) {
    DEVELOPER("DEVELOPER"),
    BANK("BANK"),
    BUYER("BUYER")
}
