/*
 * Describes two navigation actions from the EID screen as NavDirections. Each data class holds its
 * arguments, reports its action id and packs the arguments into a new Bundle whenever arguments is
 * read. The companion functions build these classes and return them typed as NavDirections, as
 * FragmentEID does for the OTP action.
 */
package ae.mitevel.dari.features.login.eid

import ae.mitevel.dari.features.login.LoginMethod
import ae.mitevel.dari.features.login.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class FragmentEIDDirections private constructor() {
  data class ActionFromLoginEidToPhoneNumber(
    public val loginMethod: LoginMethod,
    public val action: Int = 1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_from_login_eid_to_phone_number

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
      // LoginMethod's class is checked at run time, with Parcelable tried first, so a type
      // implementing both is stored as Parcelable. A type that is neither throws
      // UnsupportedOperationException when arguments is read, not when the action is built.
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(LoginMethod::class.java)) {
        result.putParcelable("loginMethod", this.loginMethod as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LoginMethod::class.java)) {
        result.putSerializable("loginMethod", this.loginMethod as Serializable)
      } else {
        throw UnsupportedOperationException(LoginMethod::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The action argument is stored as 1 when the caller passes none.
      result.putInt("action", this.action)
      return result
    }
  }

  data class ActionFromEidToOtp(
    public val phoneNumber: String,
    public val loginMethod: LoginMethod
  ) : NavDirections {
    public override val actionId: Int = R.id.action_from_eid_to_otp

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
      val result = Bundle()
      // The phone number is stored even when empty, which is what FragmentEID passes.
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

  public companion object {
    public fun actionFromLoginEidToPhoneNumber(loginMethod: LoginMethod, action: Int = 1):
        NavDirections = ActionFromLoginEidToPhoneNumber(loginMethod, action)

      public fun actionFromEidToOtp(phoneNumber: String, loginMethod: LoginMethod):
        NavDirections = ActionFromEidToOtp(phoneNumber, loginMethod)
  }
}
