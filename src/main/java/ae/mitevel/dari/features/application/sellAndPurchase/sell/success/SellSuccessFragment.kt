/*
 * Sell variant of the shared submit-success screen. It maps its own navigation arguments onto
 * SubmitSuccessFragmentArgs and acts only on the go-to-main-screen event.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs

class SellSuccessFragment: SubmitSuccessFragment(){
    /**
     * Each read of args builds a new object with its own lazy navArgs delegate, so every new
     * object parses the fragment's Bundle again.
     */
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            val args by navArgs<SellSuccessFragmentArgs>()
            override val title: String? get() = args.title
            // hint is always null here, and summaryFields from the navigation arguments is never
            // passed on.
            override val hint: String? get() = null
            override val description: String? get() = args.description
            override val cta: String? get() = args.cta
            override val applicationId: Long get() = args.applicationId
            override val applicationNumber: String get() = args.applicationNumber
            override val applicationType: ApplicationType get() = args.applicationType
        }

    override fun handleEvent(event: SubmitSuccessEvent) {
        when(event){
            // Only GoToMainScreen leads anywhere, to the dashboard; every other event is ignored.
            SubmitSuccessEvent.GoToMainScreen -> navigate(ActionOnlyNavDirections(R.id.fragmentDashboard))
            else -> {}
        }
    }
}
