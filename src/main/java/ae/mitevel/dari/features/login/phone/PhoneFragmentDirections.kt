/*
 * Describes the move from the phone screen to the OTP screen as a NavDirections value: the action
 * resource id plus a Bundle holding the phone number and login method. The companion factory is
 * the entry point PhoneFragment calls when it navigates.
 */
package ae.mitevel.dari.features.login.phone

import ae.mitevel.dari.features.login.LoginMethod
import ae.mitevel.dari.features.login.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class PhoneFragmentDirections private constructor() {
    data class ActionFromPhoneNumberToOtp(
        val phoneNumber: String,
        val loginMethod: LoginMethod
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_from_phoneNumber_to_otp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("phoneNumber", this.phoneNumber)
                if (Parcelable::class.java.isAssignableFrom(LoginMethod::class.java)) {
                    result.putParcelable("loginMethod", this.loginMethod as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginMethod::class.java)) {
                    result.putSerializable("loginMethod", this.loginMethod as Serializable)
                } else {
                    throw UnsupportedOperationException(LoginMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionFromPhoneNumberToOtp(phoneNumber: String, loginMethod: LoginMethod): NavDirections =
            ActionFromPhoneNumberToOtp(phoneNumber, loginMethod)
    }
}
