/*
 * Builds navigation directions for the home screen. Each companion function wraps one navigation
 * action id in an ActionOnlyNavDirections, which carries no arguments and can be passed directly
 * to a NavController.
 */
package ae.mitevel.dari.features.home.ui

import ae.mitevel.dari.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FragmentHomeDirections {
    companion object {
        fun toLogin(): NavDirections = ActionOnlyNavDirections(R.id.toLogin)

        fun toProfile(): NavDirections = ActionOnlyNavDirections(R.id.toProfile)

        fun toProperties(): NavDirections = ActionOnlyNavDirections(R.id.toProperties)

        fun toServices(): NavDirections = ActionOnlyNavDirections(R.id.toServices)
    }
}
