/*
 * Offers the single action from the error screen to the home screen, carrying no arguments.
 */
package ae.mitevel.dari.features.login.uaepass.error

import ae.mitevel.dari.features.login.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class UAEPassErrorFragmentDirections private constructor() {
  companion object {
    fun openHomeScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_openHomeScreen)
  }
}
