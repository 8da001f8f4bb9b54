/*
 * Hosts the mortgage modification flow on top of the shared create-application screen.
 * onInitDependencyInjection builds a Dagger component from this fragment, the core component and
 * the analytic component, then injects it. onViewCreated subscribes handleEvent to the view
 * model's event stream and sets the toolbar title. handleEvent turns two event kinds into
 * navigation and hands every other event to the base class.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.mortgage.modification.di.DaggerMortgageModificationComponent
import ae.mitevel.dari.features.application.mortgage.modification.di.MortgageModificationModule

import android.os.Bundle
import android.view.View

class MortgageModificationFragment : CreateApplicationFragment() {
    override fun handleEvent(event: CreateApplicationEvent) {
        when (event) {
            is CreateApplicationEvent.GoToSuccessScreen -> {
                // with(event) lets the direction arguments read the event's fields directly.
                // summaryFields is converted with toTypedArray because the success destination
                // takes an array.
                with(event) {
                    navigate(MortgageModificationFragmentDirections.actionFromStepsToSuccess(
                            applicationId = applicationId,
                            title = title,
                            description = desc,
                            cta = cta,
                            summaryFields = summaryFields.toTypedArray(),
                            applicationNumber = applicationNumber,
                            applicationType = applicationType
                        )
                    )
                }
            }

            is CreateApplicationEvent.ShowPropertyDetails -> {
                // Property details are opened with both the property id and the owning application
                // id carried by the event.
                navigate(MortgageModificationFragmentDirections.openPropertyDetailsFragment(
                        propertyId = event.propertyId,
                        applicationId = event.applicationId
                    )
                )
            }

            else -> super.handleEvent(event)
        }
    }

    override fun onInitDataBinding() {
        // The injected view model is bound into the layout so that bindings in the layout can read
        // it.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerMortgageModificationComponent.builder()
            .mortgageModificationModule(MortgageModificationModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View model events reach handleEvent only after this subscription is made, so it has to
        // follow super.onViewCreated.
        observe(this, viewModel.event, ::handleEvent)

        val title = getString(R.string.modify_mortgage)

        viewBinding.toolbar.title = title
    }
}
