/*
 * Shows the shared submit-success screen for a Musataha registration. It adapts this screen's own
 * navigation arguments to the SubmitSuccessFragmentArgs interface that the base class reads, and
 * it handles only the go-to-main event.
 */
package ae.mitevel.dari.features.application.musataharegistration.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs

import androidx.navigation.fragment.navArgs

class MusatahaRegistrationSuccessFragment : SubmitSuccessFragment() {

    /**
     * A new adapter object is built on every read of args. Each one reads the fragment's arguments
     * lazily through its own navArgs delegate.
     */
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            val args by navArgs<MusatahaRegistrationSuccessFragmentArgs>()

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

            // This screen's arguments have no hint, so the base screen always receives null here.
            override val hint: String?
                get() = null

            override val title: String?
                get() = args.title
        }

    override fun handleEvent(event: SubmitSuccessEvent) {
        when (event) {
            // Only GoToMainScreen leads to navigation; the base class's other events are dropped.
            SubmitSuccessEvent.GoToMainScreen -> navigate(MusatahaRegistrationSuccessFragmentDirections.actionToMain())
            else -> {
                // Ignore.
            }
        }
    }
}
