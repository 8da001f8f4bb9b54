/*
 * Shows the shared submit-success screen for this flow by handing the base fragment an adapter
 * over DRCSuccessFragmentArgs. It reacts to the go-to-main-screen event by navigating back to the
 * main screen.
 */
package ae.mitevel.dari.features.application.drc.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs
import androidx.navigation.fragment.navArgs
import ae.mitevel.dari.core.local.entity.application.ApplicationType

class DRCSuccessFragment : SubmitSuccessFragment() {
    /**
     * The getter builds a new adapter on every access. Each adapter owns its own navArgs delegate,
     * which reads this fragment's arguments bundle only when a property is first read.
     */
    override val args: SubmitSuccessFragmentArgs get() = object : SubmitSuccessFragmentArgs {
        val args: DRCSuccessFragmentArgs by this@DRCSuccessFragment.navArgs()
        override val applicationId: Long get() = args.applicationId
        override val applicationNumber: String get() = args.applicationNumber
        override val title: String? get() = args.title
        override val description: String? get() = args.description
        override val cta: String? get() = args.cta
        // This flow never shows a hint, so the adapter always reports null.
        override val hint: String? get() = null
        override val applicationType: ApplicationType get() = args.applicationType
    }

    override fun handleEvent(event: SubmitSuccessEvent) {
        // Every other event is ignored here.
        if (event == SubmitSuccessEvent.GoToMainScreen)
            navigate(DRCSuccessFragmentDirections.actionSuccessFragmentToMainFragment())
    }
}
