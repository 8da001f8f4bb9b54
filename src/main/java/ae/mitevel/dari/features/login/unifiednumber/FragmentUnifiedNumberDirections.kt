/*
 * Provides NavDirections for the two navigation actions leaving the unified-number screen. Each is
 * a private data class: actionId names the graph action, and the arguments getter packs the fields
 * into a fresh Bundle on every read. The companion functions are the only way to create these
 * objects. LoginMethod is stored as Parcelable if its class implements that interface, otherwise
 * as Serializable. If it is neither, reading arguments throws UnsupportedOperationException.
 */
package ae.mitevel.dari.features.login.unifiednumber

import ae.mitevel.dari.features.login.LoginMethod
import ae.mitevel.dari.features.login.R

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class FragmentUnifiedNumberDirections private constructor() {
  /**
   * action defaults to 1 and is written to the Bundle under the key "action", next to loginMethod.
   */
  private data class ActionFromLoginUnifiedNumberToPhoneNumber(
    public val loginMethod: LoginMethod,
    public val action: Int = 1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_from_login_unifiedNumber_to_phoneNumber

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class LoginMethod, not the runtime instance, so every
        // call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(LoginMethod::class.java)) {
          result.putParcelable("loginMethod", this.loginMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginMethod::class.java)) {
          result.putSerializable("loginMethod", this.loginMethod as Serializable)
        } else {
          throw UnsupportedOperationException(LoginMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("action", this.action)
        return result
      }
  }

  private data class ActionFromUnifiedNumberToOtp(
    public val phoneNumber: String,
    public val loginMethod: LoginMethod
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fromUnifiedNumber_to_otp

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle keys must match the argument names the destination reads, since they are
        // looked up by string.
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
    public fun actionFromLoginUnifiedNumberToPhoneNumber(loginMethod: LoginMethod,
        action: Int = 1): NavDirections = ActionFromLoginUnifiedNumberToPhoneNumber(loginMethod,
        action)

    public fun actionFromUnifiedNumberToOtp(phoneNumber: String, loginMethod: LoginMethod):
        NavDirections = ActionFromUnifiedNumberToOtp(phoneNumber, loginMethod)
  }
}
