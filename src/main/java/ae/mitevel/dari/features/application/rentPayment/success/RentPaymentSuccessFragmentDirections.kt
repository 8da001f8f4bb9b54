/*
 * Supplies the single argument-free navigation action from the rent payment success screen to the
 * dashboard.
 */
package ae.mitevel.dari.features.application.rentPayment.success

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class RentPaymentSuccessFragmentDirections private constructor() {
    companion object {
        fun actionDashboard(): NavDirections =
            ActionOnlyNavDirections(2131362399)
    }
}
