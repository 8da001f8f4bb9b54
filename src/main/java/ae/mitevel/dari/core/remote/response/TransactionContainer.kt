/*
 * Holds a total count read from "recordsTotal" and the transaction list read from "data".
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionContainer(
    @Json(name = "recordsTotal")
    val totalTransactions:Int,
    @Json(name = "data")
    val transactions:List<TransactionResponse>
)
