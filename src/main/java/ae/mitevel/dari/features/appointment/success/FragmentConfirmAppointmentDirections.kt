/*
 * Provides the only navigation action out of the confirmation screen, which goes to the
 * applications list with no arguments; the private constructor means only the companion is used.
 */
package ae.mitevel.dari.features.appointment.success

import ae.mitevel.dari.features.appointment.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FragmentConfirmAppointmentDirections private constructor() {
    companion object {
        fun actionFragmentConfirmAppointmentToFragmentApplications(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentConfirmAppointment_to_fragmentApplications)
    }
}
