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
     * A new wrapper is built on every access, and its args delegate reads the fragment's arguments
     * lazily. The hint is always null here, and summaryFields are not exposed.
     */
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            val args by navArgs<SellSuccessFragmentArgs>()
            override fun getTitle(): String? = args.title
            override fun getHint(): String? = null
            override fun getDescription(): String? = args.description
            override fun getCta(): String? = args.cta
            override fun getApplicationId(): Long = args.applicationId
            override fun getApplicationNumber(): String = args.applicationNumber
            override fun getApplicationType(): ApplicationType = args.applicationType
        }

    override fun handleEvent(event: SubmitSuccessEvent) {
        when(event){
            // Only returning to the dashboard is handled; every other event is ignored.
            SubmitSuccessEvent.GoToMainScreen -> navigate(ActionOnlyNavDirections(R.id.fragmentDashboard))
            else -> {}
        }
    }
}
