/*
 * Supplies the navigation action that leaves the waiver Musataha success screen for the home
 * dashboard; the private constructor leaves only the companion factory.
 */
package ae.mitevel.dari.features.application.waiverMusataha.success

import ae.mitevel.dari.features.application.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class WaiverMusatahaSuccessFragmentDirections private constructor() {
    companion object {

        fun toHomeDashboard(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_homeDashboardFragment)
    }
}
