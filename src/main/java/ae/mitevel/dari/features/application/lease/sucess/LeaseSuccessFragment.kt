/*
 * Shows the lease submission success screen on top of SubmitSuccessFragment. It adapts this
 * screen's navigation arguments to the base class's argument type and sends the user to the main
 * screen when asked.
 */
package ae.mitevel.dari.features.application.lease.sucess

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs

class LeaseSuccessFragment : SubmitSuccessFragment() {
    /**
     * Each read of args builds a fresh adapter object with its own lazy navArgs delegate, so the
     * bundle is parsed again on every access; summaryFields is not passed on to the base class.
     */
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            val args by navArgs<LeaseSuccessFragmentArgs>()
            override val applicationId: Long get() = args.applicationId
            override val title: String? get() = args.title
            override val description: String? get() = args.description
            override val cta: String? get() = args.cta
            override val applicationNumber: String get() = args.applicationNumber
            override val hint: String? get() = args.hint
            override val applicationType: ApplicationType get() = args.applicationType
        }

    /**
     * Only GoToMainScreen leads anywhere; this override ignores every other event.
     */
    override fun handleEvent(event: SubmitSuccessEvent) {
        // Navigate to the main screen
        if (event == SubmitSuccessEvent.GoToMainScreen)
            navigate(ActionOnlyNavDirections(R.id.action_success_to_main))
    }

}
