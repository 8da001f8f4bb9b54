/*
 * Builds navigation directions for the splash screen. Each method wraps one action id in
 * ActionOnlyNavDirections, with no arguments, for FragmentSplash to navigate with.
 */
package ae.mitevel.dari.features.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class FragmentSplashDirections private constructor() {
    companion object {
        fun globalActionToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.global_action_to_homeFragment)

        fun actionToChooseLangFragent(): NavDirections = ActionOnlyNavDirections(R.id.action_to_chooseLangFragment)

        fun actionToIntroFlow(): NavDirections = ActionOnlyNavDirections(R.id.action_to_introFlow)

        fun globalActionToLoginFlow(): NavDirections = ActionOnlyNavDirections(R.id.global_action_to_loginFlow)
    }
}
