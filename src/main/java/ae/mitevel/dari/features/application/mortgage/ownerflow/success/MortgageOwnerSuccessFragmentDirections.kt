/*
 * Supplies the navigation action that leaves the mortgage owner success screen.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow.success

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MortgageOwnerSuccessFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries no arguments, so the destination receives an empty
         * bundle.
         */
        fun actionSuccess(): NavDirections = ActionOnlyNavDirections(2131362399)
    }
}
