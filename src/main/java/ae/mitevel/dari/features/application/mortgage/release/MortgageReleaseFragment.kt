/*
 * Hosts the mortgage release steps screen on top of CreateApplicationFragment: it builds its
 * Dagger component, binds the view model to the layout, sets the toolbar title and turns view
 * model events into navigation. Events arrive through observe into handleEvent. That method
 * handles the success, property detail and selected-property events here and passes every other
 * event to the base class.
 */
package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.ShowAllSelectedPropertiesNavDirections
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.mortgage.release.di.DaggerMortgageReleaseComponent
import ae.mitevel.dari.features.application.mortgage.release.di.MortgageReleaseModule

import android.os.Bundle
import android.view.View

class MortgageReleaseFragment : CreateApplicationFragment() {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The module receives this fragment, the core and analytic components supply shared
        // dependencies, and inject fills this fragment's injected fields.
        DaggerMortgageReleaseComponent.builder()
                .mortgageReleaseModule(MortgageReleaseModule(this))
                .coreComponent(coreComponent)
                .analyticComponent(analyticComponent)
                .build()
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each event the view model emits is passed to handleEvent, so overriding handleEvent
        // changes how this screen reacts to events.
        observe(viewModel.event, ::handleEvent)
        // The title string lives in the core module's resources, hence the fully qualified R
        // class.
        viewBinding.toolbar.title = getString(ae.mitevel.dari.core.R.string.menu_mortgage_release)
    }

    override fun handleEvent(event: CreateApplicationEvent) {
        when (event) {
            is CreateApplicationEvent.GoToSuccessScreen -> {
                // Lists are turned into arrays because the navigation factories take Array
                // parameters, and the event's desc becomes the description argument.
                navigate(
                        MortgageReleaseFragmentDirections.actionFromStepsToSuccess(
                                applicationId = event.applicationId,
                                title = event.title,
                                description = event.desc,
                                cta = event.cta,
                                summaryFields = event.summaryFields.toTypedArray(),
                                applicationNumber = event.applicationNumber,
                                applicationType = event.applicationType
                        )
                )
            }
            is CreateApplicationEvent.ShowPropertyDetails -> navigate(
                    MortgageReleaseFragmentDirections.openPropertyDetailsFragment(
                            event.propertyId, event.applicationId
                    )
            )

            is CreateApplicationEvent.ShowAllSelectedProperties -> navigate(
                    ShowAllSelectedPropertiesNavDirections.showAllSelectedProperties(
                            applicationId = event.applicationId,
                            selectedProperties = event.selectedProperties.toTypedArray(),
                            canRemove = event.canRemove
                    )
            )

            else -> super.handleEvent(event)
        }
    }
}
