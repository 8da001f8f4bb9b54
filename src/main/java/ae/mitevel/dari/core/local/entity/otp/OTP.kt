/*
 * Pairs a required pinId with a mobile number that may be null.
 */
package ae.mitevel.dari.core.local.entity.otp

data class OTP(
    val pinId: String,
    val mobileNumber: String?,
)
