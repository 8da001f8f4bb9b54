/*
 * Supplies the navigation directions for leaving the success screen. actionGoToHome carries only
 * an action id and no arguments.
 */
package ae.mitevel.dari.features.application.mortgage.modification.success

import ae.mitevel.dari.features.application.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MortgageModificationSuccessFragmentDirections private constructor() {
  companion object {
    fun actionGoToHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_goToHome)
    }
}
