/*
 * Carries the OTP reply: a required pinId and an optional mobileNumber.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPResponse(
    val pinId: String,
    val mobileNumber: String?,
)
