/*
 * Lists the states the OTP screen can show: loading, resend allowed or not, resend outcome and PIN
 * rejection. Both error states may carry no Result.Error.
 */
package ae.mitevel.dari.features.login.otp

import ae.mitevel.dari.core.remote.Result

sealed class OTPViewState {
    object Loading : OTPViewState()

    object ResendOTPDisabled : OTPViewState()
    object ResendOTPEnabled : OTPViewState()
    object ResendingOTPSuccess : OTPViewState()
    data class ResendingOTPError(val error: Result.Error? = null) : OTPViewState()

    object PINNotValid : OTPViewState()

    data class PINError(val error: Result.Error? = null) : OTPViewState()
}
