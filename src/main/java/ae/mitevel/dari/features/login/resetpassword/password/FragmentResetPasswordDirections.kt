/*
 * Describes the two navigation actions out of the reset-password screen as NavDirections values.
 * Each data class pairs a fixed action id with arguments that are packed into a new Bundle on
 * every read. The companion functions are the factories the fragment calls.
 */
package ae.mitevel.dari.features.login.resetpassword.password

import ae.mitevel.dari.features.login.R

import android.os.Bundle

import androidx.navigation.NavDirections

class FragmentResetPasswordDirections private constructor() {
  /**
   * When no arguments are given, errorCode is -1L and errorMessage is null.
   */
  public data class ActionFromResetPasswordToExpiration(
    public val errorCode: Long = -1L,
    public val errorMessage: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_from_reset_password_to_expiration

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These Bundle keys have to match the argument names the destination reads.
        result.putLong("errorCode", this.errorCode)
        result.putString("errorMessage", this.errorMessage)
        return result
      }
  }

  public data class ActionFromResetPasswordToSuccess(
    public val title: String? = "null",
    public val message: String? = "null"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_from_reset_password_to_success

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        return result
      }
  }

  public companion object {
    /**
     * These return the NavDirections interface type, so callers see only actionId and arguments.
     */
    public fun actionFromResetPasswordToExpiration(errorCode: Long = -1L, errorMessage: String? =
        null): NavDirections = ActionFromResetPasswordToExpiration(errorCode, errorMessage)

    public fun actionFromResetPasswordToSuccess(title: String? = "null", message: String? = "null"):
        NavDirections = ActionFromResetPasswordToSuccess(title, message)
  }
}
