/*
 * Shows the success screen after a long-lease-to-Musataha transfer by reusing
 * SubmitSuccessFragment and feeding it this screen's own arguments. The args getter adapts
 * TransferLongLeaseToMusatahaSuccessFragmentArgs to the SubmitSuccessFragmentArgs shape, and
 * handleEvent reacts only to GoToMainScreen.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs

class TransferLongLeaseToMusatahaSuccessFragment : SubmitSuccessFragment() {
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            val argsDelegate = navArgs<TransferLongLeaseToMusatahaSuccessFragmentArgs>()
            val args: TransferLongLeaseToMusatahaSuccessFragmentArgs
                get() = argsDelegate.value

            override val applicationNumber: String
                get() = args.applicationNumber
            override val applicationId: Long
                get() = args.applicationId
            override val applicationType: ApplicationType
                get() = args.applicationType
            // This screen is never given a hint, so the value passed on is always null.
            override val hint: String?
                get() = null
            override val title: String?
                get() = args.title
            override val description: String?
                get() = args.description
            override val cta: String?
                get() = args.cta
        }

    override fun handleEvent(event: SubmitSuccessEvent) {
        when (event) {
            SubmitSuccessEvent.GoToMainScreen -> {
                // Navigates back to the main screen
                navigate(ActionOnlyNavDirections(2131363462))
            }
            else -> Unit
        }
    }
}
