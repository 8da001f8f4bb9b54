/*
 * Supplies the single navigation action from the success screen back to the main screen, which
 * carries no arguments.
 */
package ae.mitevel.dari.features.application.drc.success

import ae.mitevel.dari.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor makes the companion object the only entry point.
 */
class DRCSuccessFragmentDirections private constructor() {
  companion object {
    // Action leading back to the main screen
    fun actionSuccessFragmentToMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_success_to_main)
  }
}
