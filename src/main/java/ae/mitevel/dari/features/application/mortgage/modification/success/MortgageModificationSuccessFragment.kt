/*
 * Shows the shared submit-success screen for a mortgage modification. It adapts this screen's own
 * navigation arguments to the base fragment's argument interface. Only the go-to-main-screen event
 * is handled, and it navigates to home.
 */
package ae.mitevel.dari.features.application.mortgage.modification.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs

import androidx.navigation.fragment.navArgs

class MortgageModificationSuccessFragment : SubmitSuccessFragment() {

    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            // Each read of args builds a new adapter object, so this lazily cached delegate lives
            // only as long as that one adapter.
            private val typedArgs: MortgageModificationSuccessFragmentArgs by navArgs()

            override val applicationNumber: String get() = typedArgs.applicationNumber
            override val title: String? get() = typedArgs.title
            override val description: String? get() = typedArgs.description
            override val hint: String? get() = null // This screen shows no hint.
            override val cta: String? get() = typedArgs.cta
            override val applicationType: ApplicationType get() = typedArgs.applicationType
            override val applicationId: Long get() = typedArgs.applicationId
        }

    /**
     * Any event other than GoToMainScreen falls to the else branch and does nothing.
     */
    override fun handleEvent(event: SubmitSuccessEvent) {
        when (event) {
            SubmitSuccessEvent.GoToMainScreen ->
                navigate(MortgageModificationSuccessFragmentDirections.actionGoToHome())
            else -> Unit
        }
    }
}
