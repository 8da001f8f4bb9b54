/*
 * Exposes the success screen's single outgoing action, which carries no arguments; the private
 * constructor prevents instantiation.
 */
package ae.mitevel.dari.features.etisalat.success

import ae.mitevel.dari.features.etisalat.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class EtisalatSelectionSuccessFragmentDirections private constructor() {

    companion object {
        fun actionEtisalatSelectionSuccessFragmentToApplicationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_etisalatSelectionSuccessFragment_to_applicationsFragment)
    }
}
