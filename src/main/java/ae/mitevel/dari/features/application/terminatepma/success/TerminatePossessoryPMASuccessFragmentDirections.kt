/*
 * Exposes the single navigation action that leaves the success screen, and the private constructor
 * leaves the companion as the only entry point.
 */
package ae.mitevel.dari.features.application.terminatepma.success

import ae.mitevel.dari.features.application.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class TerminatePossessoryPMASuccessFragmentDirections private constructor() {
  public companion object {
    public fun goToMainScreen(): NavDirections = ActionOnlyNavDirections(R.id.goToMainScreen)
  }
}
