/*
 * Holds the result of a wallet top-up. The properties carry no @Json names, so each Kotlin name is
 * its JSON key, and cardUsed is a nested WalletTopUpCard.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletTopUpResponse(
    val transactionId: String,
    val transactionReference: String,
    val amount: String,
    val cardUsed: WalletTopUpCard,
)
