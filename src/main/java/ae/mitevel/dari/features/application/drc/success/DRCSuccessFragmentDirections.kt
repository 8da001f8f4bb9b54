package ae.mitevel.dari.features.application.drc.success

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class DRCSuccessFragmentDirections private constructor() {
  /**
   * The action carries no arguments; only its id selects the target.
   */
  companion object {
    // Action leading back to the main screen
    fun actionSuccessFragmentToMainFragment(): NavDirections = ActionOnlyNavDirections(2131362395)
  }
}
