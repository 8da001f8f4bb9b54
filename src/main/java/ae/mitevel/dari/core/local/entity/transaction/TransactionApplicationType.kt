/*
 * Turns a transaction application id string into its integer code by looking each code up in
 * reverse through TransactionApplicationTypeIds.getId.
 */
package ae.mitevel.dari.core.local.entity.transaction

class TransactionApplicationType {
    companion object {
        // Integer codes of the transaction application types
        const val WALLET_TOPUP = 1
        const val UNKNOWN = 2

        /**
         * The codes are tried in order and the first whose id equals the input is returned, so
         * "WALLET_TOPUP" gives 1 and any unmatched id gives UNKNOWN (2).
         */
        fun getTransactionType(id: String): Int {
            val defaultTransactionType = UNKNOWN
            val transaction =
                intArrayOf(WALLET_TOPUP, UNKNOWN)
                    .firstOrNull { applicationTypeValues ->
                        TransactionApplicationTypeIds.getId(applicationTypeValues) ==
                            id
                    }
            return transaction ?: defaultTransactionType
        }
    }
}
