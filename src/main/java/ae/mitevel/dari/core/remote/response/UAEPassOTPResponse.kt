/*
 * Moshi-decoded reply with required pinId and mobileNumber and an optional unifiedNumber.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UAEPassOTPResponse(
    val pinId: String,
    val mobileNumber: String,
    val unifiedNumber: String?
)
