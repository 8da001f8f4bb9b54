/*
 * Builds the navigation action from the email-confirmation screen to the success screen. The
 * companion factory wraps a title and a message in ActionFromEmailConfirmationToSuccess, which
 * reports the action id and supplies both strings as arguments.
 */
package ae.mitevel.dari.features.login.resetpassword.email

import ae.mitevel.dari.features.login.R

import android.os.Bundle

import androidx.navigation.NavDirections

class FragmentEmailConfirmationDirections private constructor() {
  public data class ActionFromEmailConfirmationToSuccess(
    public val title: String? = "null",
    public val message: String? = "null"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_from_emailConfirmation_to_success

    /**
     * A new Bundle is built on each read, with the keys "title" and "message" matching the
     * navigation argument names.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        return result
      }
  }

  public companion object {
    public fun actionFromEmailConfirmationToSuccess(title: String? = "null", message: String? =
        "null"): NavDirections = ActionFromEmailConfirmationToSuccess(title, message)
  }
}
