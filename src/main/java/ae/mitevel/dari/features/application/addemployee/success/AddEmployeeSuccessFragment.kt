/*
 * Shows the confirmation screen after an add-employee request is submitted, reusing the shared
 * submit-success screen for layout and events. The base class reads args, which this class adapts
 * from its own navigation arguments. It routes events to handleEvent, where only the return-home
 * event leads anywhere and every other event is ignored.
 */
package ae.mitevel.dari.features.application.addemployee.success

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs

import ae.mitevel.dari.core.local.entity.application.ApplicationType

class AddEmployeeSuccessFragment : SubmitSuccessFragment() {

    /**
     * Each read builds a fresh adapter object, so its lazy delegate parses the fragment arguments
     * again on first use.
     */
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            private val fragmentArgs by navArgs<AddEmployeeSuccessFragmentArgs>()

            override val applicationId: Long get() = fragmentArgs.applicationId
            override val applicationNumber: String get() = fragmentArgs.applicationNumber
            override val applicationType: ApplicationType get() = fragmentArgs.applicationType
            override val title: String? get() = fragmentArgs.title
            override val description: String? get() = fragmentArgs.description
            // No hint is passed for this flow.
            override val hint: String? get() = null
            override val cta: String? get() = fragmentArgs.cta
        }

    override fun handleEvent(event: SubmitSuccessEvent) {
        when (event) {
            is SubmitSuccessEvent.GoToMainScreen ->
                navigate(ActionOnlyNavDirections(R.id.backToHome))
            else -> Unit
        }
    }

}
