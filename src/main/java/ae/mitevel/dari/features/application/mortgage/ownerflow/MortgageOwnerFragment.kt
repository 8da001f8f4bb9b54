/*
 * Shows the mortgage owner application screen on top of the shared create-application fragment. It
 * sets the toolbar title, binds the view model to the layout, and turns the success event into
 * navigation to the success screen with the application's details. Every other event goes back to
 * the base class. Dependency injection builds a component from this fragment's module plus the
 * shared core and analytic components, then injects into the fragment.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow

import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.mortgage.ownerflow.di.DaggerMortgageOwnerComponent
import ae.mitevel.dari.features.application.mortgage.ownerflow.di.MortgageOwnerModule

import android.os.Bundle
import android.view.View

class MortgageOwnerFragment : CreateApplicationFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes each event the view model emits to handleEvent below.
        observe(viewModel.event, ::handleEvent)
        viewBinding.toolbar.title = getString(R.string.apply_for_mortgage)
    }

    override fun handleEvent(event: CreateApplicationEvent) {
        // Only the success event is handled here, and it is not forwarded to the base class as
        // well.
        when (event) {
            is CreateApplicationEvent.GoToSuccessScreen -> {
                // The event's summaryFields list becomes an array because the action takes
                // Array<ApplicationField>, and the event's desc is passed under the name
                // description.
                navigate(
                    MortgageOwnerFragmentDirections.ActionFromStepsToSuccess(
                        applicationId = event.applicationId,
                        applicationNumber = event.applicationNumber,
                        title = event.title,
                        description = event.desc,
                        cta = event.cta,
                        summaryFields = event.summaryFields.toTypedArray(),
                        applicationType = event.applicationType,
                    )
                )
            }
            else -> super.handleEvent(event)
        }
    }

    override fun onInitDataBinding() {
        // Lets the layout's binding expressions read the view model.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The module, core component and analytic component are all set on the builder before
        // build(), and inject(this) then fills this fragment's injected members.
        val daggerComp = DaggerMortgageOwnerComponent.builder()
        daggerComp.mortgageOwnerModule(MortgageOwnerModule(this))
        daggerComp.coreComponent(coreComponent)
        daggerComp.analyticComponent(analyticComponent)
        daggerComp.build().inject(this)
    }
}
