/*
 * Moshi-mapped payment initialisation result: status, message, error code and nested purchase
 * details, all required.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitPaymentResponse(
    val status: Int,
    val responseMessage: String,
    val errorCode: Long,
    val adPayPurchaseResponse: AdPayPurchaseResponse
)
