/*
 * Adapts the shared submit-success screen to the valuation certificate flow. It exposes this
 * screen's own navigation arguments through the base class's argument interface, and it turns the
 * go-to-main event into navigation to the main screen.
 */
package ae.mitevel.dari.features.application.valuationCertificate.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs

import androidx.navigation.fragment.navArgs

class ValuationCertificateSuccessFragment : SubmitSuccessFragment() {
    /**
     * Each read of args builds a new adapter object, and that object reads the fragment's
     * navigation arguments lazily through navArgs.
     */
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {

            val args by navArgs<ValuationCertificateSuccessFragmentArgs>()

            override val applicationId: Long
                get() = args.applicationId
            override val applicationNumber: String
                get() = args.applicationNumber
            override val title: String?
                get() = args.title
            override val description: String?
                get() = args.description
            override val applicationType: ApplicationType
                get() = args.applicationType
            override val cta: String?
                get() = args.cta
            // The hint is always null because this screen's arguments carry no hint.
            override val hint: String?
                get() = null
        }
    override fun handleEvent(event: SubmitSuccessEvent) {
        when (event) {
            // Only GoToMainScreen leads anywhere; this override ignores every other event.
            SubmitSuccessEvent.GoToMainScreen -> {
                navigate(
                    ValuationCertificateSuccessFragmentDirections.toMain()
                )
            }
            else -> Unit
        }
    }
}
