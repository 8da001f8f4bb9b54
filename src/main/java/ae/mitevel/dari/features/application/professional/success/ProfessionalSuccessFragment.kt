/*
 * Specializes SubmitSuccessFragment for the professional flow. It maps the GoToMainScreen event to
 * a navigation action and reads its arguments through ProfessionalSuccessFragmentArgsAdapter.
 */
package ae.mitevel.dari.features.application.professional.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs

import androidx.navigation.ActionOnlyNavDirections

class ProfessionalSuccessFragment : SubmitSuccessFragment() {
    override fun handleEvent(event: SubmitSuccessEvent) {
        // Only GoToMainScreen is handled; every other SubmitSuccessEvent does nothing here.
        when (event) {
            SubmitSuccessEvent.GoToMainScreen -> {
                navigate(
                    ActionOnlyNavDirections(R.id.action_professionalSuccessFragment_to_mainFragment)
                )
            }

            else -> {}
        }
    }

    /**
     * Each access creates a new adapter, and each adapter parses the arguments lazily on its own
     * first read.
     */
    override val args: SubmitSuccessFragmentArgs
        get() = ProfessionalSuccessFragmentArgsAdapter(this)
}
