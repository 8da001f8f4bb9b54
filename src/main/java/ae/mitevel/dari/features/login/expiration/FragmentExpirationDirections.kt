/*
 * The two navigation actions that leave the expiration screen, to forgot-password and to login.
 * Neither carries arguments, and the private constructor leaves only the companion functions for
 * use.
 */
package ae.mitevel.dari.features.login.expiration

import ae.mitevel.dari.features.login.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FragmentExpirationDirections private constructor() {

    companion object {
        fun actionFragmentExpirationToFragmentForgotPassword(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FragmentExpiration_to_FragmentForgotPassword)

        fun actionFragmentExpirationToFragmentLogin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FragmentExpiration_to_FragmentLogin)
    }
}
