/*
 * Builds the navigation actions that lead from the login landing destination to the UAE Pass,
 * email, home, EID and unified number destinations. Four of them wrap only an action id, and the
 * UAE Pass action also packs three optional strings into a Bundle.
 */
package ae.mitevel.dari.features.login.landing

import ae.mitevel.dari.features.login.R
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FragmentLandingDirections private constructor() {
  /**
   * As a data class, two instances with equal arguments compare equal. It is private, so callers
   * receive it only as NavDirections from the factory below.
   */
  private data class ActionFromLoginLandingToUaePass(
    val url: String? = "null",
    val sessionDataKey: String? = "null",
    val relyingParty: String? = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_from_login_landing_to_uaePass

    /**
     * A new Bundle is built on every read, and its keys must match the argument names the
     * destination reads. A null field is stored as a null entry under its key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("sessionDataKey", this.sessionDataKey)
        result.putString("relyingParty", this.relyingParty)
        return result
      }
  }

  /**
   * The UAE Pass defaults are the four-letter text "null", not a null reference, so leaving an
   * argument out sends that text.
   */
  companion object {
    /**
     * @param url Default Value: "null"
     * @param sessionDataKey Default Value: "null"
     * @param relyingParty Default Value: "null"
     */
    public fun actionFromLoginLandingToUaePass(
      url: String? = "null",
      sessionDataKey: String? = "null",
      relyingParty: String? = "null"
    ): NavDirections = ActionFromLoginLandingToUaePass(url, sessionDataKey, relyingParty)

    public fun actionFromLoginLandingToEmail(): NavDirections =
      ActionOnlyNavDirections(R.id.action_from_login_landing_to_email)

    public fun actionFromLoginLandingToHome(): NavDirections =
      ActionOnlyNavDirections(R.id.action_from_login_landing_to_home)

    public fun actionFromLoginLandingToEid(): NavDirections =
      ActionOnlyNavDirections(R.id.action_from_login_landing_to_eid)

    public fun actionFromLoginLandingToUnifiedNumber(): NavDirections =
      ActionOnlyNavDirections(R.id.action_from_login_landing_to_unifiedNumber)
  }
}
