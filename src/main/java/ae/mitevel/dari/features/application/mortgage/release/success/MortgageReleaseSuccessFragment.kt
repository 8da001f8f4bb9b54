/*
 * Success screen shown after a mortgage release is submitted, reusing the shared submit-success
 * screen. It adapts this screen's own navigation arguments to the shared argument interface. Of
 * the success events, it acts only on the go-to-main event, which it handles by navigating.
 */
package ae.mitevel.dari.features.application.mortgage.release.success

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs

class MortgageReleaseSuccessFragment : SubmitSuccessFragment() {

    /**
     * Each read builds a new adapter object, and each adapter has its own lazy delegate over the
     * fragment's arguments.
     */
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            private val delegate by this@MortgageReleaseSuccessFragment.navArgs<MortgageReleaseSuccessFragmentArgs>()
            override val applicationId: Long get() = delegate.applicationId
            override val applicationNumber: String get() = delegate.applicationNumber
            override val applicationType: ApplicationType get() = delegate.applicationType
            override val title: String? get() = delegate.title
            override val description: String? get() = delegate.description
            override val cta: String? get() = delegate.cta
            // This screen never shows a hint, because its arguments carry none.
            override val hint: String? get() = null
        }

    override fun handleEvent(event: SubmitSuccessEvent) {
        when (event) {
            // Every other event falls through to the else branch and is ignored.
            SubmitSuccessEvent.GoToMainScreen -> {
                navigate(ActionOnlyNavDirections(R.id.action_success_to_main))
            }
            else -> Unit
        }
    }
}
