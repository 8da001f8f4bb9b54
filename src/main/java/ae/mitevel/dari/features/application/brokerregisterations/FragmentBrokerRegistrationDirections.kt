package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The one action leads back to the applications list; the private constructor stops instances.
 */
class FragmentBrokerRegistrationDirections private constructor() {
    companion object {
        fun toFragmentApplications(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentApplications)
    }
}
