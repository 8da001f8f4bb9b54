/*
 * Shows the success screen after a rent payment by adapting this screen's own navigation arguments
 * to the shared submit-success screen. The base fragment reads its values through args and passes
 * its events to handleEvent, which opens the dashboard on a go-to-main-screen request.
 */
package ae.mitevel.dari.features.application.rentPayment.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs

import androidx.navigation.fragment.navArgs

class RentPaymentSuccessFragment : SubmitSuccessFragment() {

    /**
     * A new adapter is built on each read of args, and its delegate reads the fragment's arguments
     * only when a value is first asked for.
     */
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            val args: RentPaymentSuccessFragmentArgs by navArgs()

            override val applicationId: Long
                get() = args.applicationId
            override val description: String?
                get() = args.description
            override val applicationType: ApplicationType
                get() = args.applicationType
            override val title: String?
                get() = args.title
            override val cta: String?
                get() = args.cta
            override val applicationNumber: String
                get() = args.applicationNumber
            // Rent payment passes no hint, so this is always null.
            override val hint: String?
                get() = null
        }

    override fun handleEvent(event: SubmitSuccessEvent) {
        when (event) {
            // Only GoToMainScreen is acted on; every other event is ignored.
            SubmitSuccessEvent.GoToMainScreen -> navigate(RentPaymentSuccessFragmentDirections.actionDashboard())
            else -> {}
        }
    }
}
