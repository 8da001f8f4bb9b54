/*
 * Adapts the add-company success screen's navigation arguments to the shared submit-success
 * contract and decides where the main-screen button leads. The args property hands the base
 * fragment a wrapper whose getters forward to the parsed navigation arguments and always report no
 * hint. On GoToMainScreen, handleEvent checks isEdit to choose between the company details screen
 * and the companies list, and ignores every other event.
 */
package ae.mitevel.dari.features.application.addcompany.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessEvent
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragment
import ae.mitevel.dari.features.application.base.submitsuccess.SubmitSuccessFragmentArgs

import androidx.navigation.fragment.navArgs

class AddCompanySuccessFragment :
    SubmitSuccessFragment() {

    // A fresh wrapper each time; the navigation arguments are read lazily on access.
    private val fragmentArgs
        get() = object : SubmitSuccessFragmentArgs {
            // navArgs resolves against the enclosing fragment, and each new wrapper creates its
            // own delegate, so every read of fragmentArgs parses the bundle again on first access.
            val args by navArgs<AddCompanySuccessFragmentArgs>()

            override val applicationId get() = args.applicationId
            override val title get() = args.title
            override val description get() = args.description
            override val cta get() = args.cta
            override val hint: String? get() = null
            override val applicationNumber get() = args.applicationNumber
            override val applicationType get() = args.applicationType
        }

    override val args: SubmitSuccessFragmentArgs
        get() = fragmentArgs

    /**
     * Only GoToMainScreen leads anywhere. An edit flow (isEdit true) returns to the details of the
     * company, and a new company returns to the list.
     */
    override fun handleEvent(event: SubmitSuccessEvent) {
        when (event) {
            SubmitSuccessEvent.GoToMainScreen -> {
                navigate(
                    if (fragmentArgs.args.isEdit) {
                        AddCompanySuccessFragmentDirections.actionAddCompanySuccessFragmentToManageCompanyDetailsFragment()
                    } else {
                        AddCompanySuccessFragmentDirections.actionAddCompanySuccessFragmentToManageCompaniesFragment()
                    },
                )
            }

            else -> {}
        }
    }
}
