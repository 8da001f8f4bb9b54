/*
 * Maps each transaction application code to its id string;
 * TransactionApplicationType.getTransactionType relies on this to go the other way.
 */
package ae.mitevel.dari.core.local.entity.transaction

object TransactionApplicationTypeIds {
    fun getId(type: Int): String {
        return when (type) {
            TransactionApplicationType.WALLET_TOPUP -> "WALLET_TOPUP"
            TransactionApplicationType.UNKNOWN -> ""
            else -> {
                throw NullPointerException()
            }
        }
    }
}
