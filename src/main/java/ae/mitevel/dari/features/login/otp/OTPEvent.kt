/*
 * One-shot actions for the OTP screen; the fragment reacts only to the two navigation events.
 */
package ae.mitevel.dari.features.login.otp

sealed class OTPEvent {
    object OpenContactUsScreen : OTPEvent()
    object OpenHomeScreen : OTPEvent()
    object GenerateOTP : OTPEvent()
    data class VerifyOTP(val otp: String, val pinId: String) : OTPEvent()
    data class ResendOtp(val pinId: String) : OTPEvent()

}
