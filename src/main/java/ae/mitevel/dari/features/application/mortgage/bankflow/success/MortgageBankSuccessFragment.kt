/*
 * Shows the shared submit-success screen for the mortgage bank flow. An adapter object maps this
 * screen's own navigation arguments onto the shared arguments contract. Only the go-to-main-screen
 * event is acted on, and it opens the dashboard; every other event is ignored.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs

import androidx.navigation.fragment.navArgs

class MortgageBankSuccessFragment : SubmitSuccessFragment() {

    // Adapts this screen's navigation arguments to the shared success screen contract
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            // Each read of args builds a new adapter object, so this lazy delegate parses the
            // fragment's arguments bundle again on first use within that object.
            val args: MortgageBankSuccessFragmentArgs by navArgs()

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

            // The hint is always null here, because this screen's arguments have no hint value;
            // summaryFields are also not passed on to the shared screen.
            override val hint: String?
                get() = null

            override val title: String?
                get() = args.title
        }

    override fun handleEvent(event: SubmitSuccessEvent) {
        when (event) {
            SubmitSuccessEvent.GoToMainScreen -> {
                navigate(MortgageBankSuccessFragmentDirections.actionGlobalToFragmentDashboard())
            }

            else -> {
                // DO NOTHING
            }

        }
    }
}
