/*
 * Hosts the Musataha registration screen on top of the shared create-application fragment,
 * supplying its own dependency graph, data binding and toolbar title. Events from the view model
 * arrive through handleEvent. A success event becomes navigation to the success screen, carrying
 * the application's id, number, type and texts. Every other event is left to the base fragment.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment
import ae.mitevel.dari.features.application.musataharegistration.di.DaggerMusatahaRegistrationComponent
import ae.mitevel.dari.features.application.musataharegistration.di.MusatahaRegistrationModule

import android.os.Bundle
import android.view.View

class MusatahaRegistrationFragment : CreateApplicationFragment() {

    override fun handleEvent(event: CreateApplicationEvent) {
        if (event is CreateApplicationEvent.GoToSuccessScreen) {
            navigate(
                MusatahaRegistrationFragmentDirections.toSuccessScreen(
                    applicationId = event.applicationId,
                    title = event.title,
                    description = event.desc,
                    cta = event.cta,
                    applicationNumber = event.applicationNumber,
                    applicationType = event.applicationType,
                )
            )
        } else {
            // Any event other than GoToSuccessScreen, such as an error or a field change, is
            // handled by the base class.
            super.handleEvent(event)
        }
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Fills this fragment's injected members from a component built with a module that holds
        // this fragment, plus the shared core and analytic components.
        DaggerMusatahaRegistrationComponent.builder()
            .musatahaRegistrationModule(MusatahaRegistrationModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes each event the view model emits through handleEvent above.
        observe(viewModel.event, ::handleEvent)
        viewBinding.toolbar.title = getString(R.string.musataha_registration)
    }

}
