/*
 * Wraps one service fee amount decoded from JSON by Moshi.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceFee(
    val serviceFee: Double,
)
