/*
 * Describes the move from the email screen to the OTP screen as a NavDirections value. The
 * companion factory wraps a phone number string and a LoginMethod in ActionFromEmailToOtp, which
 * reports the action id and packs both values into a Bundle when asked. Equality and hashing over
 * both fields make two directions with the same arguments compare equal.
 */
package ae.mitevel.dari.features.login.email

import ae.mitevel.dari.features.login.LoginMethod
import ae.mitevel.dari.features.login.R

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class FragmentEmailDirections private constructor() {
  companion object {
    public fun actionFromEmailToOtp(phoneNumber: String, loginMethod: LoginMethod):
        NavDirections = ActionFromEmailToOtp(phoneNumber, loginMethod)
  }

  class ActionFromEmailToOtp(
    public val phoneNumber: String,
    public val loginMethod: LoginMethod,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_from_email_to_otp

    /**
     * Builds a new Bundle on every read. The login method is stored as Parcelable or Serializable
     * depending on which interface LoginMethod's class implements, checked at runtime in that
     * order, and any other type throws UnsupportedOperationException.
     */
    public override val arguments: Bundle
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

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionFromEmailToOtp) return false
      if (phoneNumber != other.phoneNumber) return false
      if (loginMethod != other.loginMethod) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = phoneNumber.hashCode()
      // Folds both hashes with the usual multiplier, e.g. hashes 2 and 5 give 31 * 2 + 5 = 67.
      result = 31 * result + loginMethod.hashCode()
      return result
    }

    public override fun toString(): String = "ActionFromEmailToOtp(phoneNumber=$phoneNumber, loginMethod=$loginMethod)"
  }
}
