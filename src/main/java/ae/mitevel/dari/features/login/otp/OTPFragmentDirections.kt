package ae.mitevel.dari.features.login.otp

import ae.mitevel.dari.features.login.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor prevents instances.
 */
class OTPFragmentDirections private constructor() {
    companion object {
        /**
         * After a verified OTP: the signed-in home.
         */
        fun actionFragmentOTPToLoginRequirements(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentOTP_to_loginRequirements)
    }
}
