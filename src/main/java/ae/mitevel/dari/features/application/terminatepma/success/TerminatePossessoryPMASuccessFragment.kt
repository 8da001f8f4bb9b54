/*
 * Shows the shared submit-success screen for the terminate possessory PMA flow and routes its
 * events. The `args` adapter maps the typed navigation arguments onto the base class's
 * `SubmitSuccessFragmentArgs` contract. `handleEvent` turns the base screen's events into
 * navigation actions from `TerminatePossessoryPMASuccessFragmentDirections`.
 */
package ae.mitevel.dari.features.application.terminatepma.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs

import androidx.navigation.fragment.navArgs

class TerminatePossessoryPMASuccessFragment :
    SubmitSuccessFragment() {
    /**
     * Each read of `args` builds a fresh adapter with its own lazy `navArgs` delegate. The
     * fragment's arguments bundle is parsed only when one of the properties below is read, so a
     * missing or invalid argument surfaces at that read and not at fragment creation.
     */
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            val args by this@TerminatePossessoryPMASuccessFragment.navArgs<TerminatePossessoryPMASuccessFragmentArgs>()

            override val applicationId: Long
                get() = args.applicationId

            override val applicationNumber: String
                get() = args.applicationNumber

            override val applicationType: ApplicationType
                get() = args.applicationType

            override val cta: String?
                get() = args.cta

            override val description: String?
                get() = args.description

            // No hint is shown on this screen
            override val hint: String?
                get() = null

            override val title: String?
                get() = args.title
        }

    /**
     * Only `GoToMainScreen` causes navigation and every other event is dropped silently, so a new
     * event type needs its own branch here.
     */
    override fun handleEvent(event: SubmitSuccessEvent) {
        when (event) {
            SubmitSuccessEvent.GoToMainScreen -> {
                navigate(TerminatePossessoryPMASuccessFragmentDirections.goToMainScreen())
            }
            else -> Unit
        }
    }
}
