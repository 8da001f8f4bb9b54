/*
 * Holds the navigation directions that leave the mortgage bank success screen. The only one is a
 * global action to the dashboard, and it carries no arguments.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow.success

import ae.mitevel.dari.features.application.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MortgageBankSuccessFragmentDirections private constructor() {

    companion object {
        fun actionGlobalToFragmentDashboard(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_to_fragmentDashboard)
    }
}
