/*
 * Hosts the add-POA request screen on top of CreateApplicationFragment. It builds its Dagger
 * component, binds the view model into the layout, titles the toolbar and observes the view
 * model's events. A success event navigates to the success screen with that event's details, and
 * every other event falls back to the base fragment's handler.
 */
package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.application.addpoa.di.AddPOAModule
import ae.mitevel.dari.features.application.addpoa.di.DaggerAddPOAComponent
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationFragment

import android.os.Bundle
import android.view.View

class AddPOAFragment :
    CreateApplicationFragment() {

    /**
     * The component gets this fragment through AddPOAModule(this) and the shared core and analytic
     * components before build(). inject(this) then fills the fragment's injected members, such as
     * viewModel.
     */
    override fun onInitDependencyInjection() {
        val builder = DaggerAddPOAComponent.builder()
        builder.addPOAModule(AddPOAModule(this))
        builder.coreComponent(this.coreComponent)
        builder.analyticComponent(this.analyticComponent)
        builder.build().inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are observed only after super.onViewCreated has run, and each one is routed
        // through handleEvent.
        observe(viewModel.event, ::handleEvent)
        viewBinding.toolbar.title = getString(R.string.add_a_new_poa_request)
    }

    /**
     * Only GoToSuccessScreen is handled here. Its summaryFields list is turned into an array
     * because the generated direction takes Array<ApplicationField>.
     */
    override fun handleEvent(event: CreateApplicationEvent) {
        when (event) {
            is CreateApplicationEvent.GoToSuccessScreen -> navigate(
                AddPOAFragmentDirections.actionFromStepsToSuccess(
                    applicationId = event.applicationId,
                    title = event.title,
                    description = event.desc,
                    cta = event.cta,
                    summaryFields = event.summaryFields.toTypedArray(),
                    applicationNumber = event.applicationNumber,
                    applicationType = event.applicationType
                )
            )
            else -> super.handleEvent(event)
        }
    }
}
