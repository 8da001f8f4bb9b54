/*
 * Builds navigation actions for the profile screen, each wrapping one action id from the generated
 * resources. The private constructor means these are used only through the companion.
 */
package ae.mitevel.dari.features.myprofile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MyProfileFragmentDirections private constructor() {
    companion object {
        /**
         * Each action carries only an id and no arguments, so its destination gets an empty
         * argument bundle.
         */
        fun goHome(): NavDirections = ActionOnlyNavDirections(R.id.goHome)

        fun toLogin(): NavDirections = ActionOnlyNavDirections(R.id.toLogin)

        fun goProfile(): NavDirections = ActionOnlyNavDirections(R.id.goProfile)

        fun goNotifications(): NavDirections = ActionOnlyNavDirections(R.id.goNotifications)

        fun goWallet(): NavDirections = ActionOnlyNavDirections(R.id.goWallet)

        fun goPrimaryContact(): NavDirections = ActionOnlyNavDirections(R.id.goPrimaryContact)

        fun goCompanyManagement(): NavDirections = ActionOnlyNavDirections(R.id.goCompanyManagement)

        fun goMyDocuments(): NavDirections = ActionOnlyNavDirections(R.id.goMyDocuments)
    }
}
