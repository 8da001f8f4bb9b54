/*
 * Shows the shared submit-success screen for a waiver Musataha application. The args getter adapts
 * this screen's own navigation arguments to the SubmitSuccessFragmentArgs interface that the base
 * fragment reads, and handleEvent sends the user to the home dashboard when the base class reports
 * GoToMainScreen.
 */
package ae.mitevel.dari.features.application.waiverMusataha.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs

import androidx.navigation.fragment.navArgs

class WaiverMusatahaSuccessFragment : SubmitSuccessFragment() {

    /**
     * Each read of args builds a new adapter object whose properties forward to the parsed
     * WaiverMusatahaSuccessFragmentArgs.
     */
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            // navArgs resolves against the enclosing fragment and lazily parses its arguments
            // Bundle through WaiverMusatahaSuccessFragmentArgs.fromBundle.
            val args by navArgs<WaiverMusatahaSuccessFragmentArgs>()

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

            // This screen gives the base layout no hint, whatever arguments it received.
            override val hint: String?
                get() = null

            override val title: String?
                get() = args.title
        }

    override fun handleEvent(event: SubmitSuccessEvent) {
        // Only GoToMainScreen is handled, and every other SubmitSuccessEvent is ignored here.
        when (event) {
            SubmitSuccessEvent.GoToMainScreen -> {
                navigate(WaiverMusatahaSuccessFragmentDirections.toHomeDashboard())
            }

            else -> {}
        }
    }
}
