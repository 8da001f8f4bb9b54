/*
 * Exposes the single navigation action from the success screen: an action to the main destination
 * that carries no arguments.
 */
package ae.mitevel.dari.features.application.musataharegistration.success

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MusatahaRegistrationSuccessFragmentDirections private constructor() {
  companion object {
    fun actionToMain(): NavDirections = ActionOnlyNavDirections(2131363458)
  }
}
