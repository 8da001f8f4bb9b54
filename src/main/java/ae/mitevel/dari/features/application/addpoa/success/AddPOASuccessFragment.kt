/*
 * Success screen for an add-POA submission that reuses SubmitSuccessFragment. It feeds the base
 * class this screen's own navigation arguments through the base class's argument interface. Of the
 * base class's events, it acts only on the request to go back to the main screen.
 */
package ae.mitevel.dari.features.application.addpoa.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs

import androidx.navigation.fragment.navArgs

class AddPOASuccessFragment : SubmitSuccessFragment() {

    /**
     * Each read of this property builds a new adapter object, and its navArgs delegate parses the
     * fragment's arguments lazily.
     */
    override val args: SubmitSuccessFragmentArgs
        get() = object : SubmitSuccessFragmentArgs {

            val args by navArgs<AddPOASuccessFragmentArgs>()

            override val applicationId: Long
                get() = args.applicationId
            override val applicationNumber: String
                get() = args.applicationNumber

            override val title: String?
                get() = args.title
            override val description: String?
                get() = args.description
            // These arguments carry no hint, so the base screen always gets null.
            override val hint: String?
                get() = null
            override val cta: String?
                get() = args.cta
            override val applicationType: ApplicationType
                get() = args.applicationType

        }

    override fun handleEvent(event: SubmitSuccessEvent) {
        when (event) {
            SubmitSuccessEvent.GoToMainScreen -> navigate(directions = AddPOASuccessFragmentDirections.actionGoToMain())
            else -> {}
        }
    }

}
