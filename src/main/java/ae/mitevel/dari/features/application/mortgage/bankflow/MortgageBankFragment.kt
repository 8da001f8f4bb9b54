/*
 * Mortgage screen built on the shared application-creation fragment. It injects its dependencies
 * through a Dagger component, binds the inherited view model to the layout, and observes the view
 * model's event stream from onViewCreated. Only the success event is handled here: it becomes a
 * navigation action carrying the application's id, number, texts, summary fields and type. Every
 * other event is passed to the base class.
 */
package ae.mitevel.dari.features.application.mortgage.bankflow

import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.mortgage.bankflow.di.DaggerMortgageBankComponent
import ae.mitevel.dari.features.application.mortgage.bankflow.di.MortgageBankModule
import android.os.Bundle
import android.view.View

class MortgageBankFragment : CreateApplicationFragment() {

    override fun handleEvent(event: CreateApplicationEvent) {
        // The event's summary fields are turned into an array because the directions take an
        // Array, which the arguments bundle stores as a parcelable array.
        when (event) {
            is CreateApplicationEvent.GoToSuccessScreen -> navigate(directions = MortgageBankFragmentDirections.actionFromStepsToSuccess(
                    applicationId = event.applicationId,
                    title = event.title,
                    description = event.desc,
                    cta = event.cta,
                    summaryFields = event.summaryFields.toTypedArray(),
                    applicationType = event.applicationType,
                    applicationNumber = event.applicationNumber
                )
            )

            else -> {
                // Events this screen does not handle fall back to the base fragment's own
                // handling.
                super.handleEvent(event)
            }
        }
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The component is built from a MortgageBankModule that holds this fragment, plus the
        // shared core and analytics components, and then injects into this fragment.
        DaggerMortgageBankComponent.builder()
            .mortgageBankModule(MortgageBankModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted event is routed through handleEvent above, so the success case navigates
        // and the rest reach the base class.
        observe(viewModel.event, ::handleEvent)
        viewBinding.toolbar.title = getString(R.string.mortgage)
    }
}
