/*
 * Exposes a single argument-free navigation action to the global services destination; the class
 * cannot be instantiated.
 */
package ae.mitevel.dari.features.payment.permitsuccess

import ae.mitevel.dari.features.payment.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FragmentPermitSuccessDirections private constructor() {
    companion object {
        fun actionGlobalServices(): NavDirections = ActionOnlyNavDirections(R.id.action_global_services)
    }
}
