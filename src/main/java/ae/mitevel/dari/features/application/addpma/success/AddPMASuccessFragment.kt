/*
 * Shows the success screen for this flow by adapting the arguments read from the navigation bundle
 * to the shared success base, and sends the base's go-to-main event to the main screen.
 */
package ae.mitevel.dari.features.application.addpma.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs
import androidx.navigation.fragment.navArgs

class AddPMASuccessFragment : SubmitSuccessFragment() {

    /**
     * The getter builds a new adapter object on each read, and each object parses the bundle
     * lazily through navArgs, so separate reads do not share one parsed instance.
     */
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            val args by navArgs<AddPMASuccessFragmentArgs>()

            override val applicationId get() = args.applicationId

            override val applicationNumber get() = args.applicationNumber

            override val applicationType get() = args.applicationType

            override val cta: String? get() = args.cta

            override val description: String? get() = args.description

            // The argument class has no hint, so this flow reports none.
            override val hint: String? get() = null

            override val title: String? get() = args.title
        }

    override fun handleEvent(event: SubmitSuccessEvent) {
        when (event) {
            SubmitSuccessEvent.GoToMainScreen -> navigate(AddPMASuccessFragmentDirections.actionAddPMASuccessFragmentToMainFragment())
            else -> {}
        }
    }
}
