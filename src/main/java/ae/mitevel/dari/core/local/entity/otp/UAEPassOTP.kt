/*
 * Like OTP, but mobileNumber is required and a nullable unifiedNumber is added.
 */
package ae.mitevel.dari.core.local.entity.otp

data class UAEPassOTP(
    val pinId: String,
    val mobileNumber: String,
    val unifiedNumber: String?,
)
