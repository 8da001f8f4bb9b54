/*
 * Hosts the request-expert-opinion steps on top of CreateApplicationFragment: it binds the view
 * model, sets the toolbar title and builds its Dagger component. It turns two
 * CreateApplicationEvents into navigation. GoToSuccessScreen opens the success screen with the
 * event's data, and OpenAddReport opens the add-report dialog. Every other event goes to the base
 * handler.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.di.DaggerRequestExpertOpinionComponent
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.di.RequestExpertOpinionModule

import android.os.Bundle
import android.view.View

class RequestExpertOpinionFragment : CreateApplicationFragment() {
    override fun onInitDataBinding() {
        // Exposes the view model to the layout's data binding.
        viewBinding.viewModel = viewModel
    }

    override fun handleEvent(event: CreateApplicationEvent) {
        when (event) {
            is ae.mitevel.dari.features.application.base.CreateApplicationEvent.GoToSuccessScreen -> {
                // summaryFields is turned into an array because the action takes an array.
                navigate(
                    RequestExpertOpinionFragmentDirections.actionFromStepsToSuccess(
                        applicationId = event.applicationId,
                        applicationNumber = event.applicationNumber,
                        title = event.title,
                        description = event.desc,
                        cta = event.cta,
                        summaryFields = event.summaryFields.toTypedArray(),
                        applicationType= event.applicationType
                    )
                )
            }

            is CreateApplicationEvent.OpenAddReport -> {
                val action =
                    RequestExpertOpinionFragmentDirections.actionFromStepsToAddReportDialog(
                        report = event.report,
                        applicationId = event.applicationId,
                        applicationNumber = viewModel.applicationNumber.value.orEmpty(),
                    )
                navigate(action)
            }


            else -> super.handleEvent(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the title after the base setup has run.
        viewBinding.toolbar.title = getString(R.string.request_expert_opinion)
    }

    override fun onInitDependencyInjection() {
        // Combines this fragment's module with the shared core and analytics components, then
        // injects this fragment.
        DaggerRequestExpertOpinionComponent.builder()
            .requestExpertOpinionModule(RequestExpertOpinionModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }
}
