/*
 * Presents the shared submit-success screen for the mortgage owner flow. It feeds that screen this
 * fragment's own navigation arguments through an adapter object, and it acts only on the request
 * to go to the main screen.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs

import androidx.navigation.fragment.navArgs

class MortgageOwnerSuccessFragment : SubmitSuccessFragment() {

    // Adapts this screen's navigation arguments to the shared submit-success arguments
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            // navArgs resolves lazily on first read. Because the enclosing getter builds a new
            // object on every access, each read of args gets its own delegate.
            val args by navArgs<MortgageOwnerSuccessFragmentArgs>()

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

            // Always null, since these navigation arguments carry no hint.
            override val hint: String?
                get() = null

            override val title: String?
                get() = args.title
        }

    /**
     * The shared base class supplies events from the success screen; this override decides where
     * each one leads.
     */
    override fun handleEvent(event: SubmitSuccessEvent) {
        when (event) {
            SubmitSuccessEvent.GoToMainScreen -> {
                // Uses an action without arguments, so nothing from this screen reaches the
                // destination.
                navigate(MortgageOwnerSuccessFragmentDirections.actionSuccess())
            }
            else -> {}
        }
    }
}
